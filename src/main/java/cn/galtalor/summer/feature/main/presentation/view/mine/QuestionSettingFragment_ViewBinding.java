/*
 * Binds a QuestionSettingFragment to its inflated layout. The constructor finds the question list,
 * the continue text, the cheat image, the tips container and the close-tips view under the source
 * view, and stores all but the last in the fragment's fields. It also attaches debounced click
 * listeners that call the fragment's handlers. unbind must follow the constructor and may run only
 * once; it clears the fragment fields and removes the three listeners.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class QuestionSettingFragment_ViewBinding implements Unbinder {
  private QuestionSettingFragment target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners later.
   */
  private View view7f0b0075;

  private View view7f0b00f1;

  private View view7f0b00a4;

  public QuestionSettingFragment_ViewBinding(final QuestionSettingFragment target, View source) {
    this.target = target;

    View view;
    target.questionRV = Utils.findRequiredViewAsType(source, R.id.mine_question_setting_rv, "field 'questionRV'", RecyclerView.class);
    // One lookup serves both the field and the click handler. The description string names both,
    // so a missing view's error points at each.
    view = Utils.findRequiredView(source, R.id.mine_question_setting_continue_tv, "field 'continueTV' and method 'onContinueClicked'");
    target.continueTV = Utils.castView(view, R.id.mine_question_setting_continue_tv, "field 'continueTV'", TextView.class);
    view7f0b0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.paper_cheat_iv, "field 'cheatIV' and method 'onCheatIVClicked'");
    target.cheatIV = Utils.castView(view, R.id.paper_cheat_iv, "field 'cheatIV'", ImageView.class);
    view7f0b00f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheatIVClicked();
      }
    });
    // tipsLL is stored as a plain View, so no cast check applies to it.
    target.tipsLL = Utils.findRequiredView(source, R.id.tips_ll, "field 'tipsLL'");
    // The close-tips view has no fragment field; this binding holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.close_tips_iv, "method 'closeTips'");
    view7f0b00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTips();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionSettingFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionRV = null;
    target.continueTV = null;
    target.cheatIV = null;
    target.tipsLL = null;

    // Each anonymous listener captures the fragment, so it is detached before the view reference
    // is dropped.
    view7f0b0075.setOnClickListener(null);
    view7f0b0075 = null;
    view7f0b00f1.setOnClickListener(null);
    view7f0b00f1 = null;
    view7f0b00a4.setOnClickListener(null);
    view7f0b00a4 = null;
  }
}
