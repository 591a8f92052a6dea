/*
 * Binds the chat bubble holder's preview text, name label and selection marker by id, and clears
 * those fields on unbind so the holder no longer references them.
 */
package cn.galtalor.summer.feature.vip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ChooseChatBubbleAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ChooseChatBubbleAdapter.ItemHolder target;

  public ChooseChatBubbleAdapter$ItemHolder_ViewBinding(ChooseChatBubbleAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.bubbleTV = Utils.findRequiredViewAsType(source, R.id.bubble_tv, "field 'bubbleTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    // The marker is looked up as a plain View because the adapter only toggles its visibility.
    target.selectedIndicator = Utils.findRequiredView(source, R.id.selected_indicator, "field 'selectedIndicator'");
  }

  @Override
  public void unbind() {
    ChooseChatBubbleAdapter.ItemHolder target = this.target;
    // Throws on a second unbind rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleTV = null;
    target.nameTV = null;
    target.selectedIndicator = null;
  }
}
