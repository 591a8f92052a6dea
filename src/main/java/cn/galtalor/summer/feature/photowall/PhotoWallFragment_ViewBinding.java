/*
 * Binds the fragment's swipe refresh layout and RecyclerView fields by id, both required, and
 * nulls them on unbind; a second unbind throws IllegalStateException. The fragment's initView uses
 * both fields, so this binding has to be in place first.
 */
package cn.galtalor.summer.feature.photowall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

public class PhotoWallFragment_ViewBinding implements Unbinder {
  private PhotoWallFragment target;

  public PhotoWallFragment_ViewBinding(PhotoWallFragment target, View source) {
    this.target = target;

    target.mSRL = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSRL'", SummerSwipeRefreshLayout.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotoWallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSRL = null;
    target.mRV = null;
  }
}
