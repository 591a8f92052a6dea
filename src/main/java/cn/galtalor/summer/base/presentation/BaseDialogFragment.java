/*
 * Dialog fragment base that sets its dialog window to 85% of the screen width once the activity
 * exists, and catches exceptions thrown while showing.
 */
package cn.galtalor.summer.base.presentation;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.WindowManager;

import cn.galtalor.summer.util.ToolUtils;

/**
 * 会话框容器
 */

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            // For example, a screen width of 1080 gives 0.85 × 1080 = 918, and the int cast drops
            // any fraction.
            lp.width = (int) (0.85f * ToolUtils.getScreenWidth());
            getDialog().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A failing show is only printed to the stack trace, so callers never receive the
        // exception.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
