/*
 * Connects the dialog fragment to its inflated layout by looking up each view by id and writing it
 * into the fragment's package-private fields. It also routes taps on the refresh, cancel and
 * confirm views to the fragment's handlers. The click views are kept here as well, so unbind can
 * detach their listeners and release the fragment and views. Debouncing listeners absorb rapid
 * repeated taps.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class QuestionScoreCommentDialogFragment_ViewBinding implements Unbinder {
    private QuestionScoreCommentDialogFragment target;

    private View refreshIVView;
    private View cancelTvView;
    private View confirmTvView;

    /**
     * Each findRequired call throws, naming the field or method in its message, if the layout
     * lacks that id, so a renamed view id fails at bind time rather than later.
     */
    public QuestionScoreCommentDialogFragment_ViewBinding(final QuestionScoreCommentDialogFragment target, View source) {
        this.target = target;

        target.contentET = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentET'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.refresh_iv, "field 'refreshIV' and method 'onRefreshClicked'");
        target.refreshIV = view;
        refreshIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefreshClicked();
            }
        });
        target.anonymousSC = Utils.findRequiredViewAsType(source, R.id.anonymous_sc, "field 'anonymousSC'", SwitchCompat.class);
        // The cancel and confirm views are only kept in this object, not in the fragment, because
        // the fragment needs them only for clicks.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancelClicked'");
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirmTvClicked'");
        confirmTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmTvClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QuestionScoreCommentDialogFragment target = this.target;
        // A second unbind call throws instead of running silently, because target is cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentET = null;
        target.refreshIV = null;
        target.anonymousSC = null;

        refreshIVView.setOnClickListener(null);
        refreshIVView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        confirmTvView.setOnClickListener(null);
        confirmTvView = null;
    }
}
