/*
 * Binds ItemHolder's text and image views by id from the inflated row, and clears them on unbind.
 * findRequiredViewAsType fails when a view is missing or of the wrong type. Keeping the target
 * lets unbind detect a second call.
 */
package cn.galtalor.summer.feature.groupchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galtalor.summer.R;

public class GroupCategoryAdapter$ItemHolder_ViewBinding implements Unbinder {
    private GroupCategoryAdapter.ItemHolder target;

    public GroupCategoryAdapter$ItemHolder_ViewBinding(GroupCategoryAdapter.ItemHolder target, View source) {
        this.target = target;

        target.categoryTV = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTV'", TextView.class);
        target.categoryIV = Utils.findRequiredViewAsType(source, R.id.category_iv, "field 'categoryIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupCategoryAdapter.ItemHolder target = this.target;
        // The first unbind nulls target, so any later unbind throws instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryTV = null;
        target.categoryIV = null;
    }
}
