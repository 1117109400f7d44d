/* Stand-in for AndroidPicker 1.5.x (not served by any registry): only the members this app calls. */
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.Arrays;

/** A SinglePicker over strings whose listener gets the picked index and text. */
public class OptionPicker extends SinglePicker<String> {

    public OptionPicker(Activity activity, String[] items) {
        super(activity, Arrays.asList(items));
    }

    public void setOnOptionPickListener(final OnOptionPickListener listener) {
        setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                listener.onOptionPicked(index, item);
            }
        });
    }

    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }
}
