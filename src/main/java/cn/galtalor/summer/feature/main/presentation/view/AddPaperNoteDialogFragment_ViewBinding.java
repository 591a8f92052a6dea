/*
 * Attaches AddPaperNoteDialogFragment to its layout. The constructor looks up the required text
 * field and the cancel and confirm views, assigns the field, and attaches debounced click
 * listeners that call onCancelClicked and onConfirmTvClicked. unbind reverses this: it clears the
 * field, detaches both listeners, drops the held views, and throws if it is called a second time.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AddPaperNoteDialogFragment_ViewBinding implements Unbinder {
  private AddPaperNoteDialogFragment target;

  /**
   * Holds the view found for R.id.cancel_tv so unbind can remove its click listener.
   */
  private View view2131296582;

  /**
   * Holds the view found for R.id.confirm_tv for the same reason.
   */
  private View view2131296672;

  public AddPaperNoteDialogFragment_ViewBinding(final AddPaperNoteDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancelClicked'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirmTvClicked'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmTvClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddPaperNoteDialogFragment target = this.target;
    // target is nulled on the first unbind, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;

    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
