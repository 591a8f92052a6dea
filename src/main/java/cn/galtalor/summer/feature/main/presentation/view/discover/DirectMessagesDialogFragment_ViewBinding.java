/*
 * Connects the dialog's views for ButterKnife. The constructor finds confirm_tv and tv_num in the
 * inflated view, stores them in the fragment's fields and routes confirm taps to onConfirm. unbind
 * clears those fields and the click listener, and a second call throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class DirectMessagesDialogFragment_ViewBinding implements Unbinder {
    private DirectMessagesDialogFragment target;

    private View confirmTvView;

    public DirectMessagesDialogFragment_ViewBinding(final DirectMessagesDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws if confirm_tv is missing, with a message naming both the field and the method
        // that depend on it.
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'tvConfirm' and method 'onConfirm'");
        target.tvConfirm = Utils.castView(view, R.id.confirm_tv, "field 'tvConfirm'", TextView.class);
        confirmTvView = view;
        // The debouncing listener ignores rapid repeated taps, so onConfirm is not run twice for
        // one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirm();
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        DirectMessagesDialogFragment target = this.target;
        // target is nulled on the first unbind, which makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.tvNum = null;

        // Removing the listener drops the reference to the fragment held by the anonymous click
        // handler.
        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
    }
}
