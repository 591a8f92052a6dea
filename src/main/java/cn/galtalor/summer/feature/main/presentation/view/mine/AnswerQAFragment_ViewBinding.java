/*
 * Butter Knife binding that fills three AnswerQAFragment view fields from the layout and nulls
 * them on unbind; it binds no click handlers.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.EditTextInScrollView;

public class AnswerQAFragment_ViewBinding implements Unbinder {
  private AnswerQAFragment target;

  @UiThread
  public AnswerQAFragment_ViewBinding(AnswerQAFragment target, View source) {
    this.target = target;

    target.tipsTV = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTV'", TextView.class);
    // contentET has to be an EditTextInScrollView in the layout; findRequiredViewAsType throws if
    // the view is missing or of another type.
    target.contentET = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentET'", EditTextInScrollView.class);
    target.wordsNumTV = Utils.findRequiredViewAsType(source, R.id.remain_words_num_tv, "field 'wordsNumTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQAFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTV = null;
    target.contentET = null;
    target.wordsNumTV = null;
  }
}
