/*
 * Creates the concrete binding for activity_edit_phone_layout. mapBindings fills a six-slot array,
 * with the root in slot 0 and the five views found by id in slots 1 to 5. The private constructor
 * passes those slots to the base class in matching order. The layout has no variables, so
 * setVariable refuses every id and executeBindings only takes and clears mDirtyFlags. The flags
 * are guarded by synchronized(this) and back hasPendingBindings.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

/**
 * All views but the root come by id; there is nothing to bind.
 */
public class ActivityEditPhoneLayoutBindingImpl extends ActivityEditPhoneLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 line up with the order of the base constructor's parameters, so the private
        // constructor can pass bindings[1] to bindings[5] in sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.area_code_spinner, 1);
        sViewsWithIds.put(R.id.register_phone_code_et, 2);
        sViewsWithIds.put(R.id.register_phone_number_et, 3);
        sViewsWithIds.put(R.id.register_phone_obtain_code_tv, 4);
        sViewsWithIds.put(R.id.register_phone_validate_confirm_tv, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEditPhoneLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus five views found by id. No included layouts, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditPhoneLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because there are no observable objects to watch.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used to recognise the root. setRootTag then ties this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag. It is assigned, not OR-ed, because a full invalidation
                // covers everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means an executeBindings pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is refused, because the layout declares none.
            variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so a concurrent invalidation either
            // lands before the copy or leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll reduces them to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
