/*
 * Fills the fragment's header, pager and indicator fields and attaches click handlers that call
 * back into the fragment for the back icon, the floating button and the search icon. The clicked
 * views are also kept in this binding's own fields, because the search icon has no field on the
 * fragment and unbind needs all three to remove their listeners. unbind clears the fragment's
 * seven view fields, then detaches and drops the three listeners.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.lucode.hackware.magicindicator.MagicIndicator;

import cn.galtalor.summer.R;

public class MainInterestGroupFragment_ViewBinding implements Unbinder {
  private MainInterestGroupFragment target;

  /**
   * Kept so unbind can remove the back icon's click listener.
   */
  private View view_back_iv;

  /**
   * search_iv is bound only for its click, so this is the binding's sole reference to it.
   */
  private View view_search_iv;

  private View view_fab_btn;

  @UiThread
  public MainInterestGroupFragment_ViewBinding(final MainInterestGroupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View; castView then checks that it is an ImageView before
    // it is stored in backIV.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIV' and method 'onBackClick'");
    target.backIV = Utils.castView(view, R.id.back_iv, "field 'backIV'", ImageView.class);
    view_back_iv = view;
    // DebouncingOnClickListener drops clicks until a reset posted to the main thread has run, so a
    // quick double tap reaches onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this listener keeps calling the same
        // fragment even after unbind nulls this.target; removing the listener in unbind is what
        // stops it.
        target.onBackClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mInterestGroupViewPager = Utils.findRequiredViewAsType(source, R.id.interest_group_view_pager, "field 'mInterestGroupViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.fab_btn, "field 'fab' and method 'onFabClicked'");
    target.fab = Utils.castView(view, R.id.fab_btn, "field 'fab'", FloatingActionButton.class);
    view_fab_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.plusIcon = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'plusIcon'", ImageView.class);
    // Bound for its click only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'goSearch'");
    view_search_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
  }

  @Override
  public void unbind() {
    MainInterestGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIV = null;
    target.title = null;
    target.mInterestGroupViewPager = null;
    target.mMagicIndicator = null;
    target.fab = null;
    target.toolbar = null;
    target.plusIcon = null;

    // These fields are non-null here because a constructed binding has set all three.
    view_back_iv.setOnClickListener(null);
    view_back_iv = null;
    view_search_iv.setOnClickListener(null);
    view_search_iv = null;
    view_fab_btn.setOnClickListener(null);
    view_fab_btn = null;
  }
}
