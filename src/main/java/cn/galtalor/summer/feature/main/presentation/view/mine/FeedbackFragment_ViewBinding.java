/*
 * Butter Knife binding for FeedbackFragment: the constructor looks up the three input views by id
 * and stores them in the fragment's fields, then attaches click listeners that forward to its two
 * @OnClick handlers. unbind reverses this by clearing the fields and listeners, and it may run
 * only once per binding.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * Kept so unbind can remove the listener from the common-problems view.
   */
  private View view2131298697;

  private View view2131298819;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'contentET'", EditText.class);
    target.contactET = Utils.findRequiredViewAsType(source, R.id.feedback_contact, "field 'contactET'", EditText.class);
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.publish_image_rv, "field 'imageRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_common_problems, "method 'onClickCommonProblems'");
    view2131298697 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCommonProblems(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_summer_bbs_rule, "method 'onClickBBSRule'");
    view2131298819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBBSRule(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.contactET = null;
    target.imageRV = null;

    view2131298697.setOnClickListener(null);
    view2131298697 = null;
    view2131298819.setOnClickListener(null);
    view2131298819 = null;
  }
}
