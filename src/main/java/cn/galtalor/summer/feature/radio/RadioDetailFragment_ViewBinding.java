/*
 * Binds the views of the radio detail layout into a RadioDetailFragment and sends taps on ten of
 * them to the fragment's click handlers, following ButterKnife's Unbinder contract. The
 * constructor looks up each required view in the source hierarchy, stores it in the matching
 * fragment field, and for clickable views keeps its own reference and installs a debouncing click
 * listener that calls the fragment. A missing id or a view of the wrong class makes the
 * ButterKnife lookup throw, so the layout must contain every id used here. unbind() undoes the
 * binding: it may run only once, nulls every fragment field, and detaches every listener.
 */
package cn.galtalor.summer.feature.radio;

import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

/**
 * Instances are created with the fragment and its inflated root view; one instance serves one view
 * hierarchy and cannot be reused after unbind.
 */
public class RadioDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private RadioDetailFragment target;

  /**
   * The click views are kept here as well as in the fragment so that unbind can remove their
   * listeners, including the user info, back and share views, which have no fragment field.
   */
  private View followClick;
  private View favClick;
  private View likeClick;
  private View commentClick;
  private View moreClick;
  private View deleteClick;
  private View playClick;
  private View userInfoClick;
  private View backClick;
  private View shareClick;

  public RadioDetailFragment_ViewBinding(final RadioDetailFragment target, View source) {
    this.target = target;

    // Scratch variable for views that are both a field and a click target: each is looked up once,
    // cast into its field, and then given a listener.
    View view;
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    // The description string names both the field and the handler so a lookup failure says which
    // binding needs this id.
    view = Utils.findRequiredView(source, R.id.follow_tv, "field 'followTV' and method 'onFollowClicked'");
    target.followTV = Utils.castView(view, R.id.follow_tv, "field 'followTV'", TextView.class);
    followClick = view;
    // The debouncing wrapper ignores a second tap that arrives before the first one has been
    // handled, so a double tap does not call onFollowClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    target.remainTimeTV = Utils.findRequiredViewAsType(source, R.id.remain_time_tv, "field 'remainTimeTV'", TextView.class);
    target.allTimeTV = Utils.findRequiredViewAsType(source, R.id.all_time_tv, "field 'allTimeTV'", TextView.class);
    target.playSeekbar = Utils.findRequiredViewAsType(source, R.id.play_seek_bar, "field 'playSeekbar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.fav_tv, "field 'favTV' and method 'onFavClicked'");
    target.favTV = Utils.castView(view, R.id.fav_tv, "field 'favTV'", TextView.class);
    favClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.like_tv, "field 'likeTV' and method 'onLikeClicked'");
    target.likeTV = Utils.castView(view, R.id.like_tv, "field 'likeTV'", TextView.class);
    likeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_tv, "field 'commentTV' and method 'onCommentClicked'");
    target.commentTV = Utils.castView(view, R.id.comment_tv, "field 'commentTV'", TextView.class);
    commentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTV' and method 'onMoreClicked'");
    target.moreTV = Utils.castView(view, R.id.more_tv, "field 'moreTV'", TextView.class);
    moreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTV' and method 'onDeleteClicked'");
    target.deleteTV = Utils.castView(view, R.id.delete_tv, "field 'deleteTV'", TextView.class);
    deleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_iv, "field 'playIV' and method 'onPlayClicked'");
    target.playIV = Utils.castView(view, R.id.play_iv, "field 'playIV'", ImageView.class);
    playClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClicked();
      }
    });
    target.loadingPB = Utils.findRequiredViewAsType(source, R.id.loading_pb, "field 'loadingPB'", ProgressBar.class);
    // diskRL is looked up without a class check, so any view type with this id is accepted.
    target.diskRL = Utils.findRequiredView(source, R.id.disk_rl, "field 'diskRL'");
    target.blurBgIV = Utils.findRequiredViewAsType(source, R.id.blur_bg_iv, "field 'blurBgIV'", ImageView.class);
    // The user info, back and share views are bound only for clicks; the fragment holds no field
    // for them.
    view = Utils.findRequiredView(source, R.id.user_info_ll, "method 'onUserInfoClicked'");
    userInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onShareClicked'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RadioDetailFragment target = this.target;
    // Calling unbind a second time fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own link to the fragment is dropped first, so the guard above also catches a
    // repeat call.
    this.target = null;

    // Nulling the fields leaves the fragment with no references to views from a layout that is
    // being torn down.
    target.avatarIV = null;
    target.schoolTV = null;
    target.nicknameTV = null;
    target.followTV = null;
    target.bannerIV = null;
    target.titleTV = null;
    target.descTV = null;
    target.remainTimeTV = null;
    target.allTimeTV = null;
    target.playSeekbar = null;
    target.favTV = null;
    target.likeTV = null;
    target.commentTV = null;
    target.moreTV = null;
    target.deleteTV = null;
    target.playIV = null;
    target.loadingPB = null;
    target.diskRL = null;
    target.blurBgIV = null;

    // Each listener captures the fragment, so removing it drops the view's path back to the
    // fragment and stops late taps from reaching a handler.
    followClick.setOnClickListener(null);
    followClick = null;
    favClick.setOnClickListener(null);
    favClick = null;
    likeClick.setOnClickListener(null);
    likeClick = null;
    commentClick.setOnClickListener(null);
    commentClick = null;
    moreClick.setOnClickListener(null);
    moreClick = null;
    deleteClick.setOnClickListener(null);
    deleteClick = null;
    playClick.setOnClickListener(null);
    playClick = null;
    userInfoClick.setOnClickListener(null);
    userInfoClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
  }
}
