/*
 * Binds the history dialog's info text, badge and member grid by id. It also attaches debounced
 * click listeners that forward taps on the rule, more-history and close views to onRuleClicked,
 * onMoreClicked and onCloseClicked. Each clickable view is kept in a field so that unbind can
 * remove its listener while clearing the bound fields. The constructor throws at once if any of
 * the six views is missing, and unbind throws on a second call.
 */
package cn.galtalor.summer.feature.dormitory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class DormitorySigninHistoryDialogFragment_ViewBinding implements Unbinder {
  private DormitorySigninHistoryDialogFragment target;

  private View view2131298239;

  private View view2131297657;

  private View view2131296646;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public DormitorySigninHistoryDialogFragment_ViewBinding(final DormitorySigninHistoryDialogFragment target,
      View source) {
    this.target = target;

    target.infoTV = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTV'", TextView.class);
    target.lightTV = Utils.findRequiredViewAsType(source, R.id.light_tv, "field 'lightTV'", TextView.class);
    target.signinList = Utils.findRequiredViewAsType(source, R.id.signin_list, "field 'signinList'", RecyclerView.class);
    view2131298239 = Utils.findRequiredView(source, R.id.rule_tv, "method 'onRuleClicked'");
    // DebouncingOnClickListener ignores a repeat tap that arrives before it re-enables, so a quick
    // double tap does not run a handler twice.
    view2131298239.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleClicked();
      }
    });
    view2131297657 = Utils.findRequiredView(source, R.id.more_signin_history_tv, "method 'onMoreClicked'");
    view2131297657.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
    view2131296646 = Utils.findRequiredView(source, R.id.close_iv, "method 'onCloseClicked'");
    view2131296646.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DormitorySigninHistoryDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTV = null;
    target.lightTV = null;
    target.signinList = null;

    // Removing the listeners drops the views' references back to the dialog fragment.
    view2131298239.setOnClickListener(null);
    view2131298239 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
