/*
 * Connects the views of a nearby-filter dialog layout to the fields of a
 * NearbyFilterDialogFragment and sends their clicks to its methods. The constructor looks up each
 * view in the given source view and stores it in the fragment. For each clickable view it also
 * keeps its own reference, so the listener can be removed later. Every click goes through a
 * DebouncingOnClickListener, which drops repeat taps that arrive before the previous click is
 * handled. unbind reverses the constructor by clearing the fragment's fields and the listeners,
 * and it may be called only once per binding.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.appyvet.materialrangebar.RangeBar;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class NearbyFilterDialogFragment_ViewBinding implements Unbinder {
  private NearbyFilterDialogFragment target;

  /**
   * Views that received a click listener, kept so unbind can set their listeners back to null;
   * which view each one holds is set in the constructor.
   */
  private View view2131297699;

  private View view2131298807;

  private View view2131298670;

  private View view2131298926;

  private View view2131297373;

  private View view2131297104;

  private View view2131296674;

  /**
   * Every lookup is required. If the source has no view with the id, or the view is of the wrong
   * class, the lookup fails with an exception whose text includes the quoted field or method
   * description. The layout must therefore contain all of these ids.
   */
  public NearbyFilterDialogFragment_ViewBinding(final NearbyFilterDialogFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each view that is both stored and given a click listener.
    View view;
    target.genderRG = Utils.findRequiredViewAsType(source, R.id.nearby_filter_gender, "field 'genderRG'", RadioGroup.class);
    target.statusRG = Utils.findRequiredViewAsType(source, R.id.nearby_filter_relationship_status, "field 'statusRG'", RadioGroup.class);
    target.homwtownSpinner = Utils.findRequiredViewAsType(source, R.id.hometown_spinner, "field 'homwtownSpinner'", Spinner.class);
    target.vipClickableView = Utils.findRequiredView(source, R.id.vip_clickable_view, "field 'vipClickableView'");
    target.sexualRG = Utils.findRequiredViewAsType(source, R.id.sexual_rg, "field 'sexualRG'", RadioGroup.class);
    target.sexualLLRB = Utils.findRequiredViewAsType(source, R.id.sexual_all_rb, "field 'sexualLLRB'", RadioButton.class);
    target.sexualDiffRB = Utils.findRequiredViewAsType(source, R.id.sexual_diff_rb, "field 'sexualDiffRB'", RadioButton.class);
    target.sexualLLSameRB = Utils.findRequiredViewAsType(source, R.id.sexual_same_rb, "field 'sexualLLSameRB'", RadioButton.class);
    target.activeStatusRG = Utils.findRequiredViewAsType(source, R.id.nearby_filter_active_status, "field 'activeStatusRG'", RadioGroup.class);
    target.nearby_filter_is_have_photos = Utils.findRequiredViewAsType(source, R.id.nearby_filter_is_have_photos, "field 'nearby_filter_is_have_photos'", RadioGroup.class);
    // confirmTV is stored as a plain View without a cast, so a view of any type with this id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.nearby_filter_confirm_tv, "field 'confirmTV' and method 'confirm'");
    target.confirmTV = view;
    view2131297699 = view;
    // The anonymous listener captures the final target parameter, not this.target, so it would
    // keep calling the fragment after unbind clears the field; only removing the listener in
    // unbind stops that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.vipDescTV = Utils.findRequiredViewAsType(source, R.id.vip_desc_tv, "field 'vipDescTV'", TextView.class);
    target.moreLL = Utils.findRequiredView(source, R.id.more_ll, "field 'moreLL'");
    target.bottomTV = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTV'", TextView.class);
    target.departmentET = Utils.findRequiredViewAsType(source, R.id.department_et, "field 'departmentET'", EditText.class);
    target.ageRangeBar = Utils.findRequiredViewAsType(source, R.id.age_range_bar, "field 'ageRangeBar'", RangeBar.class);
    target.ageRangeTV = Utils.findRequiredViewAsType(source, R.id.age_range_tv, "field 'ageRangeTV'", TextView.class);
    target.constellationSpinner = Utils.findRequiredViewAsType(source, R.id.constellation_spinner, "field 'constellationSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'showAll'");
    // castView checks the view already found against TextView before the field is set, and fails
    // with the field description if it does not match.
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131298670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAll();
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_save, "field 'tvSelectSave' and method 'showSelectSave'");
    target.tvSelectSave = Utils.castView(view, R.id.tv_select_save, "field 'tvSelectSave'", TextView.class);
    view2131298807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectSave();
      }
    });
    // vip_ll, ll_bottom, hometown_ll and constellation_ll are only click targets and no fragment
    // field receives them, so these saved references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.vip_ll, "method 'onVIPClicked'");
    view2131298926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVIPClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'showMore'");
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.hometown_ll, "method 'showHometownSpinner'");
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHometownSpinner();
      }
    });
    view = Utils.findRequiredView(source, R.id.constellation_ll, "method 'showConstellationSpinner'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConstellationSpinner();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyFilterDialogFragment target = this.target;
    // A second call finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding stops holding the fragment even though the rest
    // of the method works on the local copy.
    this.target = null;

    target.genderRG = null;
    target.statusRG = null;
    target.homwtownSpinner = null;
    target.vipClickableView = null;
    target.sexualRG = null;
    target.sexualLLRB = null;
    target.sexualDiffRB = null;
    target.sexualLLSameRB = null;
    target.activeStatusRG = null;
    target.nearby_filter_is_have_photos = null;
    target.confirmTV = null;
    target.vipDescTV = null;
    target.moreLL = null;
    target.bottomTV = null;
    target.departmentET = null;
    target.ageRangeBar = null;
    target.ageRangeTV = null;
    target.constellationSpinner = null;
    target.tvAll = null;
    target.gridview = null;
    target.tvSelectSave = null;

    view2131297699.setOnClickListener(null);
    view2131297699 = null;
    view2131298670.setOnClickListener(null);
    view2131298670 = null;
    view2131298807.setOnClickListener(null);
    view2131298807 = null;
    view2131298926.setOnClickListener(null);
    view2131298926 = null;
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
