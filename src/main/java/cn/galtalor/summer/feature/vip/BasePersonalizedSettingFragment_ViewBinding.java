/*
 * Looks up the settings fragment's four views into its fields and attaches debounced click
 * listeners that call onVipStatusLLClicked, onSetClicked and goback. unbind reverses this,
 * clearing the fields and listeners, and can run only once per binding.
 */
package cn.galtalor.summer.feature.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class BasePersonalizedSettingFragment_ViewBinding implements Unbinder {
  private BasePersonalizedSettingFragment target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View view7f0800b6;

  private View view7f08034a;

  private View view7f080074;

  public BasePersonalizedSettingFragment_ViewBinding(final BasePersonalizedSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.avatarBgIV = Utils.findRequiredViewAsType(source, R.id.avatar_bg_iv, "field 'avatarBgIV'", ImageView.class);
    target.vipStatusTitleTV = Utils.findRequiredViewAsType(source, R.id.vip_status_title_tv, "field 'vipStatusTitleTV'", TextView.class);
    target.vipStatusTV = Utils.findRequiredViewAsType(source, R.id.vip_status_tv, "field 'vipStatusTV'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vip_status_ll, "method 'onVipStatusLLClicked'");
    view7f0800b6 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVipStatusLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_btn_tv, "method 'onSetClicked'");
    view7f08034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'goback'");
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  public void unbind() {
    BasePersonalizedSettingFragment target = this.target;
    // A second unbind fails fast here instead of reaching the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarBgIV = null;
    target.vipStatusTitleTV = null;
    target.vipStatusTV = null;
    target.rv = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // on to it.
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f08034a.setOnClickListener(null);
    view7f08034a = null;
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
