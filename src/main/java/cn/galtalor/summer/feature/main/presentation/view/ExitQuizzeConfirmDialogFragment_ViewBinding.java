/*
 * Wires ExitQuizzeConfirmDialogFragment to its inflated layout for ButterKnife, and unbind
 * reverses all of it. The constructor looks up six views, stores five in the fragment's fields,
 * and attaches debounced click listeners that forward to the fragment's handler methods. Each
 * clickable view is also kept in a field here so unbind can detach its listener. Lookups use the
 * required variants, which fail when the layout lacks the id; the description string names the
 * field or method in the error.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ExitQuizzeConfirmDialogFragment_ViewBinding implements Unbinder {
  private ExitQuizzeConfirmDialogFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the confirm and cancel views
   * have no fragment field of their own.
   */
  private View view2131298612;

  private View view2131298611;

  private View view2131298336;

  private View view2131296672;

  private View view2131296582;

  @UiThread
  public ExitQuizzeConfirmDialogFragment_ViewBinding(final ExitQuizzeConfirmDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up the id and casts to the given class, failing with the
    // description if either step fails.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast into the
    // field, then stored here for unbind.
    view = Utils.findRequiredView(source, R.id.too_many_friends_tv, "field 'tooManyFriendsTV' and method 'tooManyFriendsClicked'");
    target.tooManyFriendsTV = Utils.castView(view, R.id.too_many_friends_tv, "field 'tooManyFriendsTV'", TextView.class);
    view2131298612 = view;
    // DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tooManyFriendsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.too_busy_tv, "field 'tooBusyTV' and method 'tooBusyClicked'");
    target.tooBusyTV = Utils.castView(view, R.id.too_busy_tv, "field 'tooBusyTV'", TextView.class);
    view2131298611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tooBusyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_tv, "field 'sendMessageTV' and method 'sendMessageClicked'");
    target.sendMessageTV = Utils.castView(view, R.id.send_message_tv, "field 'sendMessageTV'", TextView.class);
    view2131298336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendMessageClicked();
      }
    });
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    // Confirm and cancel are found only to attach listeners; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExitQuizzeConfirmDialogFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not touch those views
    // once unbind has run.
    target.titleTV = null;
    target.tooManyFriendsTV = null;
    target.tooBusyTV = null;
    target.sendMessageTV = null;
    target.inputET = null;

    // Clearing each listener drops the anonymous listeners' reference to target, so the views no
    // longer hold the fragment.
    view2131298612.setOnClickListener(null);
    view2131298612 = null;
    view2131298611.setOnClickListener(null);
    view2131298611 = null;
    view2131298336.setOnClickListener(null);
    view2131298336 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
