/*
 * Looks up the fragment's two filter radio groups and its confirm view in the given root view,
 * stores the groups on the fragment, and routes confirm taps to target.confirm() through a
 * debouncing listener that drops rapid repeat taps. unbind() may run only once: it nulls the
 * fragment's fields and detaches the listener, and a second call throws.
 */
package cn.galtalor.summer.feature.radar;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RadarFilterDialogFragment_ViewBinding implements Unbinder {
  private RadarFilterDialogFragment target;

  /**
   * Held here because the fragment has no field for the confirm view, so unbind() can still remove
   * its click listener.
   */
  private View view2131296943;

  public RadarFilterDialogFragment_ViewBinding(final RadarFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.genderRG = Utils.findRequiredViewAsType(source, R.id.filter_gender, "field 'genderRG'", RadioGroup.class);
    target.statusRG = Utils.findRequiredViewAsType(source, R.id.filter_relationship_status, "field 'statusRG'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.filter_confirm_tv, "method 'confirm'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    RadarFilterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderRG = null;
    target.statusRG = null;

    view2131296943.setOnClickListener(null);
    view2131296943 = null;
  }
}
