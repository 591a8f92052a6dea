/*
 * Binds the nine views of a user card by id into the holder's fields: avatar, name, age, tag,
 * school, button, and the close, karaoke and photo-wall icons. Unbind nulls all nine. Each lookup
 * throws an exception naming its field when the inflated layout lacks that id, so the card layout
 * must contain every one of these ids.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelfCouplingListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SelfCouplingListAdapter.ItemHolder target;

  @UiThread
  public SelfCouplingListAdapter$ItemHolder_ViewBinding(SelfCouplingListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The avatar view must be a CircleImageView, not just any ImageView, or the typed lookup
    // fails.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTV'", TextView.class);
    target.tagTV = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_tv, "field 'btn'", TextView.class);
    target.closeIV = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIV'", ImageView.class);
    target.karaokeIV = Utils.findRequiredViewAsType(source, R.id.karaoke_iv, "field 'karaokeIV'", ImageView.class);
    target.photoWallIV = Utils.findRequiredViewAsType(source, R.id.photo_wall_iv, "field 'photoWallIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfCouplingListAdapter.ItemHolder target = this.target;
    // The first unbind nulls the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nameTV = null;
    target.ageTV = null;
    target.tagTV = null;
    target.schoolTV = null;
    target.btn = null;
    target.closeIV = null;
    target.karaokeIV = null;
    target.photoWallIV = null;
  }
}
