/*
 * Binds the room list layout and routes the bound click listener to the create-room frame. The
 * constructor maps seven slots, keeps the root linear layout in a private field and requests a
 * first pass. setOnClickListener raises bit 0x1, notifies property 6 and requests a rebind, while
 * invalidateAll raises bit 0x2. executeBindings reads and clears both under the lock and sets the
 * listener on flCreateRoom when either is raised.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.feature.room.view.LuckySwipeRefreshLayout;
import cn.galtalor.summer.feature.room.view.LuckyTitleBar;

public class ActivityRoomListBindingImpl extends ActivityRoomListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.hintLayout, 5);
        // Slots 2 to 6 come by id. Slot 0, the root, and slot 1, the create-room frame, come
        // through their binding tags.
        sViewsWithIds.put(R.id.recyclerview, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityRoomListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the create-room frame and the five id-mapped views at indexes 2
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRoomListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[1]
            , (HintLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (LuckySwipeRefreshLayout) bindings[4]
            , (LuckyTitleBar) bindings[2]
            );
        this.flCreateRoom.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on both tag-located views are cleared once they are held in fields.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2, so the first pass applies the listener
        // even while it is still null.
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
        synchronized(this) {
            // Raised under the lock that executeBindings takes, so a concurrent pass either sees
            // this bit or leaves it for the next pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // Example: a listener set after the first pass leaves the flags at 0x1, and 0x1 & 0x3 is
        // 1, so flCreateRoom gets the new listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.flCreateRoom.setOnClickListener(onClickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
