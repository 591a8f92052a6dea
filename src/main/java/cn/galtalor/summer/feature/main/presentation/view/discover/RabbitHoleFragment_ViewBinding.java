/*
 * Binds RabbitHoleFragment's views by id from a source view and attaches debounced click listeners
 * that call onGoHoleFabClicked and OnGoTopFabClicked. unbind clears the fields and listeners and
 * may run only once; a second call throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class RabbitHoleFragment_ViewBinding implements Unbinder {
  private RabbitHoleFragment target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View goHoleFabView;

  private View goTopFabView;

  public RabbitHoleFragment_ViewBinding(final RabbitHoleFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing or has the wrong type, so the layout must
    // contain every bound view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rabbit_hole_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rabbit_hole_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.go_hole_fab, "field 'mFab' and method 'onGoHoleFabClicked'");
    target.mFab = Utils.castView(view, R.id.go_hole_fab, "field 'mFab'", FloatingActionButton.class);
    goHoleFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGoHoleFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_top_fab, "field 'mGotTopFab' and method 'OnGoTopFabClicked'");
    target.mGotTopFab = Utils.castView(view, R.id.go_top_fab, "field 'mGotTopFab'", ImageView.class);
    goTopFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnGoTopFabClicked();
      }
    });
    target.floatingSortRG = Utils.findRequiredViewAsType(source, R.id.floating_sort_rg, "field 'floatingSortRG'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RabbitHoleFragment target = this.target;
    // target doubles as the bound flag; null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSummerSwipeRefreshLayout = null;
    target.mFab = null;
    target.mGotTopFab = null;
    target.floatingSortRG = null;

    goHoleFabView.setOnClickListener(null);
    goHoleFabView = null;
    goTopFabView.setOnClickListener(null);
    goTopFabView = null;
  }
}
