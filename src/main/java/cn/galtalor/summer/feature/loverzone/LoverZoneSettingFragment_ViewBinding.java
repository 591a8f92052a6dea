/*
 * Binds the settings fragment's three text fields from the inflated layout and routes clicks on
 * four row views to its name, start time, visibility and close handlers. The rows are kept only so
 * unbind can remove their listeners after it clears the fragment's fields. Every lookup is
 * required, so a layout missing any of these ids fails at binding time with the quoted
 * description.
 */
package cn.galtalor.summer.feature.loverzone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class LoverZoneSettingFragment_ViewBinding implements Unbinder {
  private LoverZoneSettingFragment target;

  private View nameLLView;
  private View startTimeLLView;
  private View whoCanSeeLLView;
  private View cancelLoveZoneLLView;

  public LoverZoneSettingFragment_ViewBinding(final LoverZoneSettingFragment target,
      View source) {
    this.target = target;

    View view;
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.startTimeTV = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTV'", TextView.class);
    target.whoCanSeeTV = Utils.findRequiredViewAsType(source, R.id.who_can_see_tv, "field 'whoCanSeeTV'", TextView.class);
    // Row views are bound only for clicks; no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.name_ll, "method 'onNameClicked'");
    nameLLView = view;
    // The debouncing listener drops taps that arrive together, so the same handler is not called
    // twice for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_ll, "method 'onStartTimeClicked'");
    startTimeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.who_can_see_ll, "method 'onWhoCanSeeClicked'");
    whoCanSeeLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhoCanSeeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_love_zone_ll, "method 'onCancelLoveZoneClicked'");
    cancelLoveZoneLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelLoveZoneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoverZoneSettingFragment target = this.target;
    // A second call to unbind throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.startTimeTV = null;
    target.whoCanSeeTV = null;

    // Removing the listeners drops the references the anonymous listeners hold to the fragment.
    nameLLView.setOnClickListener(null);
    nameLLView = null;
    startTimeLLView.setOnClickListener(null);
    startTimeLLView = null;
    whoCanSeeLLView.setOnClickListener(null);
    whoCanSeeLLView = null;
    cancelLoveZoneLLView.setOnClickListener(null);
    cancelLoveZoneLLView = null;
  }
}
