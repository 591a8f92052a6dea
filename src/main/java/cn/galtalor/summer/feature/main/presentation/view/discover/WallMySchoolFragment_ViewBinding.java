/*
 * Attaches a WallMySchoolFragment's view fields to views found in a source view, and wires
 * debounced click listeners that forward to the fragment's handlers. The constructor does all
 * lookups and wiring in one pass, and unbind() reverses it. Four clickable views send their clicks
 * to onClickRanking: the ranking text, the up-or-down icon, the arrow, and (through
 * onClickHotCount) the manager row has its own handler. Only views that got a listener are kept in
 * the numbered view fields, so unbind() can detach those listeners. A second unbind() call throws
 * IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallMySchoolFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind(); null here means the bindings were already cleared.
   */
  private WallMySchoolFragment target;

  /**
   * Each numbered view field keeps one view that received a click listener, so unbind() can remove
   * that listener; views bound only to a fragment field are not kept here.
   */
  private View view2131298802;

  private View view2131297281;

  private View view2131296917;

  private View view2131297224;

  private View view2131297407;

  private View view2131297402;

  /**
   * Each lookup is a "required" one, so a layout missing any of these ids fails here at bind time
   * rather than later at first use.
   */
  public WallMySchoolFragment_ViewBinding(final WallMySchoolFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.tv_hot_count = Utils.findRequiredViewAsType(source, R.id.tv_hot_count, "field 'tv_hot_count'", TextView.class);
    // The description names both the field and the handler, so a failed lookup reports every use
    // of that id.
    view = Utils.findRequiredView(source, R.id.tv_school_ranking, "field 'tv_school_ranking' and method 'onClickRanking'");
    target.tv_school_ranking = Utils.castView(view, R.id.tv_school_ranking, "field 'tv_school_ranking'", TextView.class);
    view2131298802 = view;
    // A debouncing listener keeps rapid repeated taps from running the handler again before the
    // previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRanking(p0);
      }
    });
    // This icon shares onClickRanking with the ranking text; the clicked view p0 is passed on so
    // the handler can tell the sources apart.
    view = Utils.findRequiredView(source, R.id.iv_up_or_down, "field 'iv_up_or_down' and method 'onClickRanking'");
    target.iv_up_or_down = Utils.castView(view, R.id.iv_up_or_down, "field 'iv_up_or_down'", ImageView.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRanking(p0);
      }
    });
    target.ll_manage_and_invite = Utils.findRequiredViewAsType(source, R.id.ll_manage_and_invite, "field 'll_manage_and_invite'", LinearLayout.class);
    target.v_manage_and_invite = Utils.findRequiredView(source, R.id.v_manage_and_invite, "field 'v_manage_and_invite'");
    target.tv_apply_manager = Utils.findRequiredViewAsType(source, R.id.tv_apply_manager, "field 'tv_apply_manager'", TextView.class);
    target.tv_school_un_open = Utils.findRequiredViewAsType(source, R.id.tv_school_un_open, "field 'tv_school_un_open'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_btn, "field 'fab_btn' and method 'onFabClicked'");
    target.fab_btn = Utils.castView(view, R.id.fab_btn, "field 'fab_btn'", FloatingActionButton.class);
    view2131296917 = view;
    // onFabClicked takes no argument, so the clicked view is not forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClicked();
      }
    });
    target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
    // The arrow only gets a click listener and no fragment field, so only its listener reference
    // is stored.
    view = Utils.findRequiredView(source, R.id.iv_arrow, "method 'onClickRanking'");
    view2131297224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRanking(p0);
      }
    });
    // Clicks on the manager row are routed to onClickHotCount.
    view = Utils.findRequiredView(source, R.id.ll_manager, "method 'onClickHotCount'");
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHotCount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClickInvite'");
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then cleared, so a repeated unbind() hits the null check
    // and throws instead of nulling fields twice.
    WallMySchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.avatarIV = null;
    target.nameTV = null;
    target.tv_hot_count = null;
    target.tv_school_ranking = null;
    target.iv_up_or_down = null;
    target.ll_manage_and_invite = null;
    target.v_manage_and_invite = null;
    target.tv_apply_manager = null;
    target.tv_school_un_open = null;
    target.fab_btn = null;
    target.fl_container = null;

    // Listeners are detached before the references are dropped, so the views stop calling into a
    // fragment whose fields are now null.
    view2131298802.setOnClickListener(null);
    view2131298802 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
  }
}
