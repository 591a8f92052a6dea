/*
 * Connects VideoTrendsListFragment's three view fields to views found by id under the given root
 * view, and clears those fields on unbind.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class VideoTrendsListFragment_ViewBinding implements Unbinder {
  private VideoTrendsListFragment target;

  public VideoTrendsListFragment_ViewBinding(VideoTrendsListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // the quoted string names the field in that error.
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
    target.mSRL = Utils.findRequiredViewAsType(source, R.id.other_act_srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.other_act_rv, "field 'mRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoTrendsListFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadEmptyRL = null;
    target.mSRL = null;
    target.mRV = null;
  }
}
