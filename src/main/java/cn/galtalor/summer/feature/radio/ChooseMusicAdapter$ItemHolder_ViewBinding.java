/*
 * Connects a ChooseMusicAdapter.ItemHolder to the six child views of one music row: title,
 * duration, choose button, play icon, play progress and loading spinner. The constructor looks up
 * each view in source by id; a missing id or a wrong type fails during construction. unbind nulls
 * those fields and clears target, so it can be called only once.
 */
package cn.galtalor.summer.feature.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import com.dinuscxj.progressbar.CircleProgressBar;

public class ChooseMusicAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings have already been cleared.
   */
  private ChooseMusicAdapter.ItemHolder target;

  public ChooseMusicAdapter$ItemHolder_ViewBinding(ChooseMusicAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.durationTV = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTV'", TextView.class);
    target.chooseTV = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'chooseTV'", TextView.class);
    target.playIV = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIV'", ImageView.class);
    target.playPB = Utils.findRequiredViewAsType(source, R.id.play_pb, "field 'playPB'", CircleProgressBar.class);
    target.loadingPB = Utils.findRequiredViewAsType(source, R.id.loading_pb, "field 'loadingPB'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChooseMusicAdapter.ItemHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
    target.durationTV = null;
    target.chooseTV = null;
    target.playIV = null;
    target.playPB = null;
    target.loadingPB = null;
  }
}
