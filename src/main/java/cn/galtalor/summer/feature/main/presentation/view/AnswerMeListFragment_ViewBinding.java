/*
 * Binds the three views of AnswerMeListFragment by id when constructed. findRequiredViewAsType
 * throws if a view is missing or of another type. unbind nulls those fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class AnswerMeListFragment_ViewBinding implements Unbinder {
  private AnswerMeListFragment target;

  public AnswerMeListFragment_ViewBinding(AnswerMeListFragment target, View source) {
    this.target = target;

    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.answer_me_list_srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_me_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyRL = Utils.findRequiredViewAsType(source, R.id.load_empty_rl, "field 'emptyRL'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AnswerMeListFragment target=this.target;
    // This guard is what makes repeated unbinding fail loudly instead of clearing an already
    // cleared fragment.
    if(target==null) throw new IllegalStateException("Bindings already cleared.");
    this.target=null;
    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.emptyRL = null;
  }
}
