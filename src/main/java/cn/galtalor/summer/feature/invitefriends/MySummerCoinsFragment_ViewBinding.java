/*
 * Connects the fragment's layout to its fields and click methods when constructed, and undoes the
 * connection in unbind. Each view is looked up by id in the source view and cast to TextView where
 * the fragment keeps a field. A failed lookup throws rather than leaving a null field. Clickable
 * views are also held here so unbind can remove their listeners. The pay button is bound only to a
 * method and has no fragment field.
 */
package cn.galtalor.summer.feature.invitefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MySummerCoinsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private MySummerCoinsFragment target;

  private View exchange7DaysView;
  private View exchange14DaysView;
  private View exchange30DaysView;
  private View missionInviteView;
  private View missionExchangeView;
  private View missionVideoView;
  private View payBtnView;

  @UiThread
  public MySummerCoinsFragment_ViewBinding(final MySummerCoinsFragment target, View source) {
    this.target = target;

    View view;
    target.coinsNumTV = Utils.findRequiredViewAsType(source, R.id.coins_num_tv, "field 'coinsNumTV'", TextView.class);
    // The description string is used only in the error raised when the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.exchange_7_days_tv, "field 'exchange7DaysTV' and method 'onExchange7DayClicked'");
    target.exchange7DaysTV = Utils.castView(view, R.id.exchange_7_days_tv, "field 'exchange7DaysTV'", TextView.class);
    exchange7DaysView = view;
    // The debouncing listener ignores clicks that arrive before the main thread runs the re-enable
    // step it posts after a click, so a quick double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchange7DayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_14_days_tv, "field 'exchange14DaysTV' and method 'onExchange14DayClicked'");
    target.exchange14DaysTV = Utils.castView(view, R.id.exchange_14_days_tv, "field 'exchange14DaysTV'", TextView.class);
    exchange14DaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchange14DayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_30_days_tv, "field 'exchange30DaysTV' and method 'onExchange30DayClicked'");
    target.exchange30DaysTV = Utils.castView(view, R.id.exchange_30_days_tv, "field 'exchange30DaysTV'", TextView.class);
    exchange30DaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchange30DayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mission_invite_tv, "field 'missionInviteTV' and method 'onMissionInviteClicked'");
    target.missionInviteTV = Utils.castView(view, R.id.mission_invite_tv, "field 'missionInviteTV'", TextView.class);
    missionInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMissionInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mission_exchange_tv, "field 'missionExchangeTV' and method 'onMissionExchangeClicked'");
    target.missionExchangeTV = Utils.castView(view, R.id.mission_exchange_tv, "field 'missionExchangeTV'", TextView.class);
    missionExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMissionExchangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mission_video_tv, "field 'missionVideoTV' and method 'onMissionVideoClicked'");
    target.missionVideoTV = Utils.castView(view, R.id.mission_video_tv, "field 'missionVideoTV'", TextView.class);
    missionVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMissionVideoClicked();
      }
    });
    // No cast is made because the fragment keeps no field for the pay button. The view is kept
    // only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.pay_btn_tv, "method 'onBuyClicked'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySummerCoinsFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be freed while the fragment
    // object lives on.
    target.coinsNumTV = null;
    target.exchange7DaysTV = null;
    target.exchange14DaysTV = null;
    target.exchange30DaysTV = null;
    target.missionInviteTV = null;
    target.missionExchangeTV = null;
    target.missionVideoTV = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, which
    // reference the fragment.
    exchange7DaysView.setOnClickListener(null);
    exchange7DaysView = null;
    exchange14DaysView.setOnClickListener(null);
    exchange14DaysView = null;
    exchange30DaysView.setOnClickListener(null);
    exchange30DaysView = null;
    missionInviteView.setOnClickListener(null);
    missionInviteView = null;
    missionExchangeView.setOnClickListener(null);
    missionExchangeView = null;
    missionVideoView.setOnClickListener(null);
    missionVideoView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
