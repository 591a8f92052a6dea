/*
 * Connects OtherAchievementsFragment's annotated fields to views in its inflated layout. The
 * constructor finds each required view by id and casts it, storing it on the target. unbind nulls
 * those fields and clears the target, so the binding can be released only once.
 */
package cn.galtalor.summer.feature.achievement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class OtherAchievementsFragment_ViewBinding implements Unbinder {
  private OtherAchievementsFragment target;

  @UiThread
  public OtherAchievementsFragment_ViewBinding(OtherAchievementsFragment target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails right here, with the field name in the
    // message, instead of as a later NullPointerException.
    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.achievementRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'achievementRV'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAchievementsFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.achievementRV = null;
    target.mScrollView = null;
  }
}
