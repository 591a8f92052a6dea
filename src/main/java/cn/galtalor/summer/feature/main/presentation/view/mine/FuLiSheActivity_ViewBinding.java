/*
 * Binds FuLiSheActivity to its layout. It looks up the splash image and the bottom button by id
 * into the activity's fields and routes clicks on the button to onClickBottomButton. unbind clears
 * those fields and the listener again.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class FuLiSheActivity_ViewBinding implements Unbinder {
  private FuLiSheActivity target;

  private View bottomVipBtnView;

  public FuLiSheActivity_ViewBinding(FuLiSheActivity target) {
    // Without an explicit root, the window's decor view serves as the lookup root for the
    // activity's views.
    this(target, target.getWindow().getDecorView());
  }

  public FuLiSheActivity_ViewBinding(final FuLiSheActivity target, View source) {
    this.target = target;

    target.iv_splash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'iv_splash'", ImageView.class);
    View view;
    // One lookup serves both the field and the click listener; castView then checks that the view
    // really is a TextView and throws if not.
    view = Utils.findRequiredView(source, R.id.bottom_vip_btn_tv, "field 'bottom_vip_btn_tv' and method 'onClickBottomButton'");
    target.bottom_vip_btn_tv = Utils.castView(view, R.id.bottom_vip_btn_tv, "field 'bottom_vip_btn_tv'", TextView.class);
    bottomVipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FuLiSheActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_splash = null;
    target.bottom_vip_btn_tv = null;

    bottomVipBtnView.setOnClickListener(null);
    bottomVipBtnView = null;
  }
}
