/*
 * Connects the fragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's package-private fields, and wires click listeners to the matching handler
 * methods; unbind reverses all of it. Each clickable view is also kept in a field of this class so
 * its listener can be detached later. unbind can run once, and a second call throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SchoolFilterSettingSubFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks it to detect a repeated call.
   */
  private SchoolFilterSettingSubFragment target;

  /**
   * Holds the all-schools view so unbind can clear its listener; the other view fields below do
   * the same for their own clickable views.
   */
  private View view2131296390;

  private View view2131297684;

  private View view2131298730;

  private View view2131298729;

  private View view2131297004;

  private View view2131297006;

  public SchoolFilterSettingSubFragment_ViewBinding(final SchoolFilterSettingSubFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the inflated
    // layout, so every view named here must exist in it.
    view = Utils.findRequiredView(source, R.id.all_school_tv, "field 'allSchoolTV' and method 'onAllSchoolClicked'");
    target.allSchoolTV = Utils.castView(view, R.id.all_school_tv, "field 'allSchoolTV'", TextView.class);
    view2131296390 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that come in quick succession,
    // which keeps the save-and-finish handlers from running twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllSchoolClicked();
      }
    });
    // The tick image is bound without a listener; clicks for that choice are taken by the
    // followed_school_ll view bound below.
    target.followedSchoolIV = Utils.findRequiredViewAsType(source, R.id.followed_school_iv, "field 'followedSchoolIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_school_tv, "field 'mySchoolTV' and method 'onMySchoolClicked'");
    target.mySchoolTV = Utils.castView(view, R.id.my_school_tv, "field 'mySchoolTV'", TextView.class);
    view2131297684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMySchoolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_join, "field 'tvGroupJoin' and method 'onJoinGroupClicked'");
    target.tvGroupJoin = Utils.castView(view, R.id.tv_group_join, "field 'tvGroupJoin'", TextView.class);
    view2131298730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group_all, "field 'tvGroupAll' and method 'onAllGroupClicked'");
    target.tvGroupAll = Utils.castView(view, R.id.tv_group_all, "field 'tvGroupAll'", TextView.class);
    view2131298729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllGroupClicked();
      }
    });
    // These container views are bound without listeners, only so initView can change their
    // visibility.
    target.mySchoolLine = Utils.findRequiredView(source, R.id.my_school_line, "field 'mySchoolLine'");
    target.llGroupAll = Utils.findRequiredView(source, R.id.ll_group_all, "field 'llGroupAll'");
    target.llGroupJoin = Utils.findRequiredView(source, R.id.ll_group_join, "field 'llGroupJoin'");
    target.llMySchool = Utils.findRequiredView(source, R.id.ll_my_school, "field 'llMySchool'");
    target.llSchoolAll = Utils.findRequiredView(source, R.id.ll_school_all, "field 'llSchoolAll'");
    // No cast is needed because llSchoolFollowed is declared as a plain View.
    view = Utils.findRequiredView(source, R.id.followed_school_ll, "field 'llSchoolFollowed' and method 'onFollowedSchoolClicked'");
    target.llSchoolFollowed = view;
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowedSchoolClicked();
      }
    });
    // This view has a handler but no fragment field, so only this class keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.followed_school_tv, "method 'whoGoFollowSchoolsClicked'");
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whoGoFollowSchoolsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolFilterSettingSubFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its references to the views even while the fragment
    // object itself stays alive.
    target.allSchoolTV = null;
    target.followedSchoolIV = null;
    target.mySchoolTV = null;
    target.tvGroupJoin = null;
    target.tvGroupAll = null;
    target.mySchoolLine = null;
    target.llGroupAll = null;
    target.llGroupJoin = null;
    target.llMySchool = null;
    target.llSchoolAll = null;
    target.llSchoolFollowed = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // fragment.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131298730.setOnClickListener(null);
    view2131298730 = null;
    view2131298729.setOnClickListener(null);
    view2131298729 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
  }
}
