/*
 * Binds each of the twelve view fields of CouplingsFragment to its view in the layout by id. It
 * also wires the retry button to onRetryClicked. The required-view lookups throw if an id is
 * missing from the layout, so a mismatched layout fails at bind time rather than later. unbind
 * clears every field and the click listener, and it may be called only once per binding.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CouplingsFragment_ViewBinding implements Unbinder {
  private CouplingsFragment target;

  /**
   * Kept so that unbind can remove the retry listener.
   */
  private View view2131296448;

  public CouplingsFragment_ViewBinding(final CouplingsFragment target, View source) {
    this.target = target;

    View view;
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvApplySuccess = Utils.findRequiredViewAsType(source, R.id.tv_apply_success, "field 'tvApplySuccess'", TextView.class);
    target.tvToMatch = Utils.findRequiredViewAsType(source, R.id.tv_to_match, "field 'tvToMatch'", FrameLayout.class);
    target.llApplyNow = Utils.findRequiredViewAsType(source, R.id.ll_apply_now, "field 'llApplyNow'", LinearLayout.class);
    target.tvApplyStop = Utils.findRequiredViewAsType(source, R.id.tv_apply_stop, "field 'tvApplyStop'", TextView.class);
    target.tvMatchSuccess = Utils.findRequiredViewAsType(source, R.id.tv_match_success, "field 'tvMatchSuccess'", TextView.class);
    target.tvMatchFailure = Utils.findRequiredViewAsType(source, R.id.tv_match_failure, "field 'tvMatchFailure'", TextView.class);
    target.imgRules = Utils.findRequiredViewAsType(source, R.id.img_rules, "field 'imgRules'", ImageView.class);
    target.imgApplyNow = Utils.findRequiredViewAsType(source, R.id.img_apply_now, "field 'imgApplyNow'", ImageView.class);
    target.loadingFL = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFL'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onRetryClicked'");
    view2131296448 = view;
    // The debouncing listener suppresses rapid repeated clicks, so one burst of taps starts a
    // single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouplingsFragment target = this.target;
    // target is read and nulled first, so a second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApply = null;
    target.tvApplySuccess = null;
    target.tvToMatch = null;
    target.llApplyNow = null;
    target.tvApplyStop = null;
    target.tvMatchSuccess = null;
    target.tvMatchFailure = null;
    target.imgRules = null;
    target.imgApplyNow = null;
    target.loadingFL = null;
    target.loadingView = null;
    target.emptyView = null;

    // Removing the listener drops the retry view's reference back to the fragment.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
  }
}
