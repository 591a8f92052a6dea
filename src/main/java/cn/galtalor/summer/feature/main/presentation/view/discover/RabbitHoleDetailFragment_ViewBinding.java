/*
 * Binds and releases the fragment's five @BindView fields. The constructor finds each view by id
 * inside the inflated source view and writes it straight into the package-private target field,
 * throwing when a required view is missing or has the wrong type. unbind nulls the same fields and
 * clears target, so a second unbind throws IllegalStateException.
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

public class RabbitHoleDetailFragment_ViewBinding implements Unbinder {
  private RabbitHoleDetailFragment target;

  public RabbitHoleDetailFragment_ViewBinding(RabbitHoleDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rabbit_hole_detail_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rabbit_hole_detail_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", SummerKeyboardRelativeLayout.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.comment_bottom_bar, "field 'mBottomBar'", CommentBottomBar.class);
    // illegalRL is declared as a plain View, so it is looked up without a type cast.
    target.illegalRL = Utils.findRequiredView(source, R.id.illegal_fl, "field 'illegalRL'");
  }

  @Override
  public void unbind() {
    RabbitHoleDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes unbind work only once.
    this.target = null;

    target.mRecyclerView = null;
    target.mSummerSwipeRefreshLayout = null;
    target.mRootLayout = null;
    target.mBottomBar = null;
    target.illegalRL = null;
  }
}
