/*
 * Binds GradeDialogFragment's views from the inflated layout and sends clicks on the confirm view
 * to onConfirmTvClicked. The constructor looks up each view by id, failing if one is missing or
 * has the wrong type. It keeps the confirm view so that unbind can remove its click listener, and
 * unbind clears the target's fields and may run only once.
 */
package cn.galtalor.summer.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GradeDialogFragment_ViewBinding implements Unbinder {
  private GradeDialogFragment target;

  private View view2131297061;

  public GradeDialogFragment_ViewBinding(final GradeDialogFragment target, View source) {
    this.target = target;

    View view;
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.grade_score_tv, "field 'scoreTV'", TextView.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.grade_comment_tv, "field 'commentTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grade_confirm_tv, "field 'confirmTV' and method 'onConfirmTvClicked'");
    target.confirmTV = Utils.castView(view, R.id.grade_confirm_tv, "field 'confirmTV'", TextView.class);
    view2131297061 = view;
    // The debouncing listener drops rapid repeat clicks, so a single tap leads to one
    // onConfirmTvClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmTvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GradeDialogFragment target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTV = null;
    target.commentTV = null;
    target.confirmTV = null;

    view2131297061.setOnClickListener(null);
    view2131297061 = null;
  }
}
