/*
 * Binds the lucky-user finish dialog, locating its four views with ids through a static id table.
 * It keeps the outermost LinearLayout as a separate root field. Only one dirty bit, 0x4, is ever
 * set, and executeBindings merely clears it, so binding passes write nothing into the views.
 * setVariable accepts ids 4 and 7 and routes them to setters that just store the string.
 */
package cn.galtalor.summer.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.galtalor.summer.R;

public class DialogLuckyUserFinishBindingImpl extends DialogLuckyUserFinishBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 assigned here are read by the private constructor's casts. Slot 0 is the
        // root and needs no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dialog, 1);
        sViewsWithIds.put(R.id.male_tips, 2);
        sViewsWithIds.put(R.id.female_tips, 3);
        sViewsWithIds.put(R.id.btn_dialog_sure, 4);
    }
    private long mDirtyFlags = -1L;
    /**
     * The outermost view, distinct from llDialog, which is slot 1 inside it.
     */
    private final android.widget.LinearLayout mboundView0;

    public DialogLuckyUserFinishBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLuckyUserFinishBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, so hasPendingBindings stays true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // A value for id 4 or 7 that is not a String fails the cast; any other id returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setContent((String) variable);
        }
        else if (7 == variableId) {
            setSure((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout binds neither variable, so no rebind is requested
    @Override
    public void setContent(String Content) {
        this.mContent = Content;
    }
    @Override
    public void setSure(String Sure) {
        this.mSure = Sure;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
