/*
 * Edit text that keeps the caret pinned to the end of its content and swallows a second touch-down
 * that arrives within 500ms of the previous one. Every other touch goes to the normal EditText
 * handling.
 */
package com.brilalix.healthclub.ui.weiget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerfyCodeEditText extends AppCompatEditText {
    public VerfyCodeEditText(Context context) {
        super(context);
    }

    public VerfyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerfyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        // Moves any caret or range the user picks back to the end, so input can only be appended
        // or deleted from the end.
        setSelection(text.length());
    }

    private long lastTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final long CurTime = System.currentTimeMillis();
                // Example: downs at 1000ms and 1300ms differ by 300, so the second is consumed
                // with true and never reaches super. Each down resets lastTime, so three downs
                // 300ms apart swallow the last two.
                if (CurTime - lastTime < 500) {
                    // 双击事件
                    b = true;
                    lastTime = CurTime;
                    break;
                }
                // With no break here, a slow tap falls through to default and reaches super.
                lastTime = CurTime;
            default:
                b = super.onTouchEvent(event);
        }
        return b;
    }
}
