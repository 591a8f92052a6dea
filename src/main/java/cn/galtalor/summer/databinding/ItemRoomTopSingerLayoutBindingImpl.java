/*
 * Fills a top-singer row from a RoomUserBean: the avatar URL goes to the circular image, the
 * nickname to tvName and the school's name to tvSchool. The constructor maps seven slots, keeps
 * the FrameLayout root privately, resets tags on the bound views and marks everything dirty.
 * setUser records the bean and requests a rebind. executeBindings snapshots and clears the dirty
 * bits under the lock, then reads user, school and name in turn, so a missing link yields null
 * instead of an exception.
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
public class ItemRoomTopSingerLayoutBindingImpl extends ItemRoomTopSingerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 4);
        sViewsWithIds.put(R.id.avatar_storke, 5);
        // The views at slots 4, 5 and 6 (ll_root, avatar_storke and img_mic_state) are found only
        // by id, and none is written by executeBindings.
        sViewsWithIds.put(R.id.img_mic_state, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRoomTopSingerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length for slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRoomTopSingerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: avatar, avatarStorke, imgMicState, llRoot,
        // tvName, tvSchool.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvSchool.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, but both bits pass the 0x3 mask.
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
        // Id 9 is the only variable routed to setUser; other ids return false.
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
            // Taking and zeroing the bits in one locked step keeps a concurrent setUser for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        java.lang.String schoolName = null;
        java.lang.String userNickname = null;
        cn.galtalor.summer.feature.room.entity.RoomUserBean user = mUser;
        cn.galtalor.summer.base.presentation.model.SimpleSchool userSchool = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a user, avatar, nickname and school all stay null.
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.school
                    userSchool = user.getSchool();
                }


                // Example: a user whose school is null still shows the nickname and avatar, while
                // tvSchool is set to null.
                if (userSchool != null) {
                    // read user.school.name
                    schoolName = userSchool.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are written whenever bit 0x1 or 0x2 was set, even if every value is null.
            cn.galtalor.summer.feature.room.bind_adapter.CommonBindingAdapter.loadAvatarUrlAsThumbnail(this.avatar, userAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchool, schoolName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
