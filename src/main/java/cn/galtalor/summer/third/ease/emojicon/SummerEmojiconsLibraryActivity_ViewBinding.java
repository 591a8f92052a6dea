/*
 * Binds the library activity's search box, search label and clear icon by view id. Taps on the
 * search label go to goSearch through a debouncing listener. unbind clears those fields and the
 * listener, and a second unbind throws IllegalStateException.
 */
package cn.galtalor.summer.third.ease.emojicon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SummerEmojiconsLibraryActivity_ViewBinding implements Unbinder {
  private SummerEmojiconsLibraryActivity target;

  private View searchTVView;

  @UiThread
  public SummerEmojiconsLibraryActivity_ViewBinding(SummerEmojiconsLibraryActivity target) {
    // Looks the views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummerEmojiconsLibraryActivity_ViewBinding(final SummerEmojiconsLibraryActivity target,
      View source) {
    this.target = target;

    View view;
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTV' and method 'goSearch'");
    target.searchTV = Utils.castView(view, R.id.search_tv, "field 'searchTV'", TextView.class);
    // The search label is also kept as a plain View so unbind can detach its click listener later.
    searchTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummerEmojiconsLibraryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputET = null;
    target.searchTV = null;
    target.deleteIV = null;

    // Removing the listener drops its reference to the activity.
    searchTVView.setOnClickListener(null);
    searchTVView = null;
  }
}
