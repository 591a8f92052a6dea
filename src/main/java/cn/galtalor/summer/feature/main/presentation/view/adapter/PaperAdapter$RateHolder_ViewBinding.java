/*
 * Ties a PaperAdapter RateHolder to the rating row's views. The constructor finds the rating bar,
 * the note text field, the photo container, image and labels, and the note container and label by
 * id in the row view, and stores each in the matching holder field. RateHolder's constructor uses
 * addSubTitleLL right after binding, so that field must be assigned here. unbind releases every
 * field and may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.willy.ratingbar.BaseRatingBar;

public class PaperAdapter$RateHolder_ViewBinding implements Unbinder {
  private PaperAdapter.RateHolder target;

  @UiThread
  public PaperAdapter$RateHolder_ViewBinding(PaperAdapter.RateHolder target, View source) {
    this.target = target;

    // If a view is missing from the layout, or is of a different type than the field, this lookup
    // throws with the field named in the message.
    target.rateStarSRB = Utils.findRequiredViewAsType(source, R.id.rate_star_srb, "field 'rateStarSRB'", BaseRatingBar.class);
    target.noteET = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteET'", EditText.class);
    target.rateStarTipsTV = Utils.findRequiredViewAsType(source, R.id.rate_star_tips_tv, "field 'rateStarTipsTV'", TextView.class);
    target.addPhotoLL = Utils.findRequiredView(source, R.id.add_photo_ll, "field 'addPhotoLL'");
    target.photoFL = Utils.findRequiredView(source, R.id.photo_fl, "field 'photoFL'");
    target.photoIV = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIV'", ImageView.class);
    target.addPhotoTipsTV = Utils.findRequiredViewAsType(source, R.id.add_photo_tips_tv, "field 'addPhotoTipsTV'", TextView.class);
    target.addTitleTipsTV = Utils.findRequiredViewAsType(source, R.id.add_photo_title_tv, "field 'addTitleTipsTV'", TextView.class);
    target.addSubTitleLL = Utils.findRequiredView(source, R.id.add_photo_sub_title_ll, "field 'addSubTitleLL'");
    target.addNoteLL = Utils.findRequiredView(source, R.id.add_note_ll, "field 'addNoteLL'");
    target.addNoteTipsTV = Utils.findRequiredViewAsType(source, R.id.add_note_tips_tv, "field 'addNoteTipsTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PaperAdapter.RateHolder target = this.target;
    // target is cleared before the fields, so the holder drops its view references and a repeated
    // call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateStarSRB = null;
    target.noteET = null;
    target.rateStarTipsTV = null;
    target.addPhotoLL = null;
    target.photoFL = null;
    target.photoIV = null;
    target.addPhotoTipsTV = null;
    target.addTitleTipsTV = null;
    target.addSubTitleLL = null;
    target.addNoteLL = null;
    target.addNoteTipsTV = null;
  }
}
