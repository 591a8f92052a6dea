/*
 * Binds the room screen's layout: it pulls the views out of the inflated tree into a slot array,
 * hands them to the base class, and keeps one variable, a click listener, that it spreads over
 * thirteen views. Setting the listener or invalidating sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock and, if either
 * bit was set, assigns the current listener to each clickable view. No observable fields are
 * tracked, so only these two paths cause a rebind.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.view.LuckyTitleBar;

/**
 * Slot 0 is the root flContent; the thirteen clickable views are found by their binding tags, the rest by id.
 */
public class ActivityRoomBindingImpl extends ActivityRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to its slot in the bindings array. Slots 14 to 23 follow slots 0 to
     * 13, which are used by the tagged views, so mapBindings is asked for 24 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.danmu_view, 14);
        sViewsWithIds.put(R.id.et_input, 15);
        sViewsWithIds.put(R.id.img_bg, 16);
        sViewsWithIds.put(R.id.ll_root, 17);
        sViewsWithIds.put(R.id.recycler_view, 18);
        sViewsWithIds.put(R.id.recycler_view_gift, 19);
        sViewsWithIds.put(R.id.title_bar, 20);
        sViewsWithIds.put(R.id.tv_introduce, 21);
        sViewsWithIds.put(R.id.tv_message_num, 22);
        sViewsWithIds.put(R.id.tv_title, 23);
    }

    public ActivityRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills all 24 slots, with tags for the low slots and
        // sViewsWithIds for the rest; sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the base constructor's parameter order; a slot in the wrong
        // position throws ClassCastException or hands the wrong view to a field. The 0 is the
        // count of observable local fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (EditText) bindings[15]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[16]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[17]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[19]
            , (RelativeLayout) bindings[11]
            , (LuckyTitleBar) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[8]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            );
        // The tags were only needed to find these views during mapping, so they are cleared once
        // mapping is done.
        this.flContent.setTag(null);
        this.imgClose.setTag(null);
        this.imgCloseMic.setTag(null);
        this.imgMessage.setTag(null);
        this.imgHandup.setTag(null);
        this.imgVoice.setTag(null);
        this.imgBgm.setTag(null);
        this.tvExpand.setTag(null);
        this.tvListenerNum.setTag(null);
        this.imgMore.setTag(null);
        this.tvInput.setTag(null);
        this.rlInput.setTag(null);
        this.tvSend.setTag(null);
        this.imgGift.setTag(null);
        // Marks root as belonging to this binding, then invalidateAll schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with flag 1; executeBindings
                // tests 0x3, so the listener is still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so only this binding's own flags decide whether work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable is unknown here.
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
        // Stores the listener, sets flag 0x1 so the next executeBindings reassigns it, announces
        // property 6, then asks for a rebind.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made while bindings run sets a fresh
        // bit and gets its own rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both the listener flag and the invalidate flag. After invalidateAll,
        // dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so all thirteen views get the current listener; a
        // null listener is passed through as well.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgClose.setOnClickListener(onClickListener);
            this.imgCloseMic.setOnClickListener(onClickListener);
            this.imgMessage.setOnClickListener(onClickListener);
            this.imgHandup.setOnClickListener(onClickListener);
            this.imgVoice.setOnClickListener(onClickListener);
            this.imgBgm.setOnClickListener(onClickListener);
            this.tvExpand.setOnClickListener(onClickListener);
            this.tvListenerNum.setOnClickListener(onClickListener);
            this.imgMore.setOnClickListener(onClickListener);
            this.tvInput.setOnClickListener(onClickListener);
            this.rlInput.setOnClickListener(onClickListener);
            this.tvSend.setOnClickListener(onClickListener);
            this.imgGift.setOnClickListener(onClickListener);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
