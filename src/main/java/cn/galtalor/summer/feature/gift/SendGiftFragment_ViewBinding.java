/*
 * Binds SendGiftFragment's avatar, title, greeting field, pager, anonymous switch and page
 * indicator, and sends clicks on the send area to onSubmitClicked. unbind() nulls the fields and
 * removes that click listener.
 */
package cn.galtalor.summer.feature.gift;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.gift.indicator.CirclePageIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

public class SendGiftFragment_ViewBinding implements Unbinder {
  private SendGiftFragment target;

  /**
   * Kept in a field so that unbind can detach the listener it sets.
   */
  private View sendLl;

  public SendGiftFragment_ViewBinding(final SendGiftFragment target, View source) {
    this.target = target;

    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", CircleImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.greetingsET = Utils.findRequiredViewAsType(source, R.id.greetings_et, "field 'greetingsET'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.anonymousSC = Utils.findRequiredViewAsType(source, R.id.anonymous_sc, "field 'anonymousSC'", SwitchCompat.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    // The quoted text names the method, not a field, and appears in the error if the view is
    // missing.
    View view = Utils.findRequiredView(source, R.id.send_ll, "method 'onSubmitClicked'");
    sendLl = view;
    // A debouncing listener drops rapid repeat taps, so a double tap opens the confirm dialog only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIV = null;
    target.titleTV = null;
    target.greetingsET = null;
    target.viewPager = null;
    target.anonymousSC = null;
    target.indicator = null;

    // Removing the listener stops a later tap from reaching a fragment whose views have been
    // cleared.
    sendLl.setOnClickListener(null);
    sendLl = null;
  }
}
