/*
 * Concrete binding for the room more-settings layout: it locates the views, keeps a bitmask of
 * pending changes, and on each rebind shows or hides rows from the moderator flag. Setters record
 * a dirty bit and request a rebind. executeBindings later takes the bits and clears them under the
 * object lock, then applies visibility. The click listener is stored without setting a bit, so
 * only setIsModerator and invalidateAll lead to view changes.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

public class ActivityRoomMoreSettingBindingImpl extends ActivityRoomMoreSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_invite is located by resource id, into slot 4 of the five-slot bindings array;
        // the other four views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_invite, 4);
    }

    public ActivityRoomMoreSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the five views at the indexes the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRoomMoreSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views; tvInvite is left out because
        // it was located by id.
        this.flContent.setTag(null);
        this.tvChangeBg.setTag(null);
        this.tvCommentsSetting.setTag(null);
        this.tvReport.setTag(null);
        // Stores this binding on the root so that it can be looked up later from the view.
        setRootTag(root);
        // Queues a first full pass, so the initial visibility is applied even if setIsModerator is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything; executeBindings tests mask 0x6, so this bit alone
                // triggers the visibility update.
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

    /**
     * Routes by variable id: 1 goes to the listener and 5 to the moderator flag. Any other id
     * returns false so the caller knows this layout has no such variable; a value of the wrong
     * type fails with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setIsModerator((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Stores the listener only; no dirty bit is set and no rebind is requested.
        this.mOnClickListener = OnClickListener;
    }
    public void setIsModerator(@Nullable Boolean IsModerator) {
        this.mIsModerator = IsModerator;
        synchronized(this) {
            // Bit 0x2 marks a changed moderator flag and falls inside mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isModerator = mIsModerator;
        int androidxDatabindingViewDataBindingSafeUnboxIsModeratorViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsModeratorViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null flag unboxes to false, so an unset value counts as non-moderator. For
            // example, null makes tvReport VISIBLE and makes tvChangeBg and tvCommentsSetting
            // GONE.
            boolean safeUnboxIsModerator = ViewDataBinding.safeUnbox(isModerator);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= safeUnboxIsModerator ? 0x50L : 0x28L;
            }
            // moderators see the background and comment settings, everyone else sees report
            androidxDatabindingViewDataBindingSafeUnboxIsModeratorViewVISIBLEViewGONE = safeUnboxIsModerator ? View.VISIBLE : View.GONE;
            androidxDatabindingViewDataBindingSafeUnboxIsModeratorViewGONEViewVISIBLE = safeUnboxIsModerator ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvChangeBg.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsModeratorViewVISIBLEViewGONE);
            this.tvCommentsSetting.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsModeratorViewVISIBLEViewGONE);
            this.tvReport.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsModeratorViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set; field initializers run before the constructor body, so the
     * constructor's invalidateAll then narrows this to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
