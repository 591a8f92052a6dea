/*
 * Binds the fragment's views and click handlers in the ButterKnife style. The constructor looks up
 * rv, ll_bottom_sort_buttons and tv_delete in the source view and assigns them to the fragment's
 * package-private fields. It routes clicks on tv_delete and tv_move_to_start to onClickDelete and
 * onClickMoveToStart through DebouncingOnClickListener, which drops rapid repeat clicks. unbind
 * undoes all of this once.
 */
package cn.galtalor.summer.third.ease.emojicon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SummerEmojiconsMyCollectedFragment_ViewBinding implements Unbinder {
  private SummerEmojiconsMyCollectedFragment target;

  private View tvDeleteView;
  private View tvMoveToStartView;

  public SummerEmojiconsMyCollectedFragment_ViewBinding(
      final SummerEmojiconsMyCollectedFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll_bottom_sort_buttons = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sort_buttons, "field 'll_bottom_sort_buttons'", LinearLayout.class);
    // tv_delete is looked up once as a plain View for the listener, then cast for the field.
    tvDeleteView = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClickDelete'");
    target.tv_delete = Utils.castView(tvDeleteView, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClickDelete(clickedView);
        }
      });
    tvMoveToStartView = Utils.findRequiredView(source, R.id.tv_move_to_start, "method 'onClickMoveToStart'");
    tvMoveToStartView.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClickMoveToStart(clickedView);
        }
      });
  }

  @Override
  public void unbind() {
    SummerEmojiconsMyCollectedFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ll_bottom_sort_buttons = null;
    target.tv_delete = null;

    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvMoveToStartView.setOnClickListener(null);
    tvMoveToStartView = null;
  }
}
