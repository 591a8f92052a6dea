/*
 * ButterKnife binder that looks up the srl refresh layout and the rv RecyclerView by id in the
 * source view and assigns them to MyLevelFragment's fields; unbind clears both and forgets the
 * target.
 */
package cn.galtalor.summer.feature.level;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class MyLevelFragment_ViewBinding implements Unbinder {
  private MyLevelFragment target;

  public MyLevelFragment_ViewBinding(MyLevelFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SummerSwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyLevelFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv = null;
  }
}
