/*
 * Connects a HeadHolder to its header layout. The constructor finds three TextViews and one plain
 * View by id and stores them in the holder, and unbind nulls them again. The holder's constructor
 * relies on typeLL being set here before it hides that view.
 */
package cn.galtalor.summer.feature.login.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterQuestionAdapter$HeadHolder_ViewBinding implements Unbinder {
  private RegisterQuestionAdapter.HeadHolder target;

  @UiThread
  public RegisterQuestionAdapter$HeadHolder_ViewBinding(RegisterQuestionAdapter.HeadHolder target,
      View source) {
    this.target = target;

    target.readerTV = Utils.findRequiredViewAsType(source, R.id.paper_reader_tv, "field 'readerTV'", TextView.class);
    target.answerTV = Utils.findRequiredViewAsType(source, R.id.paper_awnser_tv, "field 'answerTV'", TextView.class);
    target.warnTV = Utils.findRequiredViewAsType(source, R.id.quizze_comment, "field 'warnTV'", TextView.class);
    // Uses findRequiredView without a type check, since typeLL is declared as a plain View.
    target.typeLL = Utils.findRequiredView(source, R.id.paper_type_ll, "field 'typeLL'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterQuestionAdapter.HeadHolder target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readerTV = null;
    target.answerTV = null;
    target.warnTV = null;
    target.typeLL = null;
  }
}
