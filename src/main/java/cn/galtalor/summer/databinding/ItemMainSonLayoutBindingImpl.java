/*
 * Pushes a RoomUserBean's avatar, nickname and school name into the son item layout's views.
 * setUser, or setVariable with id 9, stores the bean, raises dirty bit 0x1 and requests a rebind.
 * invalidateAll raises bit 0x2 instead. executeBindings takes a snapshot of the flags and clears
 * them under the lock, reads the bean's fields behind null guards, and writes them to the circle
 * image view and two text views when either bit is set. mDirtyFlags, guarded by
 * synchronized(this), is the state the setters and the rebind pass share.
 */
package cn.galtalor.summer.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemMainSonLayoutBindingImpl extends ItemMainSonLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id. All four slots (0 to 3) are filled from binding tags.
        sViewsWithIds = null;
    }
    /**
     * The root, the circle image view and the nickname text view have no public field, so they are
     * held privately here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMainSonLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMainSonLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSchool.setTag(null);
        setRootTag(root);
        // The first rebind runs even if setUser is never called, so the views then receive null
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. For example, the constructor leaves the flags
                // at 0x2, and a setUser before the pass makes them 0x3.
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
        // Only id 9 is consumed. Any other id returns false, and a value that is not a
        // RoomUserBean throws ClassCastException at the cast.
        if (9 == variableId) {
            setUser((cn.galtalor.summer.feature.room.entity.RoomUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean is stored before the flag is raised and the rebind is requested, so the pass reads
     * the new value. notifyPropertyChanged tells listeners of property 9 about the change.
     */
    public void setUser(@Nullable cn.galtalor.summer.feature.room.entity.RoomUserBean User) {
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
        // Taking the snapshot and clearing under the lock means a setUser that arrives during the
        // pass sets its bit again and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String UserAvatar = null;
        java.lang.String UserNickname = null;
        cn.galtalor.summer.feature.room.entity.RoomUserBean user = mUser;
        cn.galtalor.summer.base.presentation.model.SimpleSchool userSchool = null;
        java.lang.String userSchoolName = null;

        // 0x3 covers both the user bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves the avatar, nickname and school as null, so the views are
                // given null rather than keeping older values.
                if (user != null) {
                    // read user.avatar
                    UserAvatar = user.getAvatar();
                    // read user.nickname
                    UserNickname = user.getNickname();
                    // read user.school
                    userSchool = user.getSchool();
                }


                // The school can be null even when the user is not, which leaves the school name
                // null.
                if (userSchool != null) {
                    // read user.school.name
                    userSchoolName = userSchool.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string, possibly null, is handed to the shared loader together with the
            // circle image view.
            cn.galtalor.summer.feature.room.bind_adapter.CommonBindingAdapter.loadAvatarUrlAsThumbnail(this.mboundView1, UserAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, UserNickname);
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
