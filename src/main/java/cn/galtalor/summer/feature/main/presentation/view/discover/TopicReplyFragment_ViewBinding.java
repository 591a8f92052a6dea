/*
 * Attaches the reply screen's swipe-refresh layout, list, keyboard-aware root layout and comment
 * bar from an inflated view into a TopicReplyFragment, and detaches them again through unbind.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class TopicReplyFragment_ViewBinding implements Unbinder {
  private TopicReplyFragment target;

  public TopicReplyFragment_ViewBinding(TopicReplyFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source or the view is not of the named
    // class; the quoted text names the field in that failure message.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_reply_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_reply_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", SummerKeyboardRelativeLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.comment_bottom_bar, "field 'mBottomBar'", CommentBottomBar.class);
  }

  @Override
  public void unbind() {
    TopicReplyFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mRootLayout = null;
    target.mBottomBar = null;
  }
}
