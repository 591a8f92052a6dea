/*
 * Implements the titled dialog binding with five dirty bits: 0x1 content, 0x2 title, 0x4 sure, 0x8
 * cancel, and 0x10 from invalidateAll. Each setter stores its string, sets its bit, fires
 * notifyPropertyChanged with the id setVariable maps to it, and requests a rebind. executeBindings
 * snapshots the bits, clears them, and calls setText only on the views whose own bit or the full
 * bit is present. The views are found through binding tags, so no id table is built.
 */
package cn.galtalor.summer.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class DialogCustomWithTitleBindingImpl extends DialogCustomWithTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public DialogCustomWithTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCustomWithTitleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots from the layout: 0 container, 1 title, 2 content, 3 cancel, 4 sure. The casts
        // reorder them into the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.btnDialogCancel.setTag(null);
        this.btnDialogSure.setTag(null);
        this.llDialog.setTag(null);
        this.tvDialogContent.setTag(null);
        this.tvDialogTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits above the four variable bits, so a full rebind is never confused with
                // a single change.
                mDirtyFlags = 0x10L;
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
        // Variable ids here are 4 content, 8 title, 7 sure and 3 cancel. Sure and cancel keep the
        // ids of the plain dialog, even though their dirty bits here are 0x4 and 0x8 rather than
        // 0x2 and 0x4.
        boolean variableSet = true;
        if (4 == variableId) {
            setContent((String) variable);
        }
        else if (8 == variableId) {
            setTitle((String) variable);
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
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSure(String Sure) {
        this.mSure = Sure;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCancel(String Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Copying and then zeroing the flags under the lock keeps a setter that runs mid-pass from
        // losing its bit; that bit simply causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String title = mTitle;
        java.lang.String sure = mSure;
        java.lang.String cancel = mCancel;

        // 0x10 marks a full rebind; the lower bits mark the changed variable
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: setTitle then setCancel before the pass leaves 0x2 | 0x8 = 0xa. Then 0xa &
            // 0x18 and 0xa & 0x12 are nonzero, so cancel and title update. Meanwhile 0xa & 0x14
            // and 0xa & 0x11 are 0, so sure and content are left alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnDialogCancel, cancel);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnDialogSure, sure);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogContent, content);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogTitle, title);
        }
    }
}
