/* Stand-in for AndroidPicker 1.5.x (not served by any registry): only the members this app calls. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen: a bar with Cancel, the title and Submit, then a list of the
 * items (shown by toString()) in which one item is selected. Submit calls the listener with the
 * selected index and item and closes the dialog; Cancel only closes it.
 */
public class SinglePicker<T> {
    private final Activity mActivity;
    private final List<T> mItems;
    private int mSelectedIndex;
    private boolean mCanceledOnTouchOutside = true;
    private float mDividerRatio;
    private CharSequence mTitleText = "";
    private int mTopLineColor = 0xFFDDDDDD;
    private int mCancelTextColor = Color.BLACK;
    private int mSubmitTextColor = Color.BLACK;
    private int mDividerColor = 0xFF83CDE6;
    private int mTextColorFocus = Color.BLACK;
    private int mTextColorNormal = Color.GRAY;
    private int mTextSize = 16;
    private OnItemPickListener<T> mOnItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        mActivity = activity;
        mItems = items == null ? new ArrayList<T>() : items;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** The part of the width the dividers leave out: 0 draws them across the whole width. */
    public void setDividerRatio(float ratio) {
        mDividerRatio = ratio;
    }

    /** The list never wraps from its last item to its first, which is what true asks for. */
    public void setCycleDisable(boolean cycleDisable) {
    }

    /** Selects the item equal to the given one; an item not in the list leaves the selection as it is. */
    public void setSelectedItem(T item) {
        int index = mItems.indexOf(item);
        if (index >= 0) {
            mSelectedIndex = index;
        }
    }

    public void setTitleText(CharSequence titleText) {
        mTitleText = titleText;
    }

    public void setTopLineColor(int color) {
        mTopLineColor = color;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setTextColor(int textColorFocus, int textColorNormal) {
        mTextColorFocus = textColorFocus;
        mTextColorNormal = textColorNormal;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        mOnItemPickListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        float density = mActivity.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mActivity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", mCancelTextColor, padding);
        TextView title = barText(mTitleText, Color.BLACK, padding);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", mSubmitTextColor, padding);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        View topLine = new View(mActivity);
        topLine.setBackgroundColor(mTopLineColor);
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        // The user picks by tapping a row of a fixed-height list, unlike the library's wheel,
        // which selects whichever item is scrolled to its centre.
        final ListView list = new ListView(mActivity);
        final List<String> labels = new ArrayList<>();
        for (T item : mItems) {
            labels.add(String.valueOf(item));
        }
        list.setAdapter(new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                view.setTextColor(position == mSelectedIndex ? mTextColorFocus : mTextColorNormal);
                return view;
            }
        });
        int inset = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * mDividerRatio / 2);
        list.setDivider(new InsetDrawable(new ColorDrawable(mDividerColor), inset, 0, inset, 0));
        list.setDividerHeight(Math.max(1, (int) density));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectedIndex = position;
                ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (220 * density)));
        if (mSelectedIndex < labels.size()) {
            // This scrolls the selected row to about two rows from the top, not to the centre as
            // on the library's wheel.
            list.setSelection(Math.max(0, mSelectedIndex - 2));
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mOnItemPickListener != null && mSelectedIndex < mItems.size()) {
                    mOnItemPickListener.onItemPicked(mSelectedIndex, mItems.get(mSelectedIndex));
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    private TextView barText(CharSequence text, int color, int padding) {
        TextView view = new TextView(mActivity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
