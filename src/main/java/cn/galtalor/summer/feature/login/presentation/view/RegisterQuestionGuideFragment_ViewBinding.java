/*
 * Binds the question-guide fragment's image and its two buttons from the layout, and routes their
 * clicks to onConfirmClicked and onLaterTVClicked through debouncing listeners. unbind detaches
 * both listeners, nulls the fragment's fields and throws if it is called again.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RegisterQuestionGuideFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value is how a repeated unbind is detected.
   */
  private RegisterQuestionGuideFragment target;

  private View view2131298113;

  private View view2131297306;

  public RegisterQuestionGuideFragment_ViewBinding(final RegisterQuestionGuideFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id or holds a different view
    // type.
    target.titleIV = Utils.findRequiredViewAsType(source, R.id.register_question_iv, "field 'titleIV'", ImageView.class);
    // The next button reaches onConfirmClicked, which tells the host the guide is completed.
    view = Utils.findRequiredView(source, R.id.register_question_next_tv, "field 'nextTV' and method 'onConfirmClicked'");
    target.nextTV = Utils.castView(view, R.id.register_question_next_tv, "field 'nextTV'", TextView.class);
    view2131298113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    // The later button reaches onLaterTVClicked through its own debouncing listener.
    view = Utils.findRequiredView(source, R.id.later_tv, "field 'laterTV' and method 'onLaterTVClicked'");
    target.laterTV = Utils.castView(view, R.id.later_tv, "field 'laterTV'", TextView.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterTVClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterQuestionGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIV = null;
    target.nextTV = null;
    target.laterTV = null;

    // Both saved button views have their listeners removed, so no click reaches the released
    // fragment.
    view2131298113.setOnClickListener(null);
    view2131298113 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
  }
}
