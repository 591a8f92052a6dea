/*
 * Connects every @BindView field of CommonTopicDetailAdapter.ActivityHolder to its view in the
 * topic header layout, and later releases those references. The constructor runs when
 * ActivityHolder's constructor calls ButterKnife.bind(this, itemView). It looks up each id under
 * the given source view and writes the result straight into the holder's package-private fields,
 * so the holder can use them as soon as bind returns. unbind sets the same fields back to null.
 * The binder's only state is its reference to the holder, which lets a second unbind be detected.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.feature.outlink.LinkBar;

import com.luseen.autolinklibrary.AutoLinkTextView;

public class CommonTopicDetailAdapter$ActivityHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. The constructor sets it and unbind clears it, so null here means
   * the bindings are already released.
   */
  private CommonTopicDetailAdapter.ActivityHolder target;

  /**
   * source is the holder's item view, and every lookup below searches under it.
   */
  public CommonTopicDetailAdapter$ActivityHolder_ViewBinding(
      CommonTopicDetailAdapter.ActivityHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception quoting the field description if the id is
    // missing under source or the view is not of the given class. A layout change that drops or
    // retypes one of these ids therefore breaks holder creation instead of leaving a null field.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.activity_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.activity_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.activity_school_tv, "field 'schoolTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.activity_title_tv, "field 'titleTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.activity_content_tv, "field 'contentTV'", AutoLinkTextView.class);
    target.itemIV = Utils.findRequiredViewAsType(source, R.id.activity_item_image_iv, "field 'itemIV'", ImageView.class);
    // Several fields are bound as plain View: the image container, gif cover, audio container,
    // splitter, root and web-trends row. For these, only the view's presence is checked, not its
    // type.
    target.itemIVContainer = Utils.findRequiredView(source, R.id.activity_item_image_iv_container, "field 'itemIVContainer'");
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.activity_image_rv, "field 'imageRV'", RecyclerView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.activity_date_tv, "field 'dateTV'", TextView.class);
    target.followTV = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTV'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.activity_like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.activity_comment_cnt_tv, "field 'commentCntTV'", TextView.class);
    target.tv_vote_pay = Utils.findRequiredViewAsType(source, R.id.tv_vote_pay, "field 'tv_vote_pay'", TextView.class);
    target.shareTV = Utils.findRequiredViewAsType(source, R.id.activity_share_tv, "field 'shareTV'", TextView.class);
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container, "field 'audioPlayerContainer'");
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.spliter = Utils.findRequiredView(source, R.id.spliter, "field 'spliter'");
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.webTrendsLL = Utils.findRequiredView(source, R.id.web_trends_ll, "field 'webTrendsLL'");
    target.webTrendsTV = Utils.findRequiredViewAsType(source, R.id.web_trends_tv, "field 'webTrendsTV'", TextView.class);
    target.webTrendIconIV = Utils.findRequiredViewAsType(source, R.id.web_trends_icon_iv, "field 'webTrendIconIV'", ImageView.class);
    target.linkBar = Utils.findRequiredViewAsType(source, R.id.link_bar, "field 'linkBar'", LinkBar.class);
  }

  /**
   * Releases the holder's view references, for example when the binder is discarded. It may be
   * called only once.
   */
  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the holder's own fields
    // are nulled.
    CommonTopicDetailAdapter.ActivityHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list must also
    // be added to the other, or the holder keeps a reference to the old view.
    target.avatarIV = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.titleTV = null;
    target.contentTV = null;
    target.itemIV = null;
    target.itemIVContainer = null;
    target.imageRV = null;
    target.dateTV = null;
    target.followTV = null;
    target.llDate = null;
    target.likeCntTV = null;
    target.commentCntTV = null;
    target.tv_vote_pay = null;
    target.shareTV = null;
    target.gifCover = null;
    target.coverTips = null;
    target.audioPlayerContainer = null;
    target.audioPlayerBar = null;
    target.spliter = null;
    target.locationTV = null;
    target.rootView = null;
    target.webTrendsLL = null;
    target.webTrendsTV = null;
    target.webTrendIconIV = null;
    target.linkBar = null;
  }
}
