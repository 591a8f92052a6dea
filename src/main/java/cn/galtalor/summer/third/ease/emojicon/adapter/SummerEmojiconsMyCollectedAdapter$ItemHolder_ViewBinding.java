/*
 * Fills a collected-emoticons ItemHolder's selection mark, emoticon image and frame with views
 * looked up by id in the given source view. Each lookup fails when the id is missing or the view's
 * type differs. unbind nulls the three fields and the held target, so a second call throws
 * IllegalStateException.
 */
package cn.galtalor.summer.third.ease.emojicon.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SummerEmojiconsMyCollectedAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SummerEmojiconsMyCollectedAdapter.ItemHolder target;

  public SummerEmojiconsMyCollectedAdapter$ItemHolder_ViewBinding(
      SummerEmojiconsMyCollectedAdapter.ItemHolder target, View source) {
    this.target = target;

    target.iv_select_statue = Utils.findRequiredViewAsType(source, R.id.iv_select_statue, "field 'iv_select_statue'", ImageView.class);
    target.iv_emojicon = Utils.findRequiredViewAsType(source, R.id.iv_emojicon, "field 'iv_emojicon'", ImageView.class);
    target.item_fl = Utils.findRequiredViewAsType(source, R.id.item_fl, "field 'item_fl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SummerEmojiconsMyCollectedAdapter.ItemHolder target = this.target;
    // target doubles as the bound flag: once null, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select_statue = null;
    target.iv_emojicon = null;
    target.item_fl = null;
  }
}
