/*
 * Wires CreateKaraokeLyricDialogFragment to its inflated layout. The constructor looks up the four
 * input fields and the confirm and cancel views, and routes their clicks to onConfirm and
 * onCancel. The two clickable views are kept in fields so that unbind can remove their listeners.
 * unbind then clears every reference it set, so the fragment no longer holds the views.
 */
package cn.galtalor.summer.feature.karaoke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CreateKaraokeLyricDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it as the already-cleared marker.
   */
  private CreateKaraokeLyricDialogFragment target;

  private View view2131296672;

  private View view2131296582;

  @UiThread
  public CreateKaraokeLyricDialogFragment_ViewBinding(
      final CreateKaraokeLyricDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, naming the
    // field in the message.
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameET'", EditText.class);
    target.singerET = Utils.findRequiredViewAsType(source, R.id.singer_et, "field 'singerET'", EditText.class);
    target.lyricOneET = Utils.findRequiredViewAsType(source, R.id.lyric_one_et, "field 'lyricOneET'", EditText.class);
    target.lyricTwoET = Utils.findRequiredViewAsType(source, R.id.lyric_two_et, "field 'lyricTwoET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onConfirm'");
    view2131296672 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap on confirm does not start two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onCancel'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateKaraokeLyricDialogFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameET = null;
    target.singerET = null;
    target.lyricOneET = null;
    target.lyricTwoET = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
