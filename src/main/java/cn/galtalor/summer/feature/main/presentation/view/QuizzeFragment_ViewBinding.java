/*
 * Binds QuizzeFragment's views by id into its fields and routes the pass, reject and other-user
 * clicks to the matching fragment methods through debouncing listeners. unbind nulls those fields
 * and removes the listeners; a second unbind throws IllegalStateException. Each lookup is
 * required, so a layout missing one of these ids fails in the constructor.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class QuizzeFragment_ViewBinding implements Unbinder {
  private QuizzeFragment target;

  /**
   * Kept separately because unbind nulls target.passTV before it removes this listener.
   */
  private View passTVView;

  private View rejectTVView;

  private View otherRLView;

  public QuizzeFragment_ViewBinding(final QuizzeFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type, with the quoted field name in
    // the message.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.appraise_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.appraise_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.ageTV = Utils.findRequiredViewAsType(source, R.id.appraise_age_tv, "field 'ageTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.appraise_school_tv, "field 'schoolTV'", TextView.class);
    target.bioTV = Utils.findRequiredViewAsType(source, R.id.appraise_bio_tv, "field 'bioTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.appraise_distance_tv, "field 'distanceTV'", TextView.class);
    target.singleIV = Utils.findRequiredViewAsType(source, R.id.appraise_relation_single_icon, "field 'singleIV'", ImageView.class);
    target.quizzeRV = Utils.findRequiredViewAsType(source, R.id.appraise_quizze_rv, "field 'quizzeRV'", RecyclerView.class);
    // This view is both the passTV field and a click target.
    view = Utils.findRequiredView(source, R.id.appraise_pass_tv, "field 'passTV' and method 'onPassTvClicked'");
    target.passTV = Utils.castView(view, R.id.appraise_pass_tv, "field 'passTV'", TextView.class);
    passTVView = view;
    // A debouncing listener drops a second click that arrives before the first one's frame has
    // run, so a double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.appraise_reject_tv, "field 'rejectTV' and method 'onRejectTvClicked'");
    target.rejectTV = Utils.castView(view, R.id.appraise_reject_tv, "field 'rejectTV'", TextView.class);
    rejectTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectTvClicked();
      }
    });
    // This view is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.quizze_other_rl, "method 'onOtherRLClicked'");
    otherRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherRLClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuizzeFragment target = this.target;
    // Refuses a second unbind, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.ageTV = null;
    target.schoolTV = null;
    target.bioTV = null;
    target.distanceTV = null;
    target.singleIV = null;
    target.quizzeRV = null;
    target.passTV = null;
    target.rejectTV = null;

    // Listeners are removed so the detached views hold no reference to the fragment.
    passTVView.setOnClickListener(null);
    passTVView = null;
    rejectTVView.setOnClickListener(null);
    rejectTVView = null;
    otherRLView.setOnClickListener(null);
    otherRLView = null;
  }
}
