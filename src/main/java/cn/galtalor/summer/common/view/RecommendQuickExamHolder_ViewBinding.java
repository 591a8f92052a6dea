/*
 * Copies the icon, button, title, paper container and bottom views of a RecommendQuickExamHolder
 * out of its layout, looking each up by resource id and checking its type where the field needs
 * one. unbind nulls all five fields and the target, so a second unbind throws
 * IllegalStateException instead of running twice.
 */
package cn.galtalor.summer.common.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class RecommendQuickExamHolder_ViewBinding implements Unbinder {
  private RecommendQuickExamHolder target;

  public RecommendQuickExamHolder_ViewBinding(RecommendQuickExamHolder target, View source) {
    this.target = target;

    target.iconIV = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIV'", ImageView.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    // paperLL must be a LinearLayout, because bindPaper adds and removes question rows in it.
    target.paperLL = Utils.findRequiredViewAsType(source, R.id.paper_ll, "field 'paperLL'", LinearLayout.class);
    // Looked up without a type check, since the field only needs a plain View whose visibility is
    // toggled.
    target.nearbyLL = Utils.findRequiredView(source, R.id.nearby_bottom_ll, "field 'nearbyLL'");
  }

  @Override
  public void unbind() {
    RecommendQuickExamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIV = null;
    target.moreTV = null;
    target.titleTV = null;
    target.paperLL = null;
    target.nearbyLL = null;
  }
}
