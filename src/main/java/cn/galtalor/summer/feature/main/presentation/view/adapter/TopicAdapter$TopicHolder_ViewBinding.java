/*
 * Binds a topic row holder's image view and two text views by looking each one up by id in the
 * row's inflated view, then releases them on unbind. Construction fills the holder's three fields.
 * A later unbind call clears both this binder's link to the holder and the holder's own view
 * references.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class TopicAdapter$TopicHolder_ViewBinding implements Unbinder {
  private TopicAdapter.TopicHolder target;

  @UiThread
  public TopicAdapter$TopicHolder_ViewBinding(TopicAdapter.TopicHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, and the quoted field name
    // appears in that error.
    target.topicIV = Utils.findRequiredViewAsType(source, R.id.topic_iv, "field 'topicIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.topic_title_tv, "field 'titleTV'", TextView.class);
    target.cntTV = Utils.findRequiredViewAsType(source, R.id.topic_cnt_tv, "field 'cntTV'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicAdapter.TopicHolder target = this.target;
    // A second unbind fails here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicIV = null;
    target.titleTV = null;
    target.cntTV = null;
  }
}
