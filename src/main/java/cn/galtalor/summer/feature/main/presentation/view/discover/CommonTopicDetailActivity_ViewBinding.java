/*
 * Looks up the four interest-group bar views by id in the activity's view tree, assigns them to
 * its fields, and nulls them again in unbind. A missing or wrongly typed view makes the lookup
 * throw.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class CommonTopicDetailActivity_ViewBinding implements Unbinder {
  private CommonTopicDetailActivity target;

  @UiThread
  public CommonTopicDetailActivity_ViewBinding(CommonTopicDetailActivity target) {
    // This form searches the window's decor view, so it must run after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonTopicDetailActivity_ViewBinding(CommonTopicDetailActivity target, View source) {
    this.target = target;

    target.ll_hobby_group = Utils.findRequiredViewAsType(source, R.id.ll_hobby_group, "field 'll_hobby_group'", LinearLayout.class);
    target.tv_add_hobby_group = Utils.findRequiredViewAsType(source, R.id.tv_add_hobby_group, "field 'tv_add_hobby_group'", TextView.class);
    target.hobby_title = Utils.findRequiredViewAsType(source, R.id.hobby_title, "field 'hobby_title'", TextView.class);
    target.hobby_subtitle = Utils.findRequiredViewAsType(source, R.id.hobby_subtitle, "field 'hobby_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTopicDetailActivity target = this.target;
    // unbind can run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_hobby_group = null;
    target.tv_add_hobby_group = null;
    target.hobby_title = null;
    target.hobby_subtitle = null;
  }
}
