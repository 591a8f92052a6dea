/*
 * Binds the nickname, date, title and description text views and the gender icon of a
 * NearbyActListAdapter.ItemHolder from its inflated row. The constructor fills each field by id
 * with a type check, so a missing or wrongly typed view fails at once. unbind nulls the same five
 * fields.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class NearbyActListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NearbyActListAdapter.ItemHolder target;

  @UiThread
  public NearbyActListAdapter$ItemHolder_ViewBinding(NearbyActListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field so that the error message points to the view that was missing.
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.descriptionTV = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTV'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
  }

  @Override
  public void unbind() {
    NearbyActListAdapter.ItemHolder target = this.target;
    // The target reference is cleared first, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameTV = null;
    target.dateTV = null;
    target.titleTV = null;
    target.descriptionTV = null;
    target.imgGender = null;
  }
}
