/*
 * Implements the background-music list binding over a thirteen-slot view table: slot 0 is the root
 * FrameLayout and slots 1 to 12 come from the id table. A long dirty mask is set by invalidateAll
 * and cleared by executeBindings, which writes no views because the layout binds no expressions.
 * The layout has no variables.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityBgmListBindingImpl extends ActivityBgmListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Each id gets its own slot from 1 to 12, numbered in layout order; mapBindings stores the
        // matching view at that index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.galtalor.summer.R.id.app_bar_layout, 1);
        sViewsWithIds.put(cn.galtalor.summer.R.id.img_left, 2);
        sViewsWithIds.put(cn.galtalor.summer.R.id.magic_indicator, 3);
        sViewsWithIds.put(cn.galtalor.summer.R.id.tv_right, 4);
        sViewsWithIds.put(cn.galtalor.summer.R.id.view_pager, 5);
        sViewsWithIds.put(cn.galtalor.summer.R.id.ll_play_bgm, 6);
        sViewsWithIds.put(cn.galtalor.summer.R.id.fl_play_action, 7);
        sViewsWithIds.put(cn.galtalor.summer.R.id.play_iv, 8);
        sViewsWithIds.put(cn.galtalor.summer.R.id.tv_music_name, 9);
        sViewsWithIds.put(cn.galtalor.summer.R.id.tv_music_name_tips, 10);
        sViewsWithIds.put(cn.galtalor.summer.R.id.tv_music_author, 11);
        sViewsWithIds.put(cn.galtalor.summer.R.id.seekbar, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityBgmListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 is the root slot plus the 12 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBgmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Picks slots out of layout order to match the parent's parameter order; for example slot
        // 7 is the play-action frame and slot 12 is the seek bar.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        // The root frame has no id entry, so it is kept here from slot 0 rather than in the
        // parent.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask starts with all bits set, and this call lowers it to one bit before
                // scheduling a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any nonzero mask, so it is true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask only; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
