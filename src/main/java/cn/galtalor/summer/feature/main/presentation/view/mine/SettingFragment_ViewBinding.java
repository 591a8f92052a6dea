/*
 * Wires a SettingFragment to its inflated layout using ButterKnife. The constructor looks up four
 * switches and a cache-size label and stores them in the fragment's fields. It then finds eleven
 * clickable rows and gives each a debouncing listener that calls the matching handler on the
 * fragment. Each clicked view is kept in its own field so unbind can detach its listener later.
 * The constructor runs once after the layout exists, and unbind may run at most once; after it the
 * fragment's bound fields are null.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private SettingFragment target;

  /**
   * Views kept only so unbind can remove the click listeners set in the constructor; there is one
   * such field per clickable row.
   */
  private View view2131298346;

  private View view2131298342;

  private View view2131298347;

  private View view2131297433;

  private View view2131298990;

  private View view2131297426;

  private View view2131298349;

  private View view2131298348;

  private View view2131296292;

  private View view2131298352;
  private View view2131297933;

  /**
   * Every lookup runs eagerly. findRequiredView and findRequiredViewAsType throw if an id is
   * missing from source or has the wrong class, and the quoted field or method name goes into the
   * message. So a layout that drops one of these ids fails here rather than later as a null field.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused for each clickable row; its value is copied into that row's own field before the next
    // lookup overwrites it.
    View view;
    target.vibrateSC = Utils.findRequiredViewAsType(source, R.id.vibrate_sc, "field 'vibrateSC'", SwitchCompat.class);
    target.notifySC = Utils.findRequiredViewAsType(source, R.id.notify_sc, "field 'notifySC'", SwitchCompat.class);
    target.silentSC = Utils.findRequiredViewAsType(source, R.id.night_silent_sc, "field 'silentSC'", SwitchCompat.class);
    target.detailSC = Utils.findRequiredViewAsType(source, R.id.notify_detail_sc, "field 'detailSC'", SwitchCompat.class);
    target.cacheSizeTV = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_clean_memory_ll, "method 'onCleanMemoryClicked'");
    view2131298346 = view;
    // The debouncing listener drops a click that arrives before the previous click's handling has
    // been followed by a main-thread pass, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored; every handler is called without arguments.
        target.onCleanMemoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_us_ll, "method 'onAboutLlClicked'");
    view2131298342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutLlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_ll, "method 'onPrivacyClicked'");
    view2131297933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_link_ll, "method 'onLinkLLClicked'");
    view2131298347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_tv, "method 'onLogoutTVClicked'");
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutTVClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "method 'onFeedbackClicked'");
    view2131298349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_update_ll, "method 'onUpdateLLClicked'");
    view2131298348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sdk_note, "method 'onSDKNote'");
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSDKNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_rule, "method 'onVipRule'");
    view2131297433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_ll, "method 'onWelcomeClicked'");
    view2131298990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWelcomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_manager, "method 'onAccount_Manage_clicked'");
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccount_Manage_clicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check and the clearing use one snapshot; a
    // second call finds null and throws IllegalStateException.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding assigned are cleared; other state on the fragment is left as it
    // is.
    target.vibrateSC = null;
    target.notifySC = null;
    target.silentSC = null;
    target.detailSC = null;
    target.cacheSizeTV = null;

    // Removing each listener drops the anonymous class that captures the fragment, so these views
    // no longer keep the fragment reachable.
    view2131298346.setOnClickListener(null);
    view2131298346 = null;
    view2131298342.setOnClickListener(null);
    view2131298342 = null;
    view2131297933.setOnClickListener(null);
    view2131297933 = null;
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
    view2131298349.setOnClickListener(null);
    view2131298349 = null;
    view2131298348.setOnClickListener(null);
    view2131298348 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
    view2131298990.setOnClickListener(null);
    view2131298990 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}
