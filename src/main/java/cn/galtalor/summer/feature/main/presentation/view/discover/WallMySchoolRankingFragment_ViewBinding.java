/*
 * Binds WallMySchoolRankingFragment's view fields by resource id through Butter Knife and routes
 * clicks on tv_root_look to onClickLook; unbind reverses this. The constructor must run before the
 * fragment touches its view fields. unbind may be called only once, since a second call throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WallMySchoolRankingFragment_ViewBinding implements Unbinder {
  private WallMySchoolRankingFragment target;

  private View tvLookView;

  public WallMySchoolRankingFragment_ViewBinding(final WallMySchoolRankingFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing from source or has a different type, so the layout
    // must contain every id used here.
    target.wallRV = Utils.findRequiredViewAsType(source, R.id.wall_rv, "field 'wallRV'", RecyclerView.class);
    target.iv_my_school_avatar = Utils.findRequiredViewAsType(source, R.id.iv_root_my_school_avatar, "field 'iv_my_school_avatar'", CircleImageView.class);
    target.tv_rank_tips = Utils.findRequiredViewAsType(source, R.id.tv_rank_tips, "field 'tv_rank_tips'", TextView.class);
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_root_rank, "field 'tv_rank'", TextView.class);
    target.tv_help = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tv_help'", TextView.class);
    target.tv_my_school_name = Utils.findRequiredViewAsType(source, R.id.tv_root_my_school_name, "field 'tv_my_school_name'", TextView.class);
    target.iv_up_or_down = Utils.findRequiredViewAsType(source, R.id.iv_root_up_or_down, "field 'iv_up_or_down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_root_look, "field 'tv_look' and method 'onClickLook'");
    target.tv_look = Utils.castView(view, R.id.tv_root_look, "field 'tv_look'", TextView.class);
    // The look view is kept so that unbind can detach its click listener.
    tvLookView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so rapid taps open the share dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLook(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WallMySchoolRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast. The fields are then nulled so the
    // fragment holds no stale views.
    this.target = null;

    target.wallRV = null;
    target.iv_my_school_avatar = null;
    target.tv_rank_tips = null;
    target.tv_rank = null;
    target.tv_help = null;
    target.tv_my_school_name = null;
    target.iv_up_or_down = null;
    target.tv_look = null;

    tvLookView.setOnClickListener(null);
    tvLookView = null;
  }
}
