/*
 * Connects a SelfStudyDetailFragment to its inflated views. The constructor looks up the four
 * required views by id in the source view and assigns them to the fragment's fields, and
 * findRequiredViewAsType fails if a view is missing or has another type. unbind clears those
 * fields and the stored target, so a second unbind call throws IllegalStateException.
 */
package cn.galtalor.summer.feature.studyhall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class SelfStudyDetailFragment_ViewBinding implements Unbinder {
  private SelfStudyDetailFragment target;

  public SelfStudyDetailFragment_ViewBinding(SelfStudyDetailFragment target, View source) {
    this.target = target;

    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.detail_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", SummerKeyboardRelativeLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.comment_bottom_bar, "field 'mBottomBar'", CommentBottomBar.class);
  }

  @Override
  public void unbind() {
    SelfStudyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRootLayout = null;
    target.mBottomBar = null;
  }
}
