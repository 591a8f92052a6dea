/*
 * Creates the concrete binding for activity_lucky_user. mapBindings fills a five-slot array, with
 * the root at slot 0 and four views found by id at slots 1 to 4. The private constructor passes
 * those slots to the base class. The layout has no variables, so setVariable refuses every id,
 * onFieldChange reports nothing and executeBindings only takes and clears mDirtyFlags under
 * synchronized(this).
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.galtalor.summer.R;

/**
 * All views but the root come by id; there is nothing to bind.
 */
public class ActivityLuckyUserBindingImpl extends ActivityLuckyUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 follow the base constructor's parameter order, so the private constructor
        // can pass bindings[1] to bindings[4] in sequence.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_match_like, 1);
        sViewsWithIds.put(R.id.img_match_pass, 2);
        sViewsWithIds.put(R.id.ll_action, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityLuckyUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus four views found by id. No included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLuckyUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        // The root is cast to RelativeLayout, so the layout's top-level view must be a
        // RelativeLayout or the constructor throws ClassCastException.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings. setRootTag then attaches this
        // binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x1L, the only flag, already means a full
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every id is refused, because the layout declares no variables.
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
            // Clearing under the lock makes hasPendingBindings false once the pass has taken the
            // flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit starts set. The constructor's invalidateAll lowers this to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
