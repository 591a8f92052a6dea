/*
 * Implements the apply-on-line binding over a four-slot view table: slot 0 is the content root and
 * slots 1 to 3 come from the id table. A long dirty mask tracks pending work. invalidateAll marks
 * it dirty and asks for a rebind, and executeBindings only clears it, because no view expression
 * is bound. The click-listener variable is reached through setVariable or setOnClickListener.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.galtalor.summer.feature.room.view.HintLayout;

public class ActivityApplyOnLineBindingImpl extends ActivityApplyOnLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.galtalor.summer.R.id.srl, 1);
        sViewsWithIds.put(cn.galtalor.summer.R.id.hintLayout, 2);
        sViewsWithIds.put(cn.galtalor.summer.R.id.recyclerview, 3);
    }

    public ActivityApplyOnLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots from the root tree using the id table above, and this
        // constructor then hands them to the private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityApplyOnLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order maps to the parent's parameter order: 0 is the content layout, 2 is the hint
        // layout, 3 is the list and 1 is the swipe-refresh view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (HintLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.hyphenate.easeui.widget.SummerSwipeRefreshLayout) bindings[1]
            );
        // Clears the tag on the root content view now that the view has been mapped into its slot.
        this.flContent.setTag(null);
        setRootTag(root);
        // The dirty mask starts with every bit set, and this call lowers it to one bit and
        // schedules the first rebind.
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
                // Any nonzero mask counts as pending, whether it holds the initial all-ones value
                // or the single bit set by invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the onClickListener variable
        if (1 == variableId) {
            // Id 1 goes to the listener setter; any other id returns false, so the caller can tell
            // the variable does not belong to this layout.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable fields are tracked (the local field count
        // passed up is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the mask; no view is written, because this layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
