/*
 * Wires a SchoolFilterDialogFragment to its inflated view. The constructor looks up three
 * SwitchCompat fields on the target and attaches click handlers to three more views, which call
 * the target's onFollowClicked, goFollowSchools and confirm methods. The three view fields hold
 * the clicked views so that unbind can detach their listeners. The object is bound once in the
 * constructor and unbound once.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class SchoolFilterDialogFragment_ViewBinding implements Unbinder {
  private SchoolFilterDialogFragment target;

  private View view2131296999;

  private View view2131297052;

  private View view2131297699;

  public SchoolFilterDialogFragment_ViewBinding(final SchoolFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.selfSC = Utils.findRequiredViewAsType(source, R.id.self_school_sc, "field 'selfSC'", SwitchCompat.class);
    target.followedSC = Utils.findRequiredViewAsType(source, R.id.followed_school_sc, "field 'followedSC'", SwitchCompat.class);
    target.allSC = Utils.findRequiredViewAsType(source, R.id.all_school_sc, "field 'allSC'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.follow_ll, "method 'onFollowClicked'");
    view2131296999 = view;
    // The debouncing listener drops extra taps that arrive before the previous click has been
    // dispatched, so a double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_follow_schools, "method 'goFollowSchools'");
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goFollowSchools();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_filter_confirm_tv, "method 'confirm'");
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    SchoolFilterDialogFragment target = this.target;
    // With target cleared on the next line, a second unbind throws here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selfSC = null;
    target.followedSC = null;
    target.allSC = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment reachable.
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
  }
}
