package cn.galtalor.summer.feature.maprecent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

/**
 * Finds the four choice views in the filter dialog layout and routes their clicks to the dialog's
 * methods through debounced listeners. The constructor throws if any id is missing. unbind removes
 * the listeners and may run only once.
 */
public class FilterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private FilterDialogFragment target;

  private View onlyGirlTv;
  private View onlyBoyTv;
  private View allTv;
  private View exitTv;

  public FilterDialogFragment_ViewBinding(final FilterDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string only names
    // the method in that error message.
    view = Utils.findRequiredView(source, R.id.only_girl_tv, "method 'onlyGirl'");
    onlyGirlTv = view;
    // A debounced listener ignores a click that arrives right after another debounced click, so a
    // quick double tap cannot call the choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onlyGirl();
      }
    });
    view = Utils.findRequiredView(source, R.id.only_boy_tv, "method 'onlyBoy'");
    onlyBoyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onlyBoy();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv, "method 'all'");
    allTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.all();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_tv, "method 'exit'");
    exitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exit();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    onlyGirlTv.setOnClickListener(null);
    onlyGirlTv = null;
    onlyBoyTv.setOnClickListener(null);
    onlyBoyTv = null;
    allTv.setOnClickListener(null);
    allTv = null;
    exitTv.setOnClickListener(null);
    exitTv = null;
  }
}
