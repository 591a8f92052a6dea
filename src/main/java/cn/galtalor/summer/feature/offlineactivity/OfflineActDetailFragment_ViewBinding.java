/*
 * Binds the offline-activity detail fragment's layout into its fields and connects clicks on nine
 * views to the fragment's handler methods. The constructor looks up each view under source by
 * resource id and casts it where the field has a specific type. Each clickable view is stored in a
 * private field, so unbind can remove its listener after nulling the fragment's view fields.
 * unbind may run only once per binding; target is cleared on the first call, and a second call
 * throws IllegalStateException.
 */
package cn.galtalor.summer.feature.offlineactivity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class OfflineActDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is the guard against unbinding twice.
   */
  private OfflineActDetailFragment target;

  /**
   * These nine views carry listeners that capture the fragment, so they are kept until unbind
   * detaches them.
   */
  private View ownerTVView;
  private View editTVView;
  private View ownerIVView;
  private View searchMsgTVView;
  private View cleanHistoryTVView;
  private View backIVView;
  private View moreIVView;
  private View shareIVView;
  private View joinFLView;

  /**
   * Any missing id or wrongly typed view fails construction at once, with the quoted field or
   * method name in the error. This is why every id referenced below must exist in the fragment's
   * layout.
   */
  public OfflineActDetailFragment_ViewBinding(OfflineActDetailFragment target, View source) {
    this.target = target;

    View view;
    // bannerContainer is kept as a plain View with no cast, so its layout element may be any view
    // type.
    target.bannerContainer = Utils.findRequiredView(source, R.id.banner_container_rl, "field 'bannerContainer'");
    target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIV'", ImageView.class);
    target.locationTV = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'locationTV'", TextView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    target.registerEndTimeTV = Utils.findRequiredViewAsType(source, R.id.register_end_time_tv, "field 'registerEndTimeTV'", TextView.class);
    target.schoolLimitTV = Utils.findRequiredViewAsType(source, R.id.school_limit_tv, "field 'schoolLimitTV'", TextView.class);
    target.genderLimitTV = Utils.findRequiredViewAsType(source, R.id.gender_limit_tv, "field 'genderLimitTV'", TextView.class);
    // owner_tv is fetched once and used both as the ownerTV field and as the click source for
    // onOwnerTVClicked.
    view = Utils.findRequiredView(source, R.id.owner_tv, "field 'ownerTV' and method 'onOwnerTVClicked'");
    target.ownerTV = Utils.castView(view, R.id.owner_tv, "field 'ownerTV'", TextView.class);
    ownerTVView = view;
    // The debouncing listener ignores a repeat click that arrives while an earlier one is still
    // being handled. Handlers such as onJoinClicked therefore run at most once per rapid double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerTVClicked();
      }
    });
    target.feeTV = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTV'", TextView.class);
    target.actDateTV = Utils.findRequiredViewAsType(source, R.id.act_date_tv, "field 'actDateTV'", TextView.class);
    target.actDetailDateTV = Utils.findRequiredViewAsType(source, R.id.act_detail_date_tv, "field 'actDetailDateTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    target.memberRV = Utils.findRequiredViewAsType(source, R.id.member_list_rv, "field 'memberRV'", RecyclerView.class);
    target.joinTV = Utils.findRequiredViewAsType(source, R.id.join_tv, "field 'joinTV'", TextView.class);
    target.memberNumTV = Utils.findRequiredViewAsType(source, R.id.member_num_tv, "field 'memberNumTV'", TextView.class);
    target.memberLL = Utils.findRequiredViewAsType(source, R.id.member_ll, "field 'memberLL'", LinearLayout.class);
    // Edit, owner-image, search-message and clean-history follow the same pattern: one lookup
    // serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTV' and method 'onEditClicked'");
    target.editTV = Utils.castView(view, R.id.edit_tv, "field 'editTV'", TextView.class);
    editTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.owner_iv, "field 'ownerIV' and method 'onOwnerIVClicked'");
    target.ownerIV = Utils.castView(view, R.id.owner_iv, "field 'ownerIV'", ImageView.class);
    ownerIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOwnerIVClicked();
      }
    });
    // The group settings layout and its two switches are bound only as fields; this binding
    // attaches no listener to the switches.
    target.groupSettingLL = Utils.findRequiredViewAsType(source, R.id.group_setting_ll, "field 'groupSettingLL'", LinearLayout.class);
    target.shieldMsgSC = Utils.findRequiredViewAsType(source, R.id.shield_msg_sc, "field 'shieldMsgSC'", SwitchCompat.class);
    target.shieldPushMsgSC = Utils.findRequiredViewAsType(source, R.id.shield_push_msg_sc, "field 'shieldPushMsgSC'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.search_message_tv, "field 'searchMsgTV' and method 'onSearchMessageClicked'");
    target.searchMsgTV = Utils.castView(view, R.id.search_message_tv, "field 'searchMsgTV'", TextView.class);
    searchMsgTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_history_tv, "field 'cleanHistoryTV' and method 'onCleanHistoryClicked'");
    target.cleanHistoryTV = Utils.castView(view, R.id.clean_history_tv, "field 'cleanHistoryTV'", TextView.class);
    cleanHistoryTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanHistoryClicked();
      }
    });
    // The back, more, share and join views are bound only for clicks and have no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onBackClicked'");
    backIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_iv, "method 'onMoreClicked'");
    moreIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onShareClicked'");
    shareIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_fl, "method 'onJoinClicked'");
    joinFLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinClicked();
      }
    });
  }

  /**
   * Releases what the constructor set up. Fields first, then listeners: each stored view loses its
   * listener and the stored reference is dropped.
   */
  @Override
  public void unbind() {
    OfflineActDetailFragment target = this.target;
    // Fails on a second call, before any stored view, which was already nulled, would be
    // dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor assigned is cleared here, so the fragment holds no views
    // from a destroyed layout.
    target.bannerContainer = null;
    target.avatarIV = null;
    target.locationTV = null;
    target.nameTV = null;
    target.registerEndTimeTV = null;
    target.schoolLimitTV = null;
    target.genderLimitTV = null;
    target.ownerTV = null;
    target.feeTV = null;
    target.actDateTV = null;
    target.actDetailDateTV = null;
    target.descTV = null;
    target.memberRV = null;
    target.joinTV = null;
    target.memberNumTV = null;
    target.memberLL = null;
    target.editTV = null;
    target.ownerIV = null;
    target.groupSettingLL = null;
    target.shieldMsgSC = null;
    target.shieldPushMsgSC = null;
    target.searchMsgTV = null;
    target.cleanHistoryTV = null;

    // Removing each listener breaks the link from a view back to the fragment. Otherwise the
    // captured fragment reference would outlive the binding.
    ownerTVView.setOnClickListener(null);
    ownerTVView = null;
    editTVView.setOnClickListener(null);
    editTVView = null;
    ownerIVView.setOnClickListener(null);
    ownerIVView = null;
    searchMsgTVView.setOnClickListener(null);
    searchMsgTVView = null;
    cleanHistoryTVView.setOnClickListener(null);
    cleanHistoryTVView = null;
    backIVView.setOnClickListener(null);
    backIVView = null;
    moreIVView.setOnClickListener(null);
    moreIVView = null;
    shareIVView.setOnClickListener(null);
    shareIVView = null;
    joinFLView.setOnClickListener(null);
    joinFLView = null;
  }
}
