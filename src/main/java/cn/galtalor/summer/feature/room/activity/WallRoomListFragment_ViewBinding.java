/*
 * Binds WallRoomListFragment's views in the usual Butter Knife way. The constructor finds the
 * swipe layout, the list and the hint layout by id inside source and stores them in the fragment's
 * package-private fields. unbind nulls those fields and drops the target.
 */
package cn.galtalor.summer.feature.room.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.view.HintLayout;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class WallRoomListFragment_ViewBinding implements Unbinder {
  private WallRoomListFragment target;

  @UiThread
  public WallRoomListFragment_ViewBinding(WallRoomListFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or of another type; the quoted field name is used
    // only in that error message.
    target.wallSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'wallSRL'", SummerSwipeRefreshLayout.class);
    target.wallRV = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'wallRV'", RecyclerView.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", HintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallRoomListFragment target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wallSRL = null;
    target.wallRV = null;
    target.hintLayout = null;
  }
}
