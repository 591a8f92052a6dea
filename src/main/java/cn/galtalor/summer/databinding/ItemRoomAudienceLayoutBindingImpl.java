/*
 * Fills the room audience item with a RoomBean's avatar, nickname and school name. Storing a bean
 * through setUser or setVariable raises dirty bit 0x1, and invalidateAll raises 0x2; both paths
 * request a rebind. executeBindings clears the flags under the lock, reads the bean's fields
 * behind null guards, and writes the avatar, tvName and tvSchool when either bit is set. The
 * FrameLayout in slot 0 is the root, and llRoot is the one view located by id.
 */
package cn.galtalor.summer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.galtalor.summer.R;

public class ItemRoomAudienceLayoutBindingImpl extends ItemRoomAudienceLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_root goes to slot 4, and the other four slots come from tags, which gives the array
        // size of 5.
        sViewsWithIds.put(R.id.ll_root, 4);
    }

    public ItemRoomAudienceLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRoomAudienceLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // llRoot is left out because it was found by id rather than by a binding tag.
        this.avatar.setTag(null);
        this.fl.setTag(null);
        this.tvName.setTag(null);
        this.tvSchool.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit survives. For example, the constructor's call leaves
                // 0x2, and a setUser before the pass makes it 0x3.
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
        // Id 9 is the only one handled. Other ids return false, and a non-RoomBean value throws
        // ClassCastException at the cast.
        if (9 == variableId) {
            setUser((cn.galtalor.summer.feature.room.entity.RoomBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the bean before raising the flag and requesting the rebind ensures the pass sees it.
     * Property 9's listeners are notified in between.
     */
    public void setUser(@Nullable cn.galtalor.summer.feature.room.entity.RoomBean User) {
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
            // Taking the snapshot and clearing under one lock keeps a concurrent setUser from
            // losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UserAvatar = null;
        java.lang.String UserNickname = null;
        cn.galtalor.summer.feature.room.entity.RoomBean user = mUser;
        cn.galtalor.summer.base.presentation.model.SimpleSchool userSchool = null;
        java.lang.String userSchoolName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves every value null, so the avatar and both text views are given
                // null.
                if (user != null) {
                    // read user.avatar
                    UserAvatar = user.getAvatar();
                    // read user.nickname
                    UserNickname = user.getNickname();
                    // read user.school
                    userSchool = user.getSchool();
                }


                // The school is checked separately because a bean may carry no school.
                if (userSchool != null) {
                    // read user.school.name
                    userSchoolName = userSchool.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar image and the avatar string, possibly null, go to the shared loader.
            cn.galtalor.summer.feature.room.bind_adapter.CommonBindingAdapter.loadAvatarUrlAsThumbnail(this.avatar, UserAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, UserNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchool, userSchoolName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
