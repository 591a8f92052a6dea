/*
 * ButterKnife binding for EditAnonymousNickDialog. The constructor assigns the dialog's two view
 * fields and attaches debounced click handlers that call its confirm and get-more-card methods.
 * unbind reverses all of this and may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class EditAnonymousNickDialog_ViewBinding implements Unbinder {
  private EditAnonymousNickDialog target;

  private View tvGetMoreRenameCardView;

  private View tvConfirmView;

  public EditAnonymousNickDialog_ViewBinding(EditAnonymousNickDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    target.tv_have_rename_card_count = Utils.findRequiredViewAsType(source, R.id.tv_have_rename_card_count, "field 'tv_have_rename_card_count'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_more_rename_card, "method 'onCancelClicked'");
    tvGetMoreRenameCardView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in rapid succession, so a double
    // tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmTvClicked'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmTvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditAnonymousNickDialog target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_nick = null;
    target.tv_have_rename_card_count = null;

    // Removing the listeners drops the anonymous handlers that hold a reference to the dialog.
    tvGetMoreRenameCardView.setOnClickListener(null);
    tvGetMoreRenameCardView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
