/*
 * Connects a TopicDetailAdapter.TopicHolder to the banner image and the four text views of the
 * topic header row, then drops those references on unbind. The constructor stores the holder and
 * resolves each view by id from source. unbind nulls the same five fields and refuses to run
 * twice.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class TopicDetailAdapter$TopicHolder_ViewBinding implements Unbinder {
  private TopicDetailAdapter.TopicHolder target;

  @UiThread
  public TopicDetailAdapter$TopicHolder_ViewBinding(TopicDetailAdapter.TopicHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, so the
    // header layout must hold all five ids.
    target.topicIV = Utils.findRequiredViewAsType(source, R.id.topic_iv, "field 'topicIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.topic_title_tv, "field 'titleTV'", TextView.class);
    target.cntTV = Utils.findRequiredViewAsType(source, R.id.topic_cnt_tv, "field 'cntTV'", TextView.class);
    target.dateTV = Utils.findRequiredViewAsType(source, R.id.topic_date_tv, "field 'dateTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'contentTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.TopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicIV = null;
    target.titleTV = null;
    target.cntTV = null;
    target.dateTV = null;
    target.contentTV = null;
  }
}
