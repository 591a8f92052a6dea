/*
 * Takes the fragment's refresh layout and list from the source view and clears both on unbind;
 * either lookup throws if its id is absent.
 */
package cn.galtalor.summer.feature.birthdaygreetings;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import cn.galtalor.summer.R;

public class BirthdayGreetingsFragment_ViewBinding implements Unbinder {
  private BirthdayGreetingsFragment target;

  @UiThread
  public BirthdayGreetingsFragment_ViewBinding(final BirthdayGreetingsFragment target, View source) {
    this.target = target;

    target.mSummerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSummerSwipeRefreshLayout'", SummerSwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BirthdayGreetingsFragment target = this.target;
    // The first unbind nulls target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummerSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
