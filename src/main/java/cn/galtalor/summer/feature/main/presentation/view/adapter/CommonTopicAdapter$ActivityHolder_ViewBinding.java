/*
 * Connects the view fields of a CommonTopicAdapter.ActivityHolder to the views in its item layout,
 * and later clears those fields. The constructor finds each view by id under the given root and
 * stores it on the holder. The quoted field name is what the lookup reports if a view is missing
 * or has the wrong type. unbind drops its holder reference before nulling every field, so a second
 * unbind throws IllegalStateException instead of clearing again.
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

public class CommonTopicAdapter$ActivityHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private CommonTopicAdapter.ActivityHolder target;

  /**
   * The item layout must already be inflated, because every id here is required. A lookup fails as
   * soon as an id is absent from source or its view is not of the requested class, so a layout
   * edit that drops or retypes one of these views breaks holder creation.
   */
  public CommonTopicAdapter$ActivityHolder_ViewBinding(CommonTopicAdapter.ActivityHolder target,
      View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.activity_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.activity_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.activity_school_tv, "field 'schoolTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.activity_title_tv, "field 'titleTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.activity_content_tv, "field 'contentTV'", AutoLinkTextView.class);
    target.activity_hobby_group_tag_tv = Utils.findRequiredViewAsType(source, R.id.activity_hobby_group_tag_tv, "field 'activity_hobby_group_tag_tv'", TextView.class);
    target.shareTV = Utils.findRequiredViewAsType(source, R.id.activity_share_tv, "field 'shareTV'", TextView.class);
    target.itemIV = Utils.findRequiredViewAsType(source, R.id.activity_item_image_iv, "field 'itemIV'", ImageView.class);
    // Plain lookup with no cast, because the holder declares this field as View; gifCover,
    // audioPlayerContainer and webTrendsLL are looked up the same way.
    target.itemIVContainer = Utils.findRequiredView(source, R.id.activity_item_image_iv_container, "field 'itemIVContainer'");
    target.imageRV = Utils.findRequiredViewAsType(source, R.id.activity_image_rv, "field 'imageRV'", RecyclerView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.activity_date_tv, "field 'dateTV'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    target.imgTimeLimit = Utils.findRequiredViewAsType(source, R.id.img_time_limit, "field 'imgTimeLimit'", ImageView.class);
    target.dateTV2 = Utils.findRequiredViewAsType(source, R.id.activity_date_tv2, "field 'dateTV2'", TextView.class);
    target.likeCntTV = Utils.findRequiredViewAsType(source, R.id.activity_like_cnt_tv, "field 'likeCntTV'", TextView.class);
    target.commentCntTV = Utils.findRequiredViewAsType(source, R.id.activity_comment_cnt_tv, "field 'commentCntTV'", TextView.class);
    target.commentInputLabel = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'commentInputLabel'", TextView.class);
    target.gifCover = Utils.findRequiredView(source, R.id.cover, "field 'gifCover'");
    target.coverTips = Utils.findRequiredViewAsType(source, R.id.cover_tips, "field 'coverTips'", TextView.class);
    target.audioPlayerContainer = Utils.findRequiredView(source, R.id.audio_player_bar_container, "field 'audioPlayerContainer'");
    target.audioPlayerBar = Utils.findRequiredViewAsType(source, R.id.audio_player_bar, "field 'audioPlayerBar'", AudioPlayerBar.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.webTrendsLL = Utils.findRequiredView(source, R.id.web_trends_ll, "field 'webTrendsLL'");
    target.webTrendsTV = Utils.findRequiredViewAsType(source, R.id.web_trends_tv, "field 'webTrendsTV'", TextView.class);
    target.webTrendIconIV = Utils.findRequiredViewAsType(source, R.id.web_trends_icon_iv, "field 'webTrendIconIV'", ImageView.class);
    target.linkBar = Utils.findRequiredViewAsType(source, R.id.link_bar, "field 'linkBar'", LinkBar.class);
  }

  @Override
  public void unbind() {
    CommonTopicAdapter.ActivityHolder target = this.target;
    // A null reference means unbind already ran for this holder, so a second call fails loudly
    // instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder stops referencing the item views; any later access
    // through it then fails with a NullPointerException.
    target.avatarIV = null;
    target.nicknameTV = null;
    target.schoolTV = null;
    target.titleTV = null;
    target.contentTV = null;
    target.activity_hobby_group_tag_tv = null;
    target.shareTV = null;
    target.itemIV = null;
    target.itemIVContainer = null;
    target.imageRV = null;
    target.dateTV = null;
    target.llData = null;
    target.imgTimeLimit = null;
    target.dateTV2 = null;
    target.likeCntTV = null;
    target.commentCntTV = null;
    target.commentInputLabel = null;
    target.gifCover = null;
    target.coverTips = null;
    target.audioPlayerContainer = null;
    target.audioPlayerBar = null;
    target.locationTV = null;
    target.webTrendsLL = null;
    target.webTrendsTV = null;
    target.webTrendIconIV = null;
    target.linkBar = null;
  }
}
