/*
 * Binds MyVIPFragment's level text view by id and attaches debounced click listeners to the gift
 * and level rows, which call onMyGiftClicked and onMyLevelClicked. unbind clears the text field
 * and both listeners, and throws if called a second time.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MyVIPFragment_ViewBinding implements Unbinder {
  private MyVIPFragment target;

  private View mineGiftLl;

  private View mineLevelLl;

  public MyVIPFragment_ViewBinding(final MyVIPFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if mine_level_tv is absent or not a TextView, naming the field in the
    // error.
    target.levelTV = Utils.findRequiredViewAsType(source, R.id.mine_level_tv, "field 'levelTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_gift_ll, "method 'onMyGiftClicked'");
    // Row views are held only so unbind can remove their listeners.
    mineGiftLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyGiftClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_level_ll, "method 'onMyLevelClicked'");
    mineLevelLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyLevelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyVIPFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelTV = null;

    mineGiftLl.setOnClickListener(null);
    mineGiftLl = null;
    mineLevelLl.setOnClickListener(null);
    mineLevelLl = null;
  }
}
