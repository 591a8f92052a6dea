/*
 * Wires the views of the VIP pay guide fragment's layout to the fragment with ButterKnife. The
 * constructor looks up six views into the fragment's fields and puts a debounced click listener on
 * sixteen views, each of which calls one handler method on the fragment. The views that carry
 * listeners are also kept in this object's own fields, because the fragment holds no reference to
 * most of them and unbind needs them to detach the listeners. The constructor must run after the
 * layout has been inflated into source. Unbind must be called once, when the fragment's views go
 * away, and a second call throws.
 */
package cn.galtalor.summer.feature.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VIPPayGuideFragment_ViewBinding implements Unbinder {
  private VIPPayGuideFragment target;

  /**
   * Kept so that unbind can remove the listener. The same view object is also stored in the
   * fragment's vipBtnTV.
   */
  private View vipBtnView;

  private View bottomVipBtnView;

  /**
   * Views that have a handler but no fragment field, like this one, can be reached only through
   * these fields.
   */
  private View backIvView;

  private View menuTvView;

  private View freeOpenVipView;

  private View vipRights1View;

  private View vipRights2View;

  private View vipRights3View;

  private View vipRights4View;

  private View vipRights5View;

  private View vipRights6View;

  private View vipRights7View;

  private View vipRights8View;

  private View themeAvatarView;

  private View themeChatView;

  private View themeBarView;

  /**
   * Every lookup is by id in source. A missing id throws IllegalStateException with the quoted
   * field or method description in its message, so a layout that lacks any of these ids fails at
   * bind time rather than on a later click.
   */
  public VIPPayGuideFragment_ViewBinding(final VIPPayGuideFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the class, so a view of the wrong type throws
    // IllegalStateException naming the field.
    target.headerBgIV = Utils.findRequiredViewAsType(source, R.id.header_bg_iv, "field 'headerBgIV'", ImageView.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
    // A view that is both a field and a click target is looked up once, then cast with castView,
    // so the field and the listener share one view object.
    view = Utils.findRequiredView(source, R.id.vip_btn_tv, "field 'vipBtnTV' and method 'onVipBtnClicked'");
    target.vipBtnTV = Utils.castView(view, R.id.vip_btn_tv, "field 'vipBtnTV'", TextView.class);
    vipBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the reset posted by the last
    // accepted click has run. Its flag is shared by all of these listeners, so a quick double tap,
    // or a tap on a second view right after the first, reaches only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipBtnClicked();
      }
    });
    target.vipIV = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIV'", ImageView.class);
    target.vipDescTV = Utils.findRequiredViewAsType(source, R.id.vip_desc_tv, "field 'vipDescTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_vip_btn_tv, "field 'vipBottomBtnTV' and method 'onBottomVipBtnClicked'");
    target.vipBottomBtnTV = Utils.castView(view, R.id.bottom_vip_btn_tv, "field 'vipBottomBtnTV'", TextView.class);
    bottomVipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomVipBtnClicked();
      }
    });
    // From here on, the views carry only a handler. The error description names just the method,
    // and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'goback'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_tv, "method 'onMenuClicked'");
    menuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_open_vip, "method 'onClickFreeOpenVip'");
    freeOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFreeOpenVip();
      }
    });
    // The eight rights rows, vip_rights_1_ll through vip_rights_8_ll, each call their own numbered
    // handler. Adding a row takes a new id, a field, a listener block and a matching pair of lines
    // in unbind.
    view = Utils.findRequiredView(source, R.id.vip_rights_1_ll, "method 'onVipRights1Clicked'");
    vipRights1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipRights1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_rights_2_ll, "method 'onVipRights2Clicked'");
    vipRights2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipRights2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_rights_3_ll, "method 'onVipRights3Clicked'");
    vipRights3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipRights3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_rights_4_ll, "method 'onVipRights4Clicked'");
    vipRights4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipRights4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_rights_5_ll, "method 'onVipRights5Clicked'");
    vipRights5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipRights5Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_rights_6_ll, "method 'onVipRights6Clicked'");
    vipRights6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipRights6Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_rights_7_ll, "method 'onVipRights7Clicked'");
    vipRights7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipRights7Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_rights_8_ll, "method 'onVipRights8Clicked'");
    vipRights8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipRights8Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_avatar_tv, "method 'onThemeAvatarClicked'");
    themeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThemeAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_chat_tv, "method 'onThemeChatClicked'");
    themeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThemeChatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_bar_tv, "method 'onThemeBarClicked'");
    themeBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThemeBarClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VIPPayGuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so the fragment stops holding the old view hierarchy.
    target.headerBgIV = null;
    target.avatarIV = null;
    target.vipBtnTV = null;
    target.vipIV = null;
    target.vipDescTV = null;
    target.vipBottomBtnTV = null;

    // Each listener is removed before its view field is nulled. The anonymous listener holds the
    // fragment through target, so leaving it attached would keep the fragment reachable from the
    // view.
    vipBtnView.setOnClickListener(null);
    vipBtnView = null;
    bottomVipBtnView.setOnClickListener(null);
    bottomVipBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    menuTvView.setOnClickListener(null);
    menuTvView = null;
    freeOpenVipView.setOnClickListener(null);
    freeOpenVipView = null;
    vipRights1View.setOnClickListener(null);
    vipRights1View = null;
    vipRights2View.setOnClickListener(null);
    vipRights2View = null;
    vipRights3View.setOnClickListener(null);
    vipRights3View = null;
    vipRights4View.setOnClickListener(null);
    vipRights4View = null;
    vipRights5View.setOnClickListener(null);
    vipRights5View = null;
    vipRights6View.setOnClickListener(null);
    vipRights6View = null;
    vipRights7View.setOnClickListener(null);
    vipRights7View = null;
    vipRights8View.setOnClickListener(null);
    vipRights8View = null;
    themeAvatarView.setOnClickListener(null);
    themeAvatarView = null;
    themeChatView.setOnClickListener(null);
    themeChatView = null;
    themeBarView.setOnClickListener(null);
    themeBarView = null;
  }
}
