/*
 * Shows a RoomUserBean's avatar in a select-person row, the only value this binding writes. The
 * constructor maps three slots (root LinearLayout, avatar and avatarStorke), resets tags and marks
 * the binding dirty. setUser stores the bean, sets bit 0x1, notifies listeners and requests a
 * rebind. executeBindings takes and clears the bits under the lock and then loads the avatar URL,
 * or null when there is no user.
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
public class ItemRoomSelectPersonLayoutBindingImpl extends ItemRoomSelectPersonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // avatarStorke is reached by id at slot 2, and its tag is left untouched because nothing
        // is bound to it.
        sViewsWithIds.put(R.id.avatar_storke, 2);
    }

    public ItemRoomSelectPersonLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array length for slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRoomSelectPersonLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is avatar, avatarStorke, llRoot, so slot 1 is the avatar and slot 0 is
        // the root.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.avatar.setTag(null);
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which drops a pending 0x1; both lie inside the 0x3 mask, so the
                // avatar is still refreshed.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setUser((cn.galtalor.summer.feature.room.entity.RoomUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable cn.galtalor.summer.feature.room.entity.RoomUserBean User) {
        this.mUser = User;
        synchronized(this) {
            // The OR keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so a concurrent setUser is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        cn.galtalor.summer.feature.room.entity.RoomUserBean user = mUser;

        // With dirtyFlags 0x1 from setUser, 0x1 & 0x3 is 1, so the avatar URL is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null user leaves userAvatar null, and that null is passed on to the loader.
            cn.galtalor.summer.feature.room.bind_adapter.CommonBindingAdapter.loadAvatarUrlAsThumbnail(this.avatar, userAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
