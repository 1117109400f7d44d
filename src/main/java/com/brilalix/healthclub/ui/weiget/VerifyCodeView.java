/*
 * Shows an SMS code as a row of CODE_LENGTH bordered boxes, while the digits are actually typed
 * into a transparent VerfyCodeEditText laid over that row. init builds both layers and a
 * TextWatcher that copies each typed character into its box. The same watcher then calls the
 * InputCompleteListener, if one is set, on every text change. getEditContent reads the typed code
 * back.
 */
package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * SMS code input: a row of CODE_LENGTH boxes, each showing one digit of the code typed into a
 * transparent VerfyCodeEditText laid over them. When the last box is filled the listener hears
 * inputComplete(); every other change (typing or deleting while not full) gives invalidContent().
 */
public class VerifyCodeView extends RelativeLayout {

    public static final int CODE_LENGTH = 6;

    /**
     * One TextView per code position, filled by init; box i shows character i of the edit text.
     */
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private VerfyCodeEditText mEditText;
    private InputCompleteListener mListener;

    public VerifyCodeView(Context context) {
        super(context);
        init(context);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds the boxes first and the edit text second: in a RelativeLayout the later child is
     * drawn on top and gets the taps, so touching any box focuses the hidden edit text.
     */
    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // A border one device pixel per density unit wide, so about 1dp on any screen.
            border.setStroke((int) density, Color.parseColor("#999999"));
            box.setBackground(border);
            // Width 0 with weight 1 shares the row equally among the six boxes; each is 44dp tall
            // with 4dp on either side.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new VerfyCodeEditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at CODE_LENGTH characters, so the watcher never sees more than there are
        // boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // Text, background and cursor are all hidden, so only the boxes show what was typed.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Worked example: with "123" typed, boxes 0 to 2 show 1, 2 and 3 and boxes 3 to 5
                // are cleared. The boxes are updated before the listener check, so the display
                // works with no listener set.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    mBoxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (mListener == null) {
                    return;
                }
                // Only an exact CODE_LENGTH count completes; "123" reports invalidContent, as does
                // deleting one digit from a full code.
                if (s.length() == CODE_LENGTH) {
                    mListener.inputComplete();
                } else {
                    mListener.invalidContent();
                }
            }
        });
        LayoutParams editLp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density));
        addView(mEditText, editLp);
    }

    /**
     * The digits typed so far.
     */
    public String getEditContent() {
        return mEditText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
