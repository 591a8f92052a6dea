/*
 * Binds MainWallFragment's view fields to views looked up by id in the given layout, and sends
 * clicks on the two menu icons and the two floating buttons to the fragment's handler methods
 * through ButterKnife's debouncing click listener. Each clicked view is also kept here so that
 * unbind can detach its listener. unbind clears every bound field and listener and empties target,
 * so a second call throws.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainWallFragment_ViewBinding implements Unbinder {
  private MainWallFragment target;

  /**
   * Each clicked view is kept only so unbind can remove its listener later.
   */
  private View leftMenuView;

  private View rightMenuView;

  private View upWallFabView;

  private View createRoomView;

  public MainWallFragment_ViewBinding(final MainWallFragment target, View source) {
    this.target = target;

    View view;
    // Lookups are required: an id absent from the layout, or a view of another type, throws
    // instead of leaving the field null.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.left_menu_iv, "field 'leftMenu' and method 'onLeftMenuClicked'");
    target.leftMenu = Utils.castView(view, R.id.left_menu_iv, "field 'leftMenu'", ImageView.class);
    leftMenuView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_menu_iv, "field 'rightMenu' and method 'onRightMenuClicked'");
    target.rightMenu = Utils.castView(view, R.id.right_menu_iv, "field 'rightMenu'", ImageView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.up_wall_fab, "field 'fab_btn' and method 'onUpWallFabClicked'");
    target.fab_btn = Utils.castView(view, R.id.up_wall_fab, "field 'fab_btn'", FloatingActionButton.class);
    upWallFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpWallFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_create_room, "field 'imgCreateRoom' and method 'onCreateRoomClicked'");
    target.imgCreateRoom = Utils.castView(view, R.id.img_create_room, "field 'imgCreateRoom'", FloatingActionButton.class);
    createRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateRoomClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainWallFragment target = this.target;
    // Once target is cleared, a repeated unbind fails here before it touches the listener
    // references, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mMagicIndicator = null;
    target.leftMenu = null;
    target.rightMenu = null;
    target.fab_btn = null;
    target.imgCreateRoom = null;

    leftMenuView.setOnClickListener(null);
    leftMenuView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    upWallFabView.setOnClickListener(null);
    upWallFabView = null;
    createRoomView.setOnClickListener(null);
    createRoomView = null;
  }
}
