/*
 * Connects the view fields of a LiveConfigAdapter.ItemHolder to the views in its row layout,
 * looking each one up by id in the source view. unbind clears those fields again, and it may run
 * only once per binding.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LiveConfigAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LiveConfigAdapter.ItemHolder target;

  public LiveConfigAdapter$ItemHolder_ViewBinding(LiveConfigAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, so either the holder gets all six
    // fields or construction fails.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTV'", TextView.class);
    target.iconIV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconIV'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.bottomLineShort = Utils.findRequiredView(source, R.id.bottom_line_short, "field 'bottomLineShort'");
    target.descriptionIV = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveConfigAdapter.ItemHolder target = this.target;
    // target is cleared before the fields are nulled, so a second call to unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.nameTV = null;
    target.iconIV = null;
    target.bottomLine = null;
    target.bottomLineShort = null;
    target.descriptionIV = null;
  }
}
