/*
 * Binds the eight header views from an inflated layout onto the fields of a
 * WallFragment.HeaderHolder, and releases them again. The constructor looks up each view by id and
 * stores it, and unbind sets the same fields back to null, so both lists must name the same views.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallFragment$HeaderHolder_ViewBinding implements Unbinder {
  private WallFragment.HeaderHolder target;

  /**
   * Every lookup is required, so a layout that lacks one of these ids throws here instead of
   * leaving a null field. v_dot_2 and v_new_content are kept as plain View with no cast.
   */
  public WallFragment$HeaderHolder_ViewBinding(WallFragment.HeaderHolder target, View source) {
    this.target = target;

    target.iv_school_logo = Utils.findRequiredViewAsType(source, R.id.iv_school_logo, "field 'iv_school_logo'", ImageView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.tv_quesion_1 = Utils.findRequiredViewAsType(source, R.id.tv_quesion_1, "field 'tv_quesion_1'", TextView.class);
    target.tv_quesion_2 = Utils.findRequiredViewAsType(source, R.id.tv_quesion_2, "field 'tv_quesion_2'", TextView.class);
    target.tv_boost_count = Utils.findRequiredViewAsType(source, R.id.tv_boost_count, "field 'tv_boost_count'", TextView.class);
    target.v_dot_2 = Utils.findRequiredView(source, R.id.v_dot_2, "field 'v_dot_2'");
    target.tv_see_more = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'tv_see_more'", TextView.class);
    target.v_new_content = Utils.findRequiredView(source, R.id.v_new_content, "field 'v_new_content'");
  }

  @Override
  public void unbind() {
    WallFragment.HeaderHolder target = this.target;
    // The target reference is cleared first, so a second unbind call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_school_logo = null;
    target.tv_school_name = null;
    target.tv_quesion_1 = null;
    target.tv_quesion_2 = null;
    target.tv_boost_count = null;
    target.v_dot_2 = null;
    target.tv_see_more = null;
    target.v_new_content = null;
  }
}
