/*
 * Binds the two views of a wall-topic item holder: the constructor looks up the image view and the
 * text view by id in the item's root view and stores them on the holder. unbind clears both fields
 * again, and a second call throws because the target has already been set to null.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallTopicAdapter$ItemHolder_ViewBinding implements Unbinder {
  private WallTopicAdapter.ItemHolder target;

  @UiThread
  public WallTopicAdapter$ItemHolder_ViewBinding(WallTopicAdapter.ItemHolder target, View source) {
    this.target = target;

    target.topicIV = Utils.findRequiredViewAsType(source, R.id.wall_topic_iv, "field 'topicIV'", ImageView.class);
    target.topicTV = Utils.findRequiredViewAsType(source, R.id.wall_topic_tv, "field 'topicTV'", TextView.class);
  }

  @Override
  public void unbind() {
    WallTopicAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicIV = null;
    target.topicTV = null;
  }
}
