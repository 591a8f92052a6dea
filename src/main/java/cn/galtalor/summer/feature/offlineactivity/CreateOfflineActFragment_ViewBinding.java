/*
 * Binds the create-offline-activity fragment's layout into its fields and sends clicks on six
 * views to its handler methods. The constructor finds each view by resource id under source, casts
 * it to the field's type, and keeps every clicked view in a private field. unbind later uses those
 * fields to remove the listeners and clears the fragment's view fields. unbind works once: it
 * clears target, so a second call throws.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CreateOfflineActFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how unbind detects that it has
   * already run.
   */
  private CreateOfflineActFragment target;

  /**
   * These hold the only references the binding keeps to the clickable views, so that unbind can
   * remove their listeners.
   */
  private View startTimeClickView;
  private View endTimeClickView;
  private View registerEndTimeClickView;
  private View bannerFLView;
  private View locationLLView;
  private View submitTVView;

  /**
   * source is the root view that is searched. Each findRequired call fails if the id is absent or
   * the view is not of the requested type, and the quoted text names the field or method for that
   * failure.
   */
  public CreateOfflineActFragment_ViewBinding(CreateOfflineActFragment target, View source) {
    this.target = target;

    View view;
    target.titleET = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleET'", EditText.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descET'", EditText.class);
    target.bannerIV = Utils.findRequiredViewAsType(source, R.id.banner_iv, "field 'bannerIV'", ImageView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.schoolSC = Utils.findRequiredViewAsType(source, R.id.school_limit_sc, "field 'schoolSC'", SwitchCompat.class);
    target.genderSC = Utils.findRequiredViewAsType(source, R.id.gender_limit_sc, "field 'genderSC'", SwitchCompat.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // This way the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTV' and method 'onStartTimeClick'");
    target.startTimeTV = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTV'", TextView.class);
    startTimeClickView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the previous one
    // has finished, so a fast double tap starts only one time picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTV' and method 'onEndTimeClick'");
    target.endTimeTV = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTV'", TextView.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_end_time_tv, "field 'registerEndTV' and method 'onRegisterEndTimeClick'");
    target.registerEndTV = Utils.castView(view, R.id.register_end_time_tv, "field 'registerEndTV'", TextView.class);
    registerEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterEndTimeClick();
      }
    });
    target.feeET = Utils.findRequiredViewAsType(source, R.id.fee_et, "field 'feeET'", EditText.class);
    // The banner, location and submit views are bound only for clicks; the fragment gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.banner_fl, "method 'onBannerFLClicked'");
    bannerFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerFLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_ll, "method 'onLoactionLLClicked'");
    locationLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoactionLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onSubmitClicked'");
    submitTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateOfflineActFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone; they are
    // set again only by a new binding.
    target.titleET = null;
    target.descET = null;
    target.bannerIV = null;
    target.locationTV = null;
    target.schoolSC = null;
    target.genderSC = null;
    target.startTimeTV = null;
    target.endTimeTV = null;
    target.registerEndTV = null;
    target.feeET = null;

    // Each anonymous listener captures target, so a view that outlived the fragment would keep the
    // fragment alive until its listener is removed here.
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    registerEndTimeClickView.setOnClickListener(null);
    registerEndTimeClickView = null;
    bannerFLView.setOnClickListener(null);
    bannerFLView = null;
    locationLLView.setOnClickListener(null);
    locationLLView = null;
    submitTVView.setOnClickListener(null);
    submitTVView = null;
  }
}
