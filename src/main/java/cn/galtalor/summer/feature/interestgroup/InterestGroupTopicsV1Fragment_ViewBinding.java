/*
 * Binds the fragment's view fields to views looked up by id in the inflated layout and routes
 * clicks on the floating button to onFabClicked. The constructor does every lookup and wiring
 * step; unbind clears each field and the click listener, and may run only once per binding.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InterestGroupTopicsV1Fragment_ViewBinding implements Unbinder {
  private InterestGroupTopicsV1Fragment target;

  private View view2131296917;

  public InterestGroupTopicsV1Fragment_ViewBinding(final InterestGroupTopicsV1Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // field description is used in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.followCountTV = Utils.findRequiredViewAsType(source, R.id.follow_count, "field 'followCountTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTV'", TextView.class);
    target.moreTV = Utils.findRequiredViewAsType(source, R.id.more, "field 'moreTV'", TextView.class);
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerIV'", ImageView.class);
    target.followTV = Utils.findRequiredViewAsType(source, R.id.follow, "field 'followTV'", TextView.class);
    target.thumbList = Utils.findRequiredViewAsType(source, R.id.thumb_list, "field 'thumbList'", RecyclerView.class);
    // The view is kept so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.fab_btn, "method 'onFabClicked'");
    view2131296917 = view;
    // A debouncing listener ignores rapid repeat taps, so one burst of clicks opens the publish
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InterestGroupTopicsV1Fragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.appBarLayout = null;
    target.mMagicIndicator = null;
    target.titleTV = null;
    target.followCountTV = null;
    target.contentTV = null;
    target.moreTV = null;
    target.bannerIV = null;
    target.followTV = null;
    target.thumbList = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
