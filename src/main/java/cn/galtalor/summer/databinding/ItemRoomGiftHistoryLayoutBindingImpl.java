/*
 * Binds one RoomMessage to a gift-history row by copying its user avatar, gift name and user name
 * into the avatar image and two text views. The constructor looks up the views once through
 * mapBindings, clears their tags and marks everything dirty. setUser stores the message, sets a
 * dirty bit and asks for a rebind. executeBindings takes and clears the bits under the object
 * lock, reads the message and pushes the values into the views. A null message still triggers a
 * pass, which hands null to the avatar loader and to both text setters.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.galtalor.summer.R;

@SuppressWarnings("unchecked")
public class ItemRoomGiftHistoryLayoutBindingImpl extends ItemRoomGiftHistoryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 4 receives the tv_send_name view by id; slots 0 to 3 are the root, avatar and text
        // views whose tags the constructor later resets. executeBindings never writes to the view
        // at index 4.
        sViewsWithIds.put(R.id.tv_send_name, 4);
    }

    public ItemRoomGiftHistoryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array, one slot for each index from 0 to 4 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRoomGiftHistoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are watched, and each cast must match
        // the view type at its index. For example, slot 0 is the RelativeLayout root that becomes
        // llRoot.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings has already used these tags to find the views, so they are reset to null.
        this.avatar.setTag(null);
        this.llRoot.setTag(null);
        this.tvGiftName.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills the views even if setUser is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 with 0x2. Both bits fall inside the 0x3
                // mask, so every view is still refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is routed to setUser. Any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setUser((cn.galtalor.summer.feature.room.entity.RoomMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable cn.galtalor.summer.feature.room.entity.RoomMessage User) {
        this.mUser = User;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setUser that arrives mid-pass
            // sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        cn.galtalor.summer.feature.room.entity.RoomMessage user = mUser;
        java.lang.String giftName = null;
        java.lang.String userName1 = null;

        // After only setUser, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the fields are read.
        // After invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.user_avatar
                    userAvatar = user.getUser_avatar();
                    // read user.gift_name
                    giftName = user.getGift_name();
                    // read user.user_name
                    userName1 = user.getUser_name();
                }
        }
        // The same mask as the read step, so the views are written exactly when the values were
        // refreshed, even if all three are null.
        if ((dirtyFlags & 0x3L) != 0) {

            cn.galtalor.summer.feature.room.bind_adapter.CommonBindingAdapter.loadAvatarUrlAsThumbnail(this.avatar, userAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, giftName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
