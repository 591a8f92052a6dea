/*
 * Connects MyPopularityRankingFragment to its layout. It resolves every annotated view by id into
 * the fragment's fields, and routes clicks on the share label to onShareClicked. unbind clears
 * those fields and the listener, and may run only once. The field names in the description strings
 * appear in the error raised when a required view is missing or has the wrong type.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MyPopularityRankingFragment_ViewBinding implements Unbinder {
  private MyPopularityRankingFragment target;

  /**
   * The share label, kept so unbind can remove its click listener.
   */
  private View view2131298369;

  @UiThread
  public MyPopularityRankingFragment_ViewBinding(final MyPopularityRankingFragment target,
      View source) {
    this.target = target;

    View view;
    target.shareFL = Utils.findRequiredViewAsType(source, R.id.share_fl, "field 'shareFL'", FrameLayout.class);
    target.contentLL = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLL'", LinearLayout.class);
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTV'", TextView.class);
    target.departmentTV = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTV'", TextView.class);
    target.enrollTV = Utils.findRequiredViewAsType(source, R.id.enroll_tv, "field 'enrollTV'", TextView.class);
    target.schoolRankingTV = Utils.findRequiredViewAsType(source, R.id.school_ranking_tv, "field 'schoolRankingTV'", TextView.class);
    target.summerRankingTV = Utils.findRequiredViewAsType(source, R.id.summer_ranking_tv, "field 'summerRankingTV'", TextView.class);
    target.noMedalIV = Utils.findRequiredViewAsType(source, R.id.no_medal_iv, "field 'noMedalIV'", ImageView.class);
    target.medalIV = Utils.findRequiredViewAsType(source, R.id.medal_iv, "field 'medalIV'", ImageView.class);
    // Bound as a plain View with no type cast, matching the field's declared type.
    target.hasMedalLL = Utils.findRequiredView(source, R.id.has_medal_ll, "field 'hasMedalLL'");
    target.medalSilverIV = Utils.findRequiredViewAsType(source, R.id.medal_silver_iv, "field 'medalSilverIV'", ImageView.class);
    target.medalGoldenIV = Utils.findRequiredViewAsType(source, R.id.medal_golden_iv, "field 'medalGoldenIV'", ImageView.class);
    target.medalCopperIV = Utils.findRequiredViewAsType(source, R.id.medal_copper_iv, "field 'medalCopperIV'", ImageView.class);
    // The share label is both a bound field and a click target, so it is looked up once. It is
    // then cast for the field and kept as a View for the listener.
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'shareTV' and method 'onShareClicked'");
    target.shareTV = Utils.castView(view, R.id.share_tv, "field 'shareTV'", TextView.class);
    view2131298369 = view;
    // The debouncing listener filters out rapid repeat taps, so one burst of taps starts at most
    // one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPopularityRankingFragment target = this.target;
    // Guards against a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy. After
    // this, any fragment code that touches them would get null.
    target.shareFL = null;
    target.contentLL = null;
    target.avatarIV = null;
    target.nameTV = null;
    target.schoolTV = null;
    target.departmentTV = null;
    target.enrollTV = null;
    target.schoolRankingTV = null;
    target.summerRankingTV = null;
    target.noMedalIV = null;
    target.medalIV = null;
    target.hasMedalLL = null;
    target.medalSilverIV = null;
    target.medalGoldenIV = null;
    target.medalCopperIV = null;
    target.shareTV = null;

    // Removing the listener drops its reference to the fragment.
    view2131298369.setOnClickListener(null);
    view2131298369 = null;
  }
}
