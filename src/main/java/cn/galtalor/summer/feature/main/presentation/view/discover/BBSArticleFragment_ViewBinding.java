/*
 * Connects BBSArticleFragment to its layout. The constructor looks up each view by id from source
 * and writes it into the fragment's package-visible fields. It wires the delete view to onAtDelete
 * and the send view to onSendTVClicked through ButterKnife's DebouncingOnClickListener, which
 * ignores rapid repeat clicks. unbind reverses this by nulling the fields and detaching both
 * listeners.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class BBSArticleFragment_ViewBinding implements Unbinder {
  private BBSArticleFragment target;

  /**
   * Kept only so unbind can remove the listener attached to the delete view.
   */
  private View view2131296737;

  private View view2131298338;

  @UiThread
  public BBSArticleFragment_ViewBinding(final BBSArticleFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id, and the quoted field name goes into the
    // error message.
    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.commentET = Utils.findRequiredViewAsType(source, R.id.comment_et, "field 'commentET'", EditText.class);
    target.atLayout = Utils.findRequiredView(source, R.id.at_layout, "field 'atLayout'");
    target.atName = Utils.findRequiredViewAsType(source, R.id.at_name, "field 'atName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "method 'onAtDelete'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAtDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "method 'onSendTVClicked'");
    view2131298338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendTVClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBSArticleFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.commentET = null;
    target.atLayout = null;
    target.atName = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131298338.setOnClickListener(null);
    view2131298338 = null;
  }
}
