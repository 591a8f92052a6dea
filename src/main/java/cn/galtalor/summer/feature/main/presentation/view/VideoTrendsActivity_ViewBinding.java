/*
 * Looks up VideoTrendsActivity's required views by id and assigns them to its package-private
 * fields. It also wires the delete bar to onDelete and the top back icon to onBackClicked through
 * debouncing click listeners. unbind clears those fields and listeners and may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class VideoTrendsActivity_ViewBinding implements Unbinder {
  private VideoTrendsActivity target;

  private View deleteLLView;

  private View topReturnIvView;

  @UiThread
  public VideoTrendsActivity_ViewBinding(VideoTrendsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTrendsActivity_ViewBinding(final VideoTrendsActivity target, View source) {
    this.target = target;

    target.videoViewPager = Utils.findRequiredViewAsType(source, R.id.video_view_pager, "field 'videoViewPager'", VerticalViewPager.class);
    target.loadingPB = Utils.findRequiredView(source, R.id.loading_pb, "field 'loadingPB'");
    target.videoTrendsUserInfoLL = Utils.findRequiredView(source, R.id.video_trends_user_info_ll, "field 'videoTrendsUserInfoLL'");
    target.mineVideoAvatarIV = Utils.findRequiredViewAsType(source, R.id.mine_video_avatar_iv, "field 'mineVideoAvatarIV'", CircleImageView.class);
    target.videoNickNameTV = Utils.findRequiredViewAsType(source, R.id.mine_video_nickname_tv, "field 'videoNickNameTV'", TextView.class);
    target.videoSchoolTV = Utils.findRequiredViewAsType(source, R.id.mine_video_school_tv, "field 'videoSchoolTV'", TextView.class);
    target.videoLikeTV = Utils.findRequiredViewAsType(source, R.id.mine_video_like_tv, "field 'videoLikeTV'", TextView.class);
    View view;
    // delete_ll serves both as the deleteLL field and as the onDelete click target; its reference
    // is kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.delete_ll, "field 'deleteLL' and method 'onDelete'");
    target.deleteLL = view;
    deleteLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_return_iv, "method 'onBackClicked'");
    topReturnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTrendsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoViewPager = null;
    target.loadingPB = null;
    target.videoTrendsUserInfoLL = null;
    target.mineVideoAvatarIV = null;
    target.videoNickNameTV = null;
    target.videoSchoolTV = null;
    target.videoLikeTV = null;
    target.deleteLL = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    deleteLLView.setOnClickListener(null);
    deleteLLView = null;
    topReturnIvView.setOnClickListener(null);
    topReturnIvView = null;
  }
}
