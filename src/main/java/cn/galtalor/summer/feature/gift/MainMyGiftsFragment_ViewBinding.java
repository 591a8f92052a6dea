/*
 * Copies five views out of the inflated fragment layout into MainMyGiftsFragment's fields: the
 * page indicator, the view pager and three text views. unbind() later nulls those same fields. The
 * constructor must run after the layout exists, and unbind() may run only once.
 */
package cn.galtalor.summer.feature.gift;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainMyGiftsFragment_ViewBinding implements Unbinder {
  private MainMyGiftsFragment target;

  public MainMyGiftsFragment_ViewBinding(MainMyGiftsFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name goes into that error message.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    target.tvGiftTips = Utils.findRequiredViewAsType(source, R.id.tv_gift_tips, "field 'tvGiftTips'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
  }

  @Override
  public void unbind() {
    MainMyGiftsFragment target = this.target;
    // A second call throws instead of doing nothing, so whoever owns this binder must call unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.tvGiftTips = null;
    target.tvNum = null;
    target.tvExchange = null;
  }
}
