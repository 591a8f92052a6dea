/*
 * Connects an ARMapWelcomeFragment to its layout through Butter Knife. The constructor looks up
 * the locker row, entry view, banner, users frame, three locker images, bottom bar and back view,
 * stores them in the fragment's fields and attaches debounced click listeners that call
 * onEntryClicked, the three locker handlers and goback. Clickable views are also kept in this
 * class's own View fields, so unbind can detach their listeners after clearing the fragment's
 * fields. unbind must run at most once, because a second call throws IllegalStateException.
 */
package cn.galtalor.summer.feature.armap;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class ARMapWelcomeFragment_ViewBinding implements Unbinder {
  private ARMapWelcomeFragment target;

  private View view7f090118;

  private View view7f0902dc;

  private View view7f0902dd;

  private View view7f0902de;

  private View view7f0901aa;

  public ARMapWelcomeFragment_ViewBinding(final ARMapWelcomeFragment target, View source) {
    this.target = target;

    View view;
    // Views held only as a plain View are taken without a type check; typed fields go through
    // findRequiredViewAsType or castView, which throw if the view has another class.
    target.lockerLL = Utils.findRequiredView(source, R.id.locker_container_ll, "field 'lockerLL'");
    view = Utils.findRequiredView(source, R.id.entry_tv, "field 'entryTV' and method 'onEntryClicked'");
    target.entryTV = view;
    view7f090118 = view;
    // Butter Knife's debouncing listener drops a tap that arrives before its previous tap is
    // released on the next frame, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryClicked();
      }
    });
    target.backgroundBanner = Utils.findRequiredViewAsType(source, R.id.background_banner, "field 'backgroundBanner'", WelcomePager.class);
    target.usersFL = Utils.findRequiredViewAsType(source, R.id.users_fl, "field 'usersFL'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.locker_1_iv, "field 'locker1IV' and method 'onLocker1Clicked'");
    target.locker1IV = Utils.castView(view, R.id.locker_1_iv, "field 'locker1IV'", ImageView.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocker1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.locker_2_iv, "field 'locker2IV' and method 'onLocker2Clicked'");
    target.locker2IV = Utils.castView(view, R.id.locker_2_iv, "field 'locker2IV'", ImageView.class);
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocker2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.locker_3_iv, "field 'locker3IV' and method 'onLocker3Clicked'");
    target.locker3IV = Utils.castView(view, R.id.locker_3_iv, "field 'locker3IV'", ImageView.class);
    view7f0902de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocker3Clicked();
      }
    });
    target.bottomBarLL = Utils.findRequiredView(source, R.id.bottom_bar_ll, "field 'bottomBarLL'");
    // The back view only triggers goback, which finishes the hosting activity; the fragment keeps
    // no field for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'goback'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  public void unbind() {
    ARMapWelcomeFragment target = this.target;
    // target doubles as the bound flag: nulling it below makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockerLL = null;
    target.entryTV = null;
    target.backgroundBanner = null;
    target.usersFL = null;
    target.locker1IV = null;
    target.locker2IV = null;
    target.locker3IV = null;
    target.bottomBarLL = null;

    // Each listener captures the fragment, so detaching them stops the views from keeping it
    // reachable.
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
  }
}
