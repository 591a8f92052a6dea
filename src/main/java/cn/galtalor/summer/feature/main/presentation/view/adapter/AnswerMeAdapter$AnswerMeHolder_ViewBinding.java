/*
 * Links an answer row holder to its avatar image, nickname text and status text by id within the
 * row view, and clears those three fields again on unbind.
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

public class AnswerMeAdapter$AnswerMeHolder_ViewBinding implements Unbinder {
  private AnswerMeAdapter.AnswerMeHolder target;

  @UiThread
  public AnswerMeAdapter$AnswerMeHolder_ViewBinding(AnswerMeAdapter.AnswerMeHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has the wrong type; the
    // string names the field in that error.
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.answer_avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nicknameTV = Utils.findRequiredViewAsType(source, R.id.answer_nickname_tv, "field 'nicknameTV'", TextView.class);
    target.statusTV = Utils.findRequiredViewAsType(source, R.id.answer_status_tv, "field 'statusTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerMeAdapter.AnswerMeHolder target = this.target;
    // The target is cleared before the fields, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.nicknameTV = null;
    target.statusTV = null;
  }
}
