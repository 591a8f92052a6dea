/*
 * Connects PretendLoversFragment's view fields to views in the inflated layout by id. It attaches
 * debounced click listeners that route matchStartIV to onMatchingStartClicked and iv_female_reward
 * to onClickGetReward. unbind clears all of it and may run only once.
 */
package cn.galtalor.summer.feature.pretendlovers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class PretendLoversFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PretendLoversFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners, which hold the target.
   */
  private View view2131558834;

  private View view2131558838;

  /**
   * The findRequired helpers fail at once when an id is missing or has the wrong type, so a layout
   * change breaks here rather than later in the fragment.
   */
  public PretendLoversFragment_ViewBinding(final PretendLoversFragment target, View source) {
    this.target = target;

    View view;
    target.topBgIV = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIV'", ImageView.class);
    target.loversIV = Utils.findRequiredViewAsType(source, R.id.lovers_iv, "field 'loversIV'", ImageView.class);
    target.matchRemainTimesTV = Utils.findRequiredViewAsType(source, R.id.remain_time_tv, "field 'matchRemainTimesTV'", TextView.class);
    // The view is looked up once, then cast for the field and reused for the listener and the kept
    // reference.
    view = Utils.findRequiredView(source, R.id.match_start_iv, "field 'matchStartIV' and method 'onMatchingStartClicked'");
    target.matchStartIV = Utils.castView(view, R.id.match_start_iv, "field 'matchStartIV'", ImageView.class);
    view2131558834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMatchingStartClicked();
      }
    });
    target.matchingLL = Utils.findRequiredView(source, R.id.matching_ll, "field 'matchingLL'");
    target.matchingIV = Utils.findRequiredViewAsType(source, R.id.matching_iv, "field 'matchingIV'", ImageView.class);
    target.matchingTV = Utils.findRequiredViewAsType(source, R.id.matching_tv, "field 'matchingTV'", TextView.class);
    target.ruleIV = Utils.findRequiredViewAsType(source, R.id.rules_iv, "field 'ruleIV'", ImageView.class);
    target.tv_female_reward = Utils.findRequiredViewAsType(source, R.id.tv_female_reward, "field 'tv_female_reward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_female_reward, "field 'iv_female_reward' and method 'onClickGetReward'");
    target.iv_female_reward = Utils.castView(view, R.id.iv_female_reward, "field 'iv_female_reward'", ImageView.class);
    view2131558838 = view;
    // Unlike the start button, this listener passes the clicked view through to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetReward(p0);
      }
    });
  }

  /**
   * The target is nulled first, so a second call throws. Listeners are removed so the views no
   * longer reach the fragment through them.
   */
  @Override
  public void unbind() {
    PretendLoversFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBgIV = null;
    target.loversIV = null;
    target.matchRemainTimesTV = null;
    target.matchStartIV = null;
    target.matchingLL = null;
    target.matchingIV = null;
    target.matchingTV = null;
    target.ruleIV = null;
    target.tv_female_reward = null;
    target.iv_female_reward = null;

    view2131558834.setOnClickListener(null);
    view2131558834 = null;
    view2131558838.setOnClickListener(null);
    view2131558838 = null;
  }
}
