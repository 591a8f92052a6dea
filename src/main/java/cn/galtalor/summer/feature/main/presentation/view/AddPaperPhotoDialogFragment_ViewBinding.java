/*
 * Binds AddPaperPhotoDialogFragment's seven view fields to ids in its layout and sets debounced
 * click handlers for delete, add, cancel and confirm. The delete and add views serve as both
 * fields and click targets, so each is found once, cast to its field type, and then given a
 * listener. Each clickable view is kept in its own field so unbind can detach its listener; unbind
 * also nulls every bound fragment field and throws if it runs twice.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class AddPaperPhotoDialogFragment_ViewBinding implements Unbinder {
  private AddPaperPhotoDialogFragment target;

  /**
   * Holds the delete view so unbind can detach its listener.
   */
  private View view2131296742;

  /**
   * Holds the add view for the same reason.
   */
  private View view2131296365;

  /**
   * Holds the cancel view.
   */
  private View view2131296582;

  /**
   * Holds the confirm view.
   */
  private View view2131296672;

  public AddPaperPhotoDialogFragment_ViewBinding(final AddPaperPhotoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    target.tipsIV = Utils.findRequiredViewAsType(source, R.id.tips_iv, "field 'tipsIV'", ImageView.class);
    target.addedImageIV = Utils.findRequiredViewAsType(source, R.id.added_image_iv, "field 'addedImageIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIV' and method 'onDeleteClicked'");
    // The same found view is cast to ImageView for the field and reused below for the click
    // listener.
    target.deleteIV = Utils.castView(view, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTV' and method 'onAddClicked'");
    target.addTV = Utils.castView(view, R.id.add_tv, "field 'addTV'", TextView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    // Bound as a plain View; the fragment casts its layout params to FrameLayout.LayoutParams when
    // it sets the width.
    target.contentLL = Utils.findRequiredView(source, R.id.content_ll, "field 'contentLL'");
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
    AddPaperPhotoDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.descTV = null;
    target.tipsIV = null;
    target.addedImageIV = null;
    target.deleteIV = null;
    target.addTV = null;
    target.contentLL = null;

    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
