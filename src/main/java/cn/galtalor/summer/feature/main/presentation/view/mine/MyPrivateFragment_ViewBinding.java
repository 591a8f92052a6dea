/*
 * Connects MyPrivateFragment to its layout with ButterKnife. The constructor looks up the five
 * switches by id and assigns them into the fragment's fields. It also attaches debounced click
 * listeners to three rows, which call the fragment's fav, follow-school and blacklist handlers.
 * unbind reverses this by clearing the fragment fields and the row listeners, and it can run only
 * once.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class MyPrivateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks that unbinding already happened, and a second unbind
   * then throws.
   */
  private MyPrivateFragment target;

  private View mineFavLl;

  private View mineFollowSchoolLl;

  private View mineBlacklistLl;

  public MyPrivateFragment_ViewBinding(final MyPrivateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view is not a
    // SwitchCompat; the quoted text names the field in that error.
    target.canBeSearchedSC = Utils.findRequiredViewAsType(source, R.id.can_be_searched_sc, "field 'canBeSearchedSC'", SwitchCompat.class);
    target.refuseAnswerSC = Utils.findRequiredViewAsType(source, R.id.refuse_answer_sc, "field 'refuseAnswerSC'", SwitchCompat.class);
    target.showVIPMarkSC = Utils.findRequiredViewAsType(source, R.id.show_vip_mark_sc, "field 'showVIPMarkSC'", SwitchCompat.class);
    target.sc_anonymous_visite = Utils.findRequiredViewAsType(source, R.id.sc_anonymous_visite, "field 'sc_anonymous_visite'", SwitchCompat.class);
    // The field sc_enable_relationship is bound from the id enable_relationship_sc, so the field
    // name and the id name differ.
    target.sc_enable_relationship = Utils.findRequiredViewAsType(source, R.id.enable_relationship_sc, "field 'sc_enable_relationship'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.mine_fav_ll, "method 'onFavClicked'");
    // Row views are kept in fields only so unbind can detach their listeners.
    mineFavLl = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a handled one, so a quick
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follow_school_ll, "method 'onFollowSchoolLLClicked'");
    mineFollowSchoolLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowSchoolLLClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_blacklist_ll, "method 'onBlackListClicked'");
    mineBlacklistLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlackListClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyPrivateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canBeSearchedSC = null;
    target.refuseAnswerSC = null;
    target.showVIPMarkSC = null;
    target.sc_anonymous_visite = null;
    target.sc_enable_relationship = null;

    mineFavLl.setOnClickListener(null);
    mineFavLl = null;
    mineFollowSchoolLl.setOnClickListener(null);
    mineFollowSchoolLl = null;
    mineBlacklistLl.setOnClickListener(null);
    mineBlacklistLl = null;
  }
}
