/*
 * Fills an ItemHolder's rank image, rank number, tag image and word text fields from the views
 * under source, and construction fails if an id is missing or has another type. unbind drops the
 * holder reference and nulls those four fields. Calling it again throws IllegalStateException
 * because the stored target is already null.
 */
package cn.galtalor.summer.feature.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class HotWordsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private HotWordsAdapter.ItemHolder target;

  public HotWordsAdapter$ItemHolder_ViewBinding(HotWordsAdapter.ItemHolder target, View source) {
    this.target = target;

    target.noIV = Utils.findRequiredViewAsType(source, R.id.no_iv, "field 'noIV'", ImageView.class);
    target.noTV = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTV'", TextView.class);
    target.tagIV = Utils.findRequiredViewAsType(source, R.id.tag_iv, "field 'tagIV'", ImageView.class);
    target.wordsTV = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordsTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HotWordsAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noIV = null;
    target.noTV = null;
    target.tagIV = null;
    target.wordsTV = null;
  }
}
