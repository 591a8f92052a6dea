/*
 * Binds the fragment's four view fields to views found by resource id in the inflated layout, and
 * clears them again on unbind.
 */
package cn.galtalor.summer.feature.radio;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class RadioCommentsFragment_ViewBinding implements Unbinder {
  private RadioCommentsFragment target;

  public RadioCommentsFragment_ViewBinding(RadioCommentsFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when a view with that id is missing or has
    // another type, so a layout change fails here rather than later with a null field.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", SummerKeyboardRelativeLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.comment_bottom_bar, "field 'mBottomBar'", CommentBottomBar.class);
  }

  @Override
  public void unbind() {
    RadioCommentsFragment target = this.target;
    // Binding can be cleared only once; a second unbind throws. The target reference is dropped
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRootLayout = null;
    target.mBottomBar = null;
  }
}
