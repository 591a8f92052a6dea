/*
 * Binds FollowSchoolsFragment to its layout. The constructor looks up the refresh layout and the
 * list by id, stores them in the fragment's fields, and wires the add-school view to
 * onAddSchoolClicked. unbind clears those fields and the listener again.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class FollowSchoolsFragment_ViewBinding implements Unbinder {
  private FollowSchoolsFragment target;

  private View addSchoolTvView;

  public FollowSchoolsFragment_ViewBinding(final FollowSchoolsFragment target, View source) {
    this.target = target;

    target.schoolSRL = Utils.findRequiredViewAsType(source, R.id.school_srl, "field 'schoolSRL'", SummerSwipeRefreshLayout.class);
    target.schoolRV = Utils.findRequiredViewAsType(source, R.id.school_rv, "field 'schoolRV'", RecyclerView.class);
    // The findRequired calls throw if the id is absent from the layout, and their message names
    // the field or method that needed it; DebouncingOnClickListener drops rapid repeat taps.
    addSchoolTvView = Utils.findRequiredView(source, R.id.add_school_tv, "method 'onAddSchoolClicked'");
    addSchoolTvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSchoolClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowSchoolsFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolSRL = null;
    target.schoolRV = null;

    addSchoolTvView.setOnClickListener(null);
    addSchoolTvView = null;
  }
}
