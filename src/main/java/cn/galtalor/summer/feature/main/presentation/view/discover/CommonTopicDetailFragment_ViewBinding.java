/*
 * Binds the topic detail fragment's refresh layout, list, root layout, comment bar and two status
 * views from the inflated root. unbind nulls those same fields, so the fragment holds no reference
 * to these views afterwards.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class CommonTopicDetailFragment_ViewBinding implements Unbinder {
  private CommonTopicDetailFragment target;

  @UiThread
  public CommonTopicDetailFragment_ViewBinding(CommonTopicDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // the layout and the field types must match.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_detail_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", SummerKeyboardRelativeLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.comment_bottom_bar, "field 'mBottomBar'", CommentBottomBar.class);
    // illegalRL and layout_deleted_by_owner are bound as plain View, so any view type in the
    // layout is accepted for these ids.
    target.illegalRL = Utils.findRequiredView(source, R.id.illegal_fl, "field 'illegalRL'");
    target.layout_deleted_by_owner = Utils.findRequiredView(source, R.id.layout_deleted_by_owner, "field 'layout_deleted_by_owner'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTopicDetailFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRootLayout = null;
    target.mBottomBar = null;
    target.illegalRL = null;
    target.layout_deleted_by_owner = null;
  }
}
