/*
 * Fills an invite row from a User: the avatar URL goes to a circular image, the nickname to
 * tvName, and the school's name to tvSchool. The constructor maps six view slots, keeps the
 * FrameLayout root and the avatar image privately, clears the tags on the bound views and marks
 * everything dirty. setUser records the User and requests a rebind. executeBindings takes the
 * dirty bits under the lock and walks user, then school, then name, so a missing user or school
 * yields null text rather than an exception.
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
public class ItemRoomInviteLayoutBindingImpl extends ItemRoomInviteLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ll_root and img_invite_state are found by id at slots 4 and 5. Their tags are not reset,
        // and no binding writes to them.
        sViewsWithIds.put(R.id.ll_root, 4);
        sViewsWithIds.put(R.id.img_invite_state, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;

    public ItemRoomInviteLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRoomInviteLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: imgInviteState, llRoot, tvName, tvSchool.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvName.setTag(null);
        this.tvSchool.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits; 0x2 alone still passes the 0x3 mask.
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
        // Id 9 is the only variable this class accepts.
        if (9 == variableId) {
            setUser((cn.galtalor.summer.base.presentation.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable cn.galtalor.summer.base.presentation.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // The OR preserves a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setUser during the pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatar = null;
        java.lang.String schoolName = null;
        java.lang.String userNickname = null;
        cn.galtalor.summer.base.presentation.model.User user = mUser;
        cn.galtalor.summer.base.presentation.model.SimpleSchool userSchool = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Avatar, nickname and school are read only for a non-null user; otherwise all
                // stay null.
                if (user != null) {
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.school
                    userSchool = user.getSchool();
                }


                // Example: a user with a null school gives schoolName null, so tvSchool is set to
                // null while the name and avatar still show.
                if (userSchool != null) {
                    // read user.school.name
                    schoolName = userSchool.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar is loaded through the app's CommonBindingAdapter, while text goes through
            // TextViewBindingAdapter.setText.
            cn.galtalor.summer.feature.room.bind_adapter.CommonBindingAdapter.loadAvatarUrlAsThumbnail(this.mboundView1, userAvatar);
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
