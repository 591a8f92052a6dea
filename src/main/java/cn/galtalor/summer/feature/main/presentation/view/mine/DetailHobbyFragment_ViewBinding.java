/*
 * Finds the hobby editor's add button, input and list containers by id and stores them in the
 * fragment's fields. It also puts a debounced click on the add button that calls onAddTVClicked.
 * The add view is looked up once and serves as both the addTV field and the click source. unbind
 * nulls the fields, detaches the click listener and throws if called twice.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class DetailHobbyFragment_ViewBinding implements Unbinder {
  private DetailHobbyFragment target;

  private View addTvView;

  public DetailHobbyFragment_ViewBinding(final DetailHobbyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.detail_hobby_add_tv, "field 'addTV' and method 'onAddTVClicked'");
    // castView type-checks the view already found instead of searching for it again.
    target.addTV = Utils.castView(view, R.id.detail_hobby_add_tv, "field 'addTV'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTVClicked();
      }
    });
    target.inputET = Utils.findRequiredViewAsType(source, R.id.detail_hobby_input_et, "field 'inputET'", EditText.class);
    target.addedLabel = Utils.findRequiredViewAsType(source, R.id.added_label, "field 'addedLabel'", TextView.class);
    target.addedListLayout = Utils.findRequiredViewAsType(source, R.id.added_list, "field 'addedListLayout'", LinearLayout.class);
    target.hotListLayout = Utils.findRequiredViewAsType(source, R.id.hot_list, "field 'hotListLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailHobbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTV = null;
    target.inputET = null;
    target.addedLabel = null;
    target.addedListLayout = null;
    target.hotListLayout = null;

    // The listener holds target, so it is detached before the reference is dropped.
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
