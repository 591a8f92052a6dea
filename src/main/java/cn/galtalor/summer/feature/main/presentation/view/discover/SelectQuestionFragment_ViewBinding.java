/*
 * Binds SelectQuestionFragment's widget fields to views looked up by id under a given root, and
 * sends clicks on three views to fragment methods. The constructor fills every widget field the
 * fragment reads and keeps its own references to the three clickable views. unbind() nulls the
 * fragment's fields and detaches the click listeners. It works once only: a second call finds
 * target already null and throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(), which also serves as the marker that bindings are gone.
   */
  private SelectQuestionFragment target;

  private View optionAddView;

  private View bottomTipsView;

  private View schoolFilterView;

  @UiThread
  public SelectQuestionFragment_ViewBinding(final SelectQuestionFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a click listener.
    View view;
    // Utils.findRequiredViewAsType fails at once if the id is missing or the view has the wrong
    // type, so a layout mismatch shows up when binding rather than later.
    target.mSwitchCompat = Utils.findRequiredViewAsType(source, R.id.anonymous_sc, "field 'mSwitchCompat'", SwitchCompat.class);
    target.mSchoolFilterTV = Utils.findRequiredViewAsType(source, R.id.school_filter_tv, "field 'mSchoolFilterTV'", TextView.class);
    target.mContentET = Utils.findRequiredViewAsType(source, R.id.publish_content_et, "field 'mContentET'", EditText.class);
    target.optionsLL = Utils.findRequiredViewAsType(source, R.id.options_ll, "field 'optionsLL'", LinearLayout.class);
    // The same view becomes the fragment's optionAddIV field and the click source for addOption.
    // It is also kept here so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.option_add_iv, "field 'optionAddIV' and method 'addOption'");
    target.optionAddIV = view;
    optionAddView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap adds at most one option.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOption();
      }
    });
    target.typeRG = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'typeRG'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bottom_tips_tv, "field 'bottomTipsTV' and method 'onBottomTipsClicked'");
    // The view is looked up untyped for the click binding and then cast so that it can also fill
    // the TextView field.
    target.bottomTipsTV = Utils.castView(view, R.id.bottom_tips_tv, "field 'bottomTipsTV'", TextView.class);
    bottomTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomTipsClicked();
      }
    });
    // Only the click is bound here; school_filter_ll has no matching field in the fragment.
    view = Utils.findRequiredView(source, R.id.school_filter_ll, "method 'goSelectSchoolFilter'");
    schoolFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSelectSchoolFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so any later unbind call hits the guard above.
    this.target = null;

    target.mSwitchCompat = null;
    target.mSchoolFilterTV = null;
    target.mContentET = null;
    target.optionsLL = null;
    target.optionAddIV = null;
    target.typeRG = null;
    target.bottomTipsTV = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    optionAddView.setOnClickListener(null);
    optionAddView = null;
    bottomTipsView.setOnClickListener(null);
    bottomTipsView = null;
    schoolFilterView.setOnClickListener(null);
    schoolFilterView = null;
  }
}
