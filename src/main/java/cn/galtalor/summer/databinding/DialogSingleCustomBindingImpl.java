/*
 * Concrete binding for dialog_single_custom that keeps tvDialogContent and btnDialogSure in step
 * with the content and sure strings. Each setter stores its value, sets its bit in mDirtyFlags,
 * notifies property listeners and requests a rebind. executeBindings then takes and clears the
 * flags under the lock and calls setText only on the views whose bits are set. invalidateAll sets
 * the bit that both views respond to, so a single pass refreshes both.
 */
package cn.galtalor.summer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.galtalor.summer.R;

public class DialogSingleCustomBindingImpl extends DialogSingleCustomBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only llDialog is mapped by id. mapBindings places the two TextViews at slots 1 and 2
        // from their layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.ll_dialog, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag: 0x1 content, 0x2 sure, 0x4 invalidateAll; all bits set until the first binding pass
    private long mDirtyFlags = -1L;

    public DialogSingleCustomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: root at 0, tvDialogContent at 1, btnDialogSure at 2 and llDialog
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSingleCustomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view.
        this.btnDialogSure.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDialogContent.setTag(null);
        setRootTag(root);
        // Sets 0x4 so that the first pass writes both TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by property id. For example, setVariable(4, "Hi") calls setContent("Hi") and
        // returns true; any id other than 4 or 7 returns false. A non-String value throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 4: content, 7: sure
        if (4 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setSure((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        // mContent is written before the bit is set under the lock that executeBindings also
        // takes, so a pass that sees the bit also reads the new string.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same id that setVariable maps to content, so observers of that property are
        // told of the change.
        notifyPropertyChanged(4);
        // The bits accumulate with |=, so one pass handles every setter called before it.
        super.requestRebind();
    }
    @Override
    public void setSure(@Nullable String Sure) {
        this.mSure = Sure;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.String sure = mSure;

        // Content depends on the bits in mask 0x5 and sure on the bits in mask 0x6. For example,
        // after only setSure the flags are 0x2: 0x2 & 0x6 = 0x2 updates btnDialogSure, while 0x2 &
        // 0x5 = 0 leaves tvDialogContent alone. After invalidateAll, 0x4 passes both masks.
        long dirtyFlagsOr = dirtyFlags & 0x5L;
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnDialogSure, sure);
        }
        if (dirtyFlagsOr != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDialogContent, content);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
