/*
 * Butter Knife binding for AddFollowSchoolsFragment that assigns its four view fields from the
 * layout and routes clicks on add_tv to onAddTVClicked. unbind clears all of this again.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AddFollowSchoolsFragment_ViewBinding implements Unbinder {
  private AddFollowSchoolsFragment target;

  private View view2131296365;

  @UiThread
  public AddFollowSchoolsFragment_ViewBinding(final AddFollowSchoolsFragment target, View source) {
    this.target = target;

    View view;
    // add_tv is looked up once and serves both as the addTV field, checked by castView to be a
    // TextView, and as the click target. A missing or mistyped view throws during binding.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTV' and method 'onAddTVClicked'");
    target.addTV = Utils.castView(view, R.id.add_tv, "field 'addTV'", TextView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTVClicked();
      }
    });
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    target.addedLabel = Utils.findRequiredViewAsType(source, R.id.added_label, "field 'addedLabel'", TextView.class);
    target.addedListLayout = Utils.findRequiredViewAsType(source, R.id.added_list, "field 'addedListLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can still be nulled after this.target is
    // cleared; a second unbind throws.
    AddFollowSchoolsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTV = null;
    target.inputET = null;
    target.addedLabel = null;
    target.addedListLayout = null;

    // The kept view reference lets unbind detach the listener, which otherwise holds the fragment.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
