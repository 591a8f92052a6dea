/*
 * Binds the five view fields of the notice header holder to views found under a root view, and
 * clears them again when unbind is called.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.luseen.autolinklibrary.AutoLinkTextView;

public class WallMyShoolListFragment$HeaderHolder_ViewBinding implements Unbinder {
  private WallMyShoolListFragment.HeaderHolder target;

  /**
   * Every lookup is required, so a missing ID or a view of another type raises an error that names
   * the field in its message. Layout IDs and field types must therefore match the holder's
   * declarations.
   */
  public WallMyShoolListFragment$HeaderHolder_ViewBinding(WallMyShoolListFragment.HeaderHolder target,
      View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_notice_title = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tv_notice_title'", TextView.class);
    target.tv_notice_content = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tv_notice_content'", AutoLinkTextView.class);
    target.loadEmptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'loadEmptyRL'", RelativeLayout.class);
    target.ll_school_notice_content = Utils.findRequiredViewAsType(source, R.id.ll_school_notice_content, "field 'll_school_notice_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null after the first one. The fields are
    // then nulled so the holder no longer points at the views.
    WallMyShoolListFragment.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_notice_title = null;
    target.tv_notice_content = null;
    target.loadEmptyRL = null;
    target.ll_school_notice_content = null;
  }
}
