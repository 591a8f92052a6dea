/*
 * Connects an ItemHolder to its row views. The constructor finds the delete icon and the word text
 * by id in the given source view and stores them in the holder's fields. unbind clears those
 * fields and can run only once per binding.
 */
package cn.galtalor.summer.feature.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SearchHistoryAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.ItemHolder target;

  @UiThread
  public SearchHistoryAdapter$ItemHolder_ViewBinding(SearchHistoryAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
    target.wordsTV = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'wordsTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.ItemHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteIV = null;
    target.wordsTV = null;
  }
}
