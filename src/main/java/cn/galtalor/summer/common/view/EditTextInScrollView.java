/*
 * Subclasses the compat EditText only to override touch handling. The three constructors pass
 * straight to the parent.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在 ScrollView 中的多行输入框：内容超出时由输入框自己上下滚动。
 */
public class EditTextInScrollView extends AppCompatEditText {

    public EditTextInScrollView(Context context) {
        super(context);
    }

    public EditTextInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both directions are checked. When the text fits and cannot scroll either way, the parent
        // keeps intercepting, so a drag over this field still scrolls the outer ScrollView.
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        if (canScroll && getParent() != null) {
            int action = event.getActionMasked();
            // 手指按下时不让外层 ScrollView 拦截，抬起后交还
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
