/*
 * Implements the country-code list binding over a four-slot view table: slot 0 is the root
 * LinearLayout and slots 1 to 3 come from the id table. invalidateAll sets a dirty mask and
 * requests a rebind, and executeBindings clears the mask without writing any view. The layout has
 * no variables.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityCountryCodeListBindingImpl extends ActivityCountryCodeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot numbers follow layout order: the list is 1, the fast-locate view is 2 and the hint
        // text is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.galtalor.summer.R.id.lv_select_country, 1);
        sViewsWithIds.put(cn.galtalor.summer.R.id.country_fast_locate_view, 2);
        sViewsWithIds.put(cn.galtalor.summer.R.id.tv_tips_position, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCountryCodeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCountryCodeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is swapped to match the parent: slot 2 becomes the first argument and slot 1
        // the second.
        super(bindingComponent, root, 0
            , (cn.galtalor.summer.feature.login.presentation.weight.ListViewFastLocateView) bindings[2]
            , (cn.galtalor.summer.feature.login.presentation.weight.PinnedHeaderListView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Kept separately because the root has no id entry; its tag is then cleared once it has
        // been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting mask with a single bit and schedules a rebind,
                // which makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Accepts any id and returns true while storing nothing, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the mask is the whole rebind, because no view expression is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
