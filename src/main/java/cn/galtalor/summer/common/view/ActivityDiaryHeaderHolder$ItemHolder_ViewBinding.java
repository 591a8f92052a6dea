/*
 * Fills the six view fields of ActivityDiaryHeaderHolder.ItemHolder from its row view by id and
 * type, and sets them back to null on unbind.
 */
package cn.galtalor.summer.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityDiaryHeaderHolder$ItemHolder_ViewBinding implements Unbinder {
    private ActivityDiaryHeaderHolder.ItemHolder target;

    @UiThread
    public ActivityDiaryHeaderHolder$ItemHolder_ViewBinding(ActivityDiaryHeaderHolder.ItemHolder target,
            View source) {
        this.target = target;

        // Each lookup throws, with a message naming the field, if its id is absent or the view is
        // not the stated class. For example, img_end must be a ProgressBar and fl_end a
        // FrameLayout.
        target.avatarIV = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarIV'", CircleImageView.class);
        target.avatarStorke = Utils.findRequiredViewAsType(source, R.id.avatar_storke, "field 'avatarStorke'", CircleImageView.class);
        target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
        target.imgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ProgressBar.class);
        target.flEnd = Utils.findRequiredViewAsType(source, R.id.fl_end, "field 'flEnd'", FrameLayout.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityDiaryHeaderHolder.ItemHolder target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws
        // IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the holder's references to the row's views once the bindings
        // are released.
        target.avatarIV = null;
        target.avatarStorke = null;
        target.imgAdd = null;
        target.imgEnd = null;
        target.flEnd = null;
        target.nameTV = null;
    }
}
