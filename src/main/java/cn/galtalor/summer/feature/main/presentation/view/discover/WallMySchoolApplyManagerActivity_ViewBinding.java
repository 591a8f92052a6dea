/*
 * Connects WallMySchoolApplyManagerActivity to its layout. The constructor looks up the two text
 * fields by id and assigns them to the activity, then routes clicks on the confirm view to
 * onClickApply through a debouncing listener. unbind reverses all of this and may be called only
 * once.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class WallMySchoolApplyManagerActivity_ViewBinding implements Unbinder {
  private WallMySchoolApplyManagerActivity target;

  private View view2131296672;

  public WallMySchoolApplyManagerActivity_ViewBinding(
      WallMySchoolApplyManagerActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set as the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WallMySchoolApplyManagerActivity_ViewBinding(
      final WallMySchoolApplyManagerActivity target, View source) {
    this.target = target;

    View view;
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.et_wechat_number = Utils.findRequiredViewAsType(source, R.id.et_wechat_number, "field 'et_wechat_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onClickApply'");
    // The clicked view is kept so that unbind can detach its listener later.
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WallMySchoolApplyManagerActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_reason = null;
    target.et_wechat_number = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
