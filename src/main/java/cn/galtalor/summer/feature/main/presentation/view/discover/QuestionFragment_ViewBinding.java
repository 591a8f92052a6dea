/*
 * Binds six views of the question detail layout onto a QuestionFragment and clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each ID in the source view
 * and throws if it is absent or, for the typed lookups, of another class. No click listeners are
 * attached, so unbind only has to null the fields.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.CommentBottomBar;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class QuestionFragment_ViewBinding implements Unbinder {
  private QuestionFragment target;

  public QuestionFragment_ViewBinding(QuestionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.question_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.question_detail_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", SummerKeyboardRelativeLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.comment_bottom_bar, "field 'mBottomBar'", CommentBottomBar.class);
    target.illegalRL = Utils.findRequiredView(source, R.id.illegal_fl, "field 'illegalRL'");
    target.layout_deleted_by_owner = Utils.findRequiredView(source, R.id.layout_deleted_by_owner, "field 'layout_deleted_by_owner'");
  }

  @Override
  public void unbind() {
    QuestionFragment target = this.target;
    // The target field doubles as the bound flag. unbind nulls it before clearing the views, so a
    // repeated call throws IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSummerSwipeRefreshLayout = null;
    target.mRootLayout = null;
    target.mBottomBar = null;
    target.illegalRL = null;
    target.layout_deleted_by_owner = null;
  }
}
