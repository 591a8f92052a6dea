/*
 * Wires TopicDetailFragment to its inflated layout: the constructor looks up the refresh layout
 * and list by id into the fragment's fields, and it routes clicks on the join button to
 * onJoinFabClicked. unbind reverses all of this. The button is kept in a field only so that unbind
 * can detach its listener.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class TopicDetailFragment_ViewBinding implements Unbinder {
  private TopicDetailFragment target;

  private View view7f0904f2;

  public TopicDetailFragment_ViewBinding(final TopicDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_detail_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.topic_join_fab, "method 'onJoinFabClicked'");
    view7f0904f2 = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls onJoinFabClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailFragment target = this.target;
    // Unbinding works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
  }
}
