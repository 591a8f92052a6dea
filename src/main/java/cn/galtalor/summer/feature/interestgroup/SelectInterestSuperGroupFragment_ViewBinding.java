/*
 * Binds the fragment's view fields to views in its inflated layout and wires the search button,
 * then clears everything on unbind. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. unbind nulls every field and detaches the click listener, and may
 * run only once per binding.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelectInterestSuperGroupFragment_ViewBinding implements Unbinder {
  private SelectInterestSuperGroupFragment target;

  private View searchTVView;

  public SelectInterestSuperGroupFragment_ViewBinding(final SelectInterestSuperGroupFragment target,
      View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mInterestGroupViewPager = Utils.findRequiredViewAsType(source, R.id.interest_group_view_pager, "field 'mInterestGroupViewPager'", ViewPager.class);
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputET'", EditText.class);
    target.deleteIV = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTV' and method 'goSearch'");
    target.searchTV = Utils.castView(view, R.id.search_tv, "field 'searchTV'", TextView.class);
    // Kept so that unbind can remove the click listener.
    searchTVView = view;
    // Debounced clicks on the search text call goSearch, the same path the keyboard search action
    // takes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goSearch();
      }
    });
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelectInterestSuperGroupFragment target = this.target;
    // Since target is cleared right after this check, a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mInterestGroupViewPager = null;
    target.inputET = null;
    target.deleteIV = null;
    target.searchTV = null;
    target.loadEmptyRL = null;
    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.flSearch = null;

    searchTVView.setOnClickListener(null);
    searchTVView = null;
  }
}
