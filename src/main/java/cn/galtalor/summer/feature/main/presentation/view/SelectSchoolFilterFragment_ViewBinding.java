/*
 * Connects SelectSchoolFilterFragment to its layout. It fills the fragment's seven view fields and
 * puts debouncing click handlers on six views, each forwarding to one fragment method that either
 * changes the filter or opens the followed-schools page. The six view fields keep those clickable
 * views so that unbind can remove their listeners after clearing the fragment's fields. Binding
 * happens once in the constructor, and unbind may run only once.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SelectSchoolFilterFragment_ViewBinding implements Unbinder {
  private SelectSchoolFilterFragment target;

  private View view2131296390;

  private View view2131297684;

  private View view2131298322;

  private View view2131297027;

  private View view2131297004;

  private View view2131297006;

  public SelectSchoolFilterFragment_ViewBinding(final SelectSchoolFilterFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView and throws, quoting the field name, if it is not.
    view = Utils.findRequiredView(source, R.id.all_school_tv, "field 'allSchoolTV' and method 'onAllSchoolClicked'");
    target.allSchoolTV = Utils.castView(view, R.id.all_school_tv, "field 'allSchoolTV'", TextView.class);
    view2131296390 = view;
    // Tapping the all-schools label sets the filter to "global".
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllSchoolClicked();
      }
    });
    // Field only. The click for this row is attached to followed_school_ll further down, so a tap
    // on the whole row selects "relationship".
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
    // selfLL is kept as a plain View because the fragment only toggles its visibility; a tap
    // anywhere on the row selects "self".
    view = Utils.findRequiredView(source, R.id.self_ll, "field 'selfLL' and method 'onSelfClicked'");
    target.selfLL = view;
    view2131298322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelfClicked();
      }
    });
    // The TextView inside the row carries the tick, while the row itself takes the click.
    target.selfTV = Utils.findRequiredViewAsType(source, R.id.self_tv, "field 'selfTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friends_ll, "field 'friendsLL' and method 'onFriendsClicked'");
    target.friendsLL = view;
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendsClicked();
      }
    });
    target.friendsTV = Utils.findRequiredViewAsType(source, R.id.friends_tv, "field 'friendsTV'", TextView.class);
    // Click only, with no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.followed_school_ll, "method 'onFollowedSchoolClicked'");
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowedSchoolClicked();
      }
    });
    // This label opens the followed-schools page instead of selecting a filter.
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
    SelectSchoolFilterFragment target = this.target;
    // Because target is cleared right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so refreshFilters and initView must not run
    // on it again.
    target.allSchoolTV = null;
    target.followedSchoolIV = null;
    target.mySchoolTV = null;
    target.selfLL = null;
    target.selfTV = null;
    target.friendsLL = null;
    target.friendsTV = null;

    // Each anonymous listener holds the final target, so detaching them stops the views from
    // keeping the fragment alive.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131298322.setOnClickListener(null);
    view2131298322 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
  }
}
