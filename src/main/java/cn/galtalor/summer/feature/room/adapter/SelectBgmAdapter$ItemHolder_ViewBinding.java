/*
 * Binds the eight view fields of a SelectBgmAdapter.ItemHolder to child views of an inflated item
 * layout, and later clears them. The constructor looks up each view by id and casts it to the
 * field's type; ButterKnife throws when an id is absent or the view has another type. unbind nulls
 * every field and the stored target, so each binding can be unbound only once.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.dinuscxj.progressbar.CircleProgressBar;

public class SelectBgmAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private SelectBgmAdapter.ItemHolder target;

  @UiThread
  public SelectBgmAdapter$ItemHolder_ViewBinding(SelectBgmAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception message if this lookup fails.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.durationTV = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTV'", TextView.class);
    target.chooseTV = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'chooseTV'", TextView.class);
    target.playIV = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIV'", ImageView.class);
    target.playPB = Utils.findRequiredViewAsType(source, R.id.play_pb, "field 'playPB'", CircleProgressBar.class);
    target.loadingPB = Utils.findRequiredViewAsType(source, R.id.loading_pb, "field 'loadingPB'", ProgressBar.class);
    target.imgCollectBgm = Utils.findRequiredViewAsType(source, R.id.img_collect_bgm, "field 'imgCollectBgm'", ImageView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBgmAdapter.ItemHolder target = this.target;
    // A second unbind lands here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.durationTV = null;
    target.chooseTV = null;
    target.playIV = null;
    target.playPB = null;
    target.loadingPB = null;
    target.imgCollectBgm = null;
    target.authorTv = null;
  }
}
