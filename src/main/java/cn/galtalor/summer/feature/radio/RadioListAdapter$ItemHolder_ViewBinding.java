/*
 * Looks up each widget of a radio station grid item, namely the nickname, listen count, category,
 * title, banner, circular avatar and user info block, and stores it on ItemHolder. Every lookup is
 * required, so a layout missing any of these ids fails when the holder is created rather than
 * later in onBindViewHolder. unbind() nulls the same seven fields and may run only once.
 */
package cn.galtalor.summer.feature.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RadioListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private RadioListAdapter.ItemHolder target;

  public RadioListAdapter$ItemHolder_ViewBinding(RadioListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    target.listenNumTV = Utils.findRequiredViewAsType(source, R.id.listen_num_tv, "field 'listenNumTV'", TextView.class);
    target.categoryTV = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIV'", ImageView.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
    // Kept as a plain View because the adapter only sets its visibility and click listener.
    target.userInfoLL = Utils.findRequiredView(source, R.id.user_info_ll, "field 'userInfoLL'");
  }

  @Override
  public void unbind() {
    RadioListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameTV = null;
    target.listenNumTV = null;
    target.categoryTV = null;
    target.titleTV = null;
    target.bannerIV = null;
    target.avatarIV = null;
    target.userInfoLL = null;
  }
}
