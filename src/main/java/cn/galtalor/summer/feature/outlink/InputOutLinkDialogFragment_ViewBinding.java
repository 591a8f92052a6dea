/*
 * Connects InputOutLinkDialogFragment to its inflated layout by filling its text field and routing
 * taps on the cancel and confirm views to the fragment's handlers. The two clicked views are kept
 * so unbind can detach their listeners, and unbind may run only once.
 */
package cn.galtalor.summer.feature.outlink;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class InputOutLinkDialogFragment_ViewBinding implements Unbinder {
    private InputOutLinkDialogFragment target;

    private View view2131296582;
    private View view2131296672;

    public InputOutLinkDialogFragment_ViewBinding(final InputOutLinkDialogFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or the view is not an EditText.
        target.contentET = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancelClicked'");
        view2131296582 = view;
        // Debouncing listener, so rapid repeated taps are not each passed to the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirmTvClicked'");
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmTvClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InputOutLinkDialogFragment target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentET = null;

        view2131296582.setOnClickListener(null);
        view2131296582 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
    }
}
