/*
 * Wires the views of a QuizzeAdapter.HeadHolder: the constructor finds seven child views of the
 * header row by resource id and stores them in the holder's fields, and unbind releases them
 * again. Binding and unbinding are paired, so unbind may run only once per binding.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class QuizzeAdapter$HeadHolder_ViewBinding implements Unbinder {
  private QuizzeAdapter.HeadHolder target;

  /**
   * Utils.findRequiredViewAsType throws if an id is absent from source or the view has another
   * class, so a layout lacking any of these ids fails at binding rather than later with a null
   * field; the quoted field name only feeds that error message.
   */
  public QuizzeAdapter$HeadHolder_ViewBinding(QuizzeAdapter.HeadHolder target, View source) {
    this.target = target;

    target.readerTV = Utils.findRequiredViewAsType(source, R.id.paper_reader_tv, "field 'readerTV'", TextView.class);
    target.answerTV = Utils.findRequiredViewAsType(source, R.id.paper_awnser_tv, "field 'answerTV'", TextView.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.quizze_get_score, "field 'scoreTV'", TextView.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.quizze_comment, "field 'commentTV'", TextView.class);
    target.passIV = Utils.findRequiredViewAsType(source, R.id.quizze_pass_iv, "field 'passIV'", ImageView.class);
    target.failIV = Utils.findRequiredViewAsType(source, R.id.quizze_fail_iv, "field 'failIV'", ImageView.class);
    // typeLL is fetched as a plain View with no class check, since the holder only changes its
    // visibility.
    target.typeLL = Utils.findRequiredView(source, R.id.paper_type_ll, "field 'typeLL'");
  }

  @Override
  public void unbind() {
    QuizzeAdapter.HeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind finds null and throws instead of
    // clearing twice.
    this.target = null;

    target.readerTV = null;
    target.answerTV = null;
    target.scoreTV = null;
    target.commentTV = null;
    target.passIV = null;
    target.failIV = null;
    target.typeLL = null;
  }
}
