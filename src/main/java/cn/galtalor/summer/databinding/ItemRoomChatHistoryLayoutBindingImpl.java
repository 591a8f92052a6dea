/*
 * Shows a RoomMessage's sender avatar and sender name in a chat history row. setUser or
 * setVariable stores the message, raises dirty bit 0x1 and requests a rebind, while invalidateAll
 * raises 0x2. executeBindings clears the flags under the lock and, when either bit is set, writes
 * the avatar through the shared loader and the name into tvName. tvContent is located by id and is
 * never written here.
 */
package cn.galtalor.summer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.galtalor.summer.R;

public class ItemRoomChatHistoryLayoutBindingImpl extends ItemRoomChatHistoryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_content takes slot 3. The root RelativeLayout (slot 0), the avatar (slot 1) and the
        // name (slot 2) are found through tags, for an array of size 4.
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    public ItemRoomChatHistoryLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRoomChatHistoryLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avatar.setTag(null);
        // llRoot is the root itself, so its lookup tag is cleared before setRootTag stores this
        // binding there.
        this.llRoot.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the invalidate bit alone. For example, a setUser arriving
                // before the pass turns 0x2 into 0x3.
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
        // Only id 9 is accepted. Other ids return false, and a value that is not a RoomMessage
        // throws ClassCastException.
        if (9 == variableId) {
            setUser((cn.galtalor.summer.feature.room.entity.RoomMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The message is stored before the flag and the rebind request, so the pass reads it.
     */
    public void setUser(@Nullable cn.galtalor.summer.feature.room.entity.RoomMessage User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // The clear happens inside the lock, so a setUser running during the pass re-raises
            // its bit instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UserUserAvatar = null;
        java.lang.String UserUserName = null;
        cn.galtalor.summer.feature.room.entity.RoomMessage user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null message leaves the avatar and name as null, and the views are given null.
                if (user != null) {
                    // read user.user_avatar
                    UserUserAvatar = user.getUser_avatar();
                    // read user.user_name
                    UserUserName = user.getUser_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the avatar and the name are pushed into the views.
            cn.galtalor.summer.feature.room.bind_adapter.CommonBindingAdapter.loadAvatarUrlAsThumbnail(this.avatar, UserUserAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, UserUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
