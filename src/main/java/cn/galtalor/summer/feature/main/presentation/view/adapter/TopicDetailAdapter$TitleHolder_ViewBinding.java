/*
 * Binds the single sort label of a TopicDetailAdapter.TitleHolder from its row view and clears it
 * on unbind. unbind may run once, after the constructor, and a second call throws.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class TopicDetailAdapter$TitleHolder_ViewBinding implements Unbinder {
  private TopicDetailAdapter.TitleHolder target;

  @UiThread
  public TopicDetailAdapter$TitleHolder_ViewBinding(TopicDetailAdapter.TitleHolder target,
      View source) {
    this.target = target;

    target.sortTV = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'sortTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.TitleHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortTV = null;
  }
}
