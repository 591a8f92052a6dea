/*
 * Connects a DormitoryMainFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches debounced click listeners that call
 * the fragment's handler methods. unbind reverses this by clearing the fields and listeners, and
 * it can succeed only once.
 */
package cn.galtalor.summer.feature.dormitory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class DormitoryMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private DormitoryMainFragment target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131296511;

  private View view2131298423;

  private View view2131297557;

  private View view2131296470;

  public DormitoryMainFragment_ViewBinding(final DormitoryMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.dormitoryBuildingBgTV = Utils.findRequiredViewAsType(source, R.id.dormitory_building_bg_iv, "field 'dormitoryBuildingBgTV'", ImageView.class);
    target.f3lTV = Utils.findRequiredViewAsType(source, R.id.floor_3_left_tv, "field 'f3lTV'", TextView.class);
    target.f3rTV = Utils.findRequiredViewAsType(source, R.id.floor_3_right_tv, "field 'f3rTV'", TextView.class);
    target.f4lTV = Utils.findRequiredViewAsType(source, R.id.floor_4_left_tv, "field 'f4lTV'", TextView.class);
    target.f4rTV = Utils.findRequiredViewAsType(source, R.id.floor_4_right_tv, "field 'f4rTV'", TextView.class);
    target.f5lTV = Utils.findRequiredViewAsType(source, R.id.floor_5_left_tv, "field 'f5lTV'", TextView.class);
    target.f5rTV = Utils.findRequiredViewAsType(source, R.id.floor_5_right_tv, "field 'f5rTV'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.bonus_detail_tv, "field 'bonnusDetailTV' and method 'onBonusDetailClicked'");
    target.bonnusDetailTV = Utils.castView(view, R.id.bonus_detail_tv, "field 'bonnusDetailTV'", TextView.class);
    view2131296511 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBonusDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_tv, "field 'signTV' and method 'onSignClicked'");
    target.signTV = Utils.castView(view, R.id.sign_tv, "field 'signTV'", TextView.class);
    view2131298423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignClicked();
      }
    });
    target.signDescTV = Utils.findRequiredViewAsType(source, R.id.sign_desc_tv, "field 'signDescTV'", TextView.class);
    target.mainChatBoxLL = Utils.findRequiredView(source, R.id.main_chat_box_ll, "field 'mainChatBoxLL'");
    target.womanIV = Utils.findRequiredView(source, R.id.woman_iv, "field 'womanIV'");
    // menu_tv and back_iv are bound only for clicks; the fragment keeps no field for either.
    view = Utils.findRequiredView(source, R.id.menu_tv, "method 'onMenuClicked'");
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'goback'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  public void unbind() {
    DormitoryMainFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dormitoryBuildingBgTV = null;
    target.f3lTV = null;
    target.f3rTV = null;
    target.f4lTV = null;
    target.f4rTV = null;
    target.f5lTV = null;
    target.f5rTV = null;
    target.bonnusDetailTV = null;
    target.signTV = null;
    target.signDescTV = null;
    target.mainChatBoxLL = null;
    target.womanIV = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131298423.setOnClickListener(null);
    view2131298423 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
