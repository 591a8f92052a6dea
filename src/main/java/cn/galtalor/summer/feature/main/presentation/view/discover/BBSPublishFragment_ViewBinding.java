/*
 * Looks up the publish fragment's editor, title field and add-picture bar in the inflated layout
 * and assigns them to its fields. Clicks on the add-picture button are routed to onAddImage, and
 * unbind undoes all of these assignments.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.xrichtext.RichTextEditor;

public class BBSPublishFragment_ViewBinding implements Unbinder {
  private BBSPublishFragment target;

  /**
   * Kept so that unbind can remove the click listener from the add-picture button.
   */
  private View view2131296358;

  @UiThread
  public BBSPublishFragment_ViewBinding(BBSPublishFragment target, View source) {
    this.target = target;

    target.contentET = Utils.findRequiredViewAsType(source, R.id.publish_content, "field 'contentET'", RichTextEditor.class);
    target.titleET = Utils.findRequiredViewAsType(source, R.id.publish_title, "field 'titleET'", EditText.class);
    target.addPicLayout = Utils.findRequiredView(source, R.id.add_pic_layout, "field 'addPicLayout'");
    view2131296358 = Utils.findRequiredView(source, R.id.add_pic_btn, "method 'onAddImage'");
    // DebouncingOnClickListener ignores a second click delivered before the first has been
    // handled, so one tap opens one chooser.
    view2131296358.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSPublishFragment target = this.target;
    // unbind can run only once; target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.titleET = null;
    target.addPicLayout = null;

    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
