/*
 * Fills the fragment's view fields by id from the given root view and sets them back to null on
 * unbind. Each lookup uses findRequiredViewAsType, which throws when the id is missing or the view
 * has a different type. The quoted field name is included in the error message. mAdapter and mList
 * are not bound views, so neither method touches them. unbind works once only, and a second call
 * throws IllegalStateException.
 */
package cn.galtalor.summer.feature.achievement;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class AchievementsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and then cleared, so the binding does not keep the fragment reachable.
   */
  private AchievementsFragment target;

  @UiThread
  public AchievementsFragment_ViewBinding(AchievementsFragment target, View source) {
    this.target = target;

    // Each field name here must match a field in the fragment that the binder can reach, and each
    // id must exist in the inflated layout.
    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'nameLabel'", TextView.class);
    target.departmentLabel = Utils.findRequiredViewAsType(source, R.id.department_label, "field 'departmentLabel'", TextView.class);
    target.schoolLabel = Utils.findRequiredViewAsType(source, R.id.school_label, "field 'schoolLabel'", TextView.class);
    target.enrollLabel = Utils.findRequiredViewAsType(source, R.id.enroll_label, "field 'enrollLabel'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.enroll = Utils.findRequiredViewAsType(source, R.id.enroll, "field 'enroll'", TextView.class);
    target.finishLL = Utils.findRequiredViewAsType(source, R.id.finish_list_ll, "field 'finishLL'", LinearLayout.class);
    target.unfinishLL = Utils.findRequiredViewAsType(source, R.id.unfinish_list_ll, "field 'unfinishLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AchievementsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a repeated unbind hits the check above
    // instead of touching the fragment again.
    this.target = null;

    // Dropping the view references lets the views be freed while the fragment object itself lives
    // on.
    target.mSRL = null;
    target.mRV = null;
    target.mScrollView = null;
    target.mContent = null;
    target.nameLabel = null;
    target.departmentLabel = null;
    target.schoolLabel = null;
    target.enrollLabel = null;
    target.avatar = null;
    target.name = null;
    target.department = null;
    target.school = null;
    target.enroll = null;
    target.finishLL = null;
    target.unfinishLL = null;
  }
}
