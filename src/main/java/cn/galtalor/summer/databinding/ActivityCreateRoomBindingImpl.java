/*
 * Finds the layout's views once, keeps a word of dirty flags, and applies the click listener when
 * executeBindings runs. setOnClickListener sets flag 0 and asks for a rebind, and invalidateAll
 * sets flag 1. executeBindings takes and clears the flags under the lock and, if either flag is
 * set, assigns the listener to tvCreateRoom. No observable fields are tracked, so onFieldChange
 * always returns false.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.view.LuckyTitleBar;

/**
 * Slot 1 is tvCreateRoom, found by its binding tag; the other views come by id.
 */
public class ActivityCreateRoomBindingImpl extends ActivityCreateRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. These ids fill slots 2 to 7, and
        // the constructor casts each slot back to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_sc, 2);
        sViewsWithIds.put(R.id.et_introduce, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.ll_category, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.title_layout, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCreateRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (LuckyTitleBar) bindings[7]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding tags that were used to find these views.
        this.mboundView0.setTag(null);
        this.tvCreateRoom.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass assigns the listener, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending listener flag is dropped. Flag 1
                // alone still triggers the listener assignment.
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
        // 6 is the variable id of onClickListener, the same id passed to notifyPropertyChanged.
        // Any other id returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both flags: a new listener or a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvCreateRoom.setOnClickListener(onClickListener);
        }
    }
    /**
     * Set to all bits by its initializer, then overwritten with 0x2 by invalidateAll in the
     * constructor. A new binding therefore always has a pending pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
