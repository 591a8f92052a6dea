/*
 * Binds the room invite layout and keeps the invite text's click listener in step with the bound
 * variable. Setting the listener stores it, raises dirty bit 0x1, notifies property 6 and requests
 * a rebind, while invalidateAll raises bit 0x2 instead. executeBindings takes and clears the flags
 * under the lock, then sets the listener on tvInvite when either bit was raised.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.feature.room.view.LuckySwipeRefreshLayout;

public class ActivityRoomInviteBindingImpl extends ActivityRoomInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_invite, 2);
        sViewsWithIds.put(R.id.hintLayout_invite, 3);
        // Only slots 2 to 4 are found by id. Slot 0, the root, and slot 1, the invite text, are
        // reached through their binding tags.
        sViewsWithIds.put(R.id.recycler_view_invite, 4);
    }

    public ActivityRoomInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRoomInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HintLayout) bindings[3]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (LuckySwipeRefreshLayout) bindings[2]
            , (TextView) bindings[1]
            );
        // Both tag-located views get their tags cleared once they are held in fields.
        this.llInvite.setTag(null);
        this.tvInvite.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so the first pass still applies the
        // current, possibly null, listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // The flag is raised under the same lock executeBindings uses, so a pass on another thread
        // cannot lose it between its read and its reset.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing in one locked step means a flag set later starts a fresh pass
            // instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // Example: after only invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the listener
        // is applied. With no flags set, the view keeps its old listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvInvite.setOnClickListener(onClickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
