/*
 * Fills the apply-online list item's views from a RoomApplyOnLineBean. setBean stores the bean,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * later takes and clears the bits under the lock, reads the bean's user once, and pushes avatar
 * URL, bio, nickname and the whole User into four views. llRoot and tvAgree are only located by id
 * and are never written here.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.room.bind_adapter.CommonBindingAdapter;
import cn.galtalor.summer.feature.room.entity.RoomApplyOnLineBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemApplyOnlineLayoutBindingImpl extends ItemApplyOnlineLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array for views that are found by id rather than
        // by a binding tag: ll_root goes to slot 5 and tv_agree to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 5);
        sViewsWithIds.put(R.id.tv_agree, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemApplyOnlineLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 7 slots: 0 to 4 for tagged
        // views and 5 and 6 for the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemApplyOnlineLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is also why
        // onFieldChange returns false. Slots map as avatar 1, llRoot 5, tvAgree 6, tvIntroduce 4,
        // tvName 2, tvSchool 3.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Only the views located by tag have their tags cleared once stored; llRoot and tvAgree,
        // found by id, keep theirs.
        this.avatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIntroduce.setTag(null);
        this.tvName.setTag(null);
        this.tvSchool.setTag(null);
        // Records this binding on the root view so that DataBindingUtil.getBinding(root) can find
        // it.
        setRootTag(root);
        // Gives the views a first pass before any bean is set; with mBean null, every value
        // written is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which is harmless because
                // executeBindings treats either bit under the 0x3 mask as refresh everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setBean or invalidateAll until the next executeBindings has
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of "bean"
        if (2 == variableId) {
            setBean((RoomApplyOnLineBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable RoomApplyOnLineBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the bean property changed; requestRebind then
        // schedules executeBindings rather than updating the views inside this call.
        notifyPropertyChanged(2);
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
            // Snapshot and reset under the lock, so that a setBean arriving during this pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomApplyOnLineBean bean = mBean;
        String nameToString = null;
        String hobbyToString = null;
        String userGetBeanObtain = null;
        User beanUser = null;

        // This layout has no finer bits, so bit 0x1 or bit 0x2 alone means recompute every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.user
                    beanUser = bean.getUser();
                }


                // A null bean, or a bean whose user is null, leaves all three strings null, so the
                // views are cleared rather than keeping an earlier item's text.
                if (beanUser != null) {
                    // read bean.user.bio
                    hobbyToString = beanUser.getBio();
                    // read bean.user.nickname
                    nameToString = beanUser.getNickname();
                    // read bean.user.avatar
                    userGetBeanObtain = beanUser.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // userGetBeanObtain holds the avatar URL, hobbyToString the bio and nameToString the
            // nickname. setSchoolInfo receives the User itself, which may be null.
            CommonBindingAdapter.loadAvatarUrlAsThumbnail(this.avatar, userGetBeanObtain);
            TextViewBindingAdapter.setText(this.tvIntroduce, hobbyToString);
            TextViewBindingAdapter.setText(this.tvName, nameToString);
            CommonBindingAdapter.setSchoolInfo(this.tvSchool, beanUser);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
