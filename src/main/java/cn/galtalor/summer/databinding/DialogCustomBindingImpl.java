/*
 * Implements the custom dialog binding by giving each variable one dirty bit: 0x1 content, 0x2
 * sure, 0x4 cancel, plus 0x8 set by invalidateAll. A setter stores its string, sets its bit,
 * notifies listeners with the same id setVariable uses, and asks for a rebind. executeBindings
 * then snapshots and clears the bits. It rewrites only the text views whose own bit, or the
 * full-rebind bit, is present. With no id table, mapBindings locates all four views by their
 * binding tags.
 */
package cn.galtalor.summer.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class DialogCustomBindingImpl extends DialogCustomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public DialogCustomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogCustomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from the layout: 0 container, 1 content text, 2 cancel button, 3 sure button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding tags from the views once they are captured in the fields.
        this.btnDialogCancel.setTag(null);
        this.btnDialogSure.setTag(null);
        this.llDialog.setTag(null);
        this.tvDialogContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        if (4 == variableId) {
            setContent((String) variable);
        }
        else if (7 == variableId) {
            setSure((String) variable);
        }
        else if (3 == variableId) {
            setCancel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setSure(String Sure) {
        this.mSure = Sure;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCancel(String Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String sure = mSure;
        java.lang.String cancel = mCancel;

        // 0x8 marks a full rebind; the lower bits mark the changed variable
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: after setSure alone the flags are 0x2. Then 0x2 & 0xc is 0, so this branch
            // is skipped; 0x2 & 0xa passes for the sure button; and 0x2 & 0x9 skips the content.
            // After invalidateAll the flags are 0x8, which passes all three tests.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnDialogCancel, cancel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnDialogSure, sure);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogContent, content);
        }
    }
}
