/*
 * Wires the apply form's views into the fragment, and keeps its own reference to the submit view
 * so unbind can detach the click listener.
 */
package cn.galtalor.summer.feature.groupchat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

/**
 * Binds the reason field and the submit button, whose clicks go to onSubmitClicked.
 */
public class GroupApplyFragment_ViewBinding implements Unbinder {
  private GroupApplyFragment target;

  private View submitTvView;

  public GroupApplyFragment_ViewBinding(final GroupApplyFragment target, View source) {
    this.target = target;

    View view;
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
    // One lookup serves both the submitTV field and the click handler, as the message names both.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTV' and method 'onSubmitClicked'");
    target.submitTV = Utils.castView(view, R.id.submit_tv, "field 'submitTV'", TextView.class);
    submitTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onSubmitClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descET = null;
    target.submitTV = null;

    // The anonymous listener captures target; clearing it stops the view from holding the
    // fragment.
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
