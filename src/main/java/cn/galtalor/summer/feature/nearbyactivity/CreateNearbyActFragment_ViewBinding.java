/*
 * Binds CreateNearbyActFragment's fields to views in its layout and routes five click targets to
 * its handlers: the category tips, the start and end time labels, the banner frame and the submit
 * button. The constructor fills each view field on the fragment and keeps each clicked view in a
 * field. unbind nulls the fragment's fields, detaches those listeners, and throws if called a
 * second time.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.labelsview.LabelsView;

public class CreateNearbyActFragment_ViewBinding implements Unbinder {
  private CreateNearbyActFragment target;

  private View view2131296588;

  private View view2131298486;

  private View view2131296869;

  private View view2131296483;

  private View view2131298508;

  @UiThread
  public CreateNearbyActFragment_ViewBinding(final CreateNearbyActFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // This view is both a bound field and a click target. It is looked up once, cast for the
    // field, and kept for unbind. The start and end time labels follow the same pattern.
    view = Utils.findRequiredView(source, R.id.category_loading_tips_tv, "field 'loadingTips' and method 'onTipsClicked'");
    target.loadingTips = Utils.castView(view, R.id.category_loading_tips_tv, "field 'loadingTips'", TextView.class);
    view2131296588 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession. This keeps
    // a fast double tap from retrying twice, opening two pickers or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTipsClicked();
      }
    });
    target.genderView = Utils.findRequiredViewAsType(source, R.id.gender_view, "field 'genderView'", LabelsView.class);
    target.titleET = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleET'", EditText.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIV'", ImageView.class);
    target.locationET = Utils.findRequiredViewAsType(source, R.id.location_et, "field 'locationET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTV' and method 'onStartTimeClick'");
    target.startTimeTV = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTV'", TextView.class);
    view2131298486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTV' and method 'onEndTimeClick'");
    target.endTimeTV = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTV'", TextView.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClick();
      }
    });
    target.feeET = Utils.findRequiredViewAsType(source, R.id.fee_et, "field 'feeET'", EditText.class);
    // The banner frame and the submit button are click targets only, with no matching field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.banner_fl, "method 'onBannerFLClicked'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerFLClicked();
      }
    });
    // The handler does all the validation; this listener only forwards the tap.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onSubmitClicked'");
    view2131298508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNearbyActFragment target = this.target;
    // target is read and cleared before anything else, so a repeat call fails here instead of
    // touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingTips = null;
    target.genderView = null;
    target.titleET = null;
    target.descET = null;
    target.bannerIV = null;
    target.locationET = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.feeET = null;

    // Detaching each listener drops the anonymous class's reference to the fragment, so the views
    // no longer reach the fragment through it.
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131298486.setOnClickListener(null);
    view2131298486 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131298508.setOnClickListener(null);
    view2131298508 = null;
  }
}
