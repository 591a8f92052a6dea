/*
 * Binds the sixteen child views of a QuizzeAdapter.RateHolder row (stars, note, photo, tips and
 * report link) to the holder's fields when constructed, and nulls each of them in unbind. Every
 * field assigned in the constructor is cleared in unbind, and a second unbind call fails with an
 * IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.willy.ratingbar.BaseRatingBar;

public class QuizzeAdapter$RateHolder_ViewBinding implements Unbinder {
  private QuizzeAdapter.RateHolder target;

  /**
   * Each lookup throws if its id is missing from source or, for the typed lookups, the view is of
   * another class, so RateHolder's constructor can use every field right after binding.
   */
  public QuizzeAdapter$RateHolder_ViewBinding(QuizzeAdapter.RateHolder target, View source) {
    this.target = target;

    // The cast check means the layout's rate_star_srb must be a BaseRatingBar from the rating-bar
    // library, or a subclass of it.
    target.scaleRatingBar = Utils.findRequiredViewAsType(source, R.id.rate_star_srb, "field 'scaleRatingBar'", BaseRatingBar.class);
    target.rateStarLL = Utils.findRequiredViewAsType(source, R.id.rate_star_ll, "field 'rateStarLL'", LinearLayout.class);
    target.noteET = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteET'", EditText.class);
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.empty_node_tv, "field 'emptyTV'", TextView.class);
    // Views fetched with findRequiredView, such as reportTV and the layout containers, stay plain
    // View because the adapter only sets their visibility or a click listener.
    target.reportTV = Utils.findRequiredView(source, R.id.report_tv, "field 'reportTV'");
    target.rateStarTipsTV = Utils.findRequiredViewAsType(source, R.id.rate_star_tips_tv, "field 'rateStarTipsTV'", TextView.class);
    target.addTitleTipsTV = Utils.findRequiredViewAsType(source, R.id.add_photo_title_tv, "field 'addTitleTipsTV'", TextView.class);
    target.addSubTitleLL = Utils.findRequiredView(source, R.id.add_photo_sub_title_ll, "field 'addSubTitleLL'");
    target.addPhotoLL = Utils.findRequiredView(source, R.id.add_photo_ll, "field 'addPhotoLL'");
    target.rlTips = Utils.findRequiredView(source, R.id.rl_tips, "field 'rlTips'");
    target.photoFL = Utils.findRequiredView(source, R.id.photo_fl, "field 'photoFL'");
    target.photoIV = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIV'", ImageView.class);
    target.addPhotoTipsTV = Utils.findRequiredViewAsType(source, R.id.add_photo_tips_tv, "field 'addPhotoTipsTV'", TextView.class);
    target.openPhotoTV = Utils.findRequiredViewAsType(source, R.id.open_photo_tv, "field 'openPhotoTV'", TextView.class);
    target.addNoteLL = Utils.findRequiredView(source, R.id.add_note_ll, "field 'addNoteLL'");
    target.addNoteTipsTV = Utils.findRequiredViewAsType(source, R.id.add_note_tips_tv, "field 'addNoteTipsTV'", TextView.class);
  }

  @Override
  public void unbind() {
    QuizzeAdapter.RateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind find null and throw instead of clearing twice.
    this.target = null;

    // A field added to RateHolder needs a matching lookup in the constructor and a matching null
    // here, or the holder keeps a view reference after unbinding.
    target.scaleRatingBar = null;
    target.rateStarLL = null;
    target.noteET = null;
    target.emptyTV = null;
    target.reportTV = null;
    target.rateStarTipsTV = null;
    target.addTitleTipsTV = null;
    target.addSubTitleLL = null;
    target.addPhotoLL = null;
    target.rlTips = null;
    target.photoFL = null;
    target.photoIV = null;
    target.addPhotoTipsTV = null;
    target.openPhotoTV = null;
    target.addNoteLL = null;
    target.addNoteTipsTV = null;
  }
}
