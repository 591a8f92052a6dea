/*
 * Connects KaraokeDetailFragment to its layout. The constructor fills the fragment's tab, pager,
 * app bar, header text and lyric fields from the inflated view. It also routes clicks on the back
 * and mic views to onBackClick and onFabClicked. Those two views are held here so that unbind can
 * detach their listeners and then null every field it set on the fragment. If any required id is
 * missing from the layout, the constructor throws.
 */
package cn.galtalor.summer.feature.karaoke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class KaraokeDetailFragment_ViewBinding implements Unbinder {
  private KaraokeDetailFragment target;

  private View view2131296470;

  private View view2131297567;

  @UiThread
  public KaraokeDetailFragment_ViewBinding(final KaraokeDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // toolbarShadow and lyricLL are plain Views, so no type check is made for them.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    // back_iv is both the backIV field and a click source; castView then checks that it is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIV' and method 'onBackClick'");
    target.backIV = Utils.castView(view, R.id.back_iv, "field 'backIV'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.lyricLL = Utils.findRequiredView(source, R.id.lyric_ll, "field 'lyricLL'");
    target.lyricOneTV = Utils.findRequiredViewAsType(source, R.id.lyric_one_tv, "field 'lyricOneTV'", TextView.class);
    target.lyricTwoTV = Utils.findRequiredViewAsType(source, R.id.lyric_two_tv, "field 'lyricTwoTV'", TextView.class);
    target.nameAndSingerTV = Utils.findRequiredViewAsType(source, R.id.name_and_singer_tv, "field 'nameAndSingerTV'", TextView.class);
    // The mic view is only a click source; no field on the fragment keeps it.
    view = Utils.findRequiredView(source, R.id.mic_iv, "method 'onFabClicked'");
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KaraokeDetailFragment target = this.target;
    // Throws on a second unbind, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.appBarLayout = null;
    target.title = null;
    target.toolbarShadow = null;
    target.backIV = null;
    target.lyricLL = null;
    target.lyricOneTV = null;
    target.lyricTwoTV = null;
    target.nameAndSingerTV = null;

    // The listeners are removed before the references are dropped, so the views no longer hold
    // listeners that point at the fragment.
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
  }
}
