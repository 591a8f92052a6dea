/*
 * Butter Knife view binding that assigns the score TextView (id score_tv) to the holder and clears
 * it on unbind. Unbinding twice throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallScoreAdapter$ItemHolder_ViewBinding implements Unbinder {
  private WallScoreAdapter.ItemHolder target;

  public WallScoreAdapter$ItemHolder_ViewBinding(WallScoreAdapter.ItemHolder target, View source) {
    this.target = target;

    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTV'", TextView.class);
  }

  @Override
  public void unbind() {
    WallScoreAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTV = null;
  }
}
