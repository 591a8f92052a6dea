/*
 * Connects a HeaderHolder to the views in its header layout and later releases them. The
 * constructor looks up five required views under source by id and casts each to its field's type.
 * A missing id or a wrong type fails right there, and the quoted field name appears in the error.
 * unbind nulls the holder and each of those fields, and a second call throws
 * IllegalStateException.
 */
package cn.galtalor.summer.feature.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class HotWordsAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private HotWordsAdapter.HeaderHolder target;

  public HotWordsAdapter$HeaderHolder_ViewBinding(HotWordsAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.historyLL = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'historyLL'", LinearLayout.class);
    target.historyRV = Utils.findRequiredViewAsType(source, R.id.item_history_rv, "field 'historyRV'", RecyclerView.class);
    target.allHistoryTV = Utils.findRequiredViewAsType(source, R.id.all_history_tv, "field 'allHistoryTV'", TextView.class);
    target.hotTitleLL = Utils.findRequiredViewAsType(source, R.id.hot_title_ll, "field 'hotTitleLL'", LinearLayout.class);
    target.hotTitleTV = Utils.findRequiredViewAsType(source, R.id.hot_title_tv, "field 'hotTitleTV'", TextView.class);
  }

  @Override
  public void unbind() {
    HotWordsAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyLL = null;
    target.historyRV = null;
    target.allHistoryTV = null;
    target.hotTitleLL = null;
    target.hotTitleTV = null;
  }
}
