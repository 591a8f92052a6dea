/*
 * Connects SelectMyFriendsActivity's three view fields to the views with ids input_et, search_tv
 * and delete_iv, and sends clicks on search_tv to goSearch. The one-argument constructor searches
 * the window's decor view. unbind nulls the fields and removes the click listener, and it may run
 * only once.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectMyFriendsActivity_ViewBinding implements Unbinder {
  private SelectMyFriendsActivity target;

  private View view2131298301;

  @UiThread
  public SelectMyFriendsActivity_ViewBinding(SelectMyFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMyFriendsActivity_ViewBinding(final SelectMyFriendsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout must contain all three views.
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTV' and method 'goSearch'");
    target.searchTV = Utils.castView(view, R.id.search_tv, "field 'searchTV'", TextView.class);
    // The search view is kept so that unbind can detach the click listener from that same view.
    view2131298301 = view;
    // The debouncing listener drops a click that follows too closely after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goSearch();
      }
    });
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectMyFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputET = null;
    target.searchTV = null;
    target.deleteIV = null;

    view2131298301.setOnClickListener(null);
    view2131298301 = null;
  }
}
