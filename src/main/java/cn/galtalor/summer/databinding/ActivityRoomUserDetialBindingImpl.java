/*
 * Concrete binding for the room user-detail layout. It finds all fourteen views by binding tag and
 * uses three dirty bits: 0x1 for the user, 0x2 for the listener and 0x4 for a full invalidation.
 * Each setter stores its value, sets its bit, notifies property observers and requests a rebind.
 * executeBindings then takes the bits under the lock and updates only the affected group: mask 0x5
 * refreshes the user-derived views and mask 0x6 reassigns the shared click listener.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.room.bind_adapter.CommonBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityRoomUserDetialBindingImpl extends ActivityRoomUserDetialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id, so every view must carry a binding tag in the layout.
        sViewsWithIds = null;
    }

    public ActivityRoomUserDetialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, filled by tag index; the private constructor casts each slot to the view
        // type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order differs from the parameter order; for example the avatar comes from slot 1
     * and flContent, the root, from slot 0.
     */
    private ActivityRoomUserDetialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used for lookup, leaving each view's tag free
        // for other uses.
        this.avatar.setTag(null);
        this.flContent.setTag(null);
        this.imgClose.setTag(null);
        this.imgGift.setTag(null);
        this.tvAllowComment.setTag(null);
        this.tvCancleAdministrator.setTag(null);
        this.tvCloseMicrophone.setTag(null);
        this.tvFollow.setTag(null);
        this.tvForbidComment.setTag(null);
        this.tvInfo.setTag(null);
        this.tvInviteOpenMicrophone.setTag(null);
        this.tvMoveToAuditorium.setTag(null);
        this.tvName.setTag(null);
        this.tvSetAsAdministrator.setTag(null);
        setRootTag(root);
        // Queues the first full pass so that user data and listeners are applied once both setters
        // have had a chance to run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks 0x5 and 0x6, so a full invalidation refreshes the
                // user views and the listeners together.
                mDirtyFlags = 0x4L;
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

    /**
     * Id 9 goes to setUser and id 6 to setOnClickListener; any other id returns false, and a value
     * of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setUser((User) variable);
        }
        else if (6 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x5, so a new user refreshes the user views and leaves the
            // listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6; for example, flags 0x2 reassign the thirteen
            // listeners without reloading the avatar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Taking and clearing under the lock keeps bits that setters set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        String userNickname = null;
        String userAvatar = null;
        View.OnClickListener onClickListener = mOnClickListener;

        // With a null user, nickname and avatar stay null and reach the adapters as null, so the
        // name text and the avatar load both receive null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
        }
        // flContent, the root, is the only view that never gets the listener; one listener serves
        // all thirteen other views and must tell them apart, for example by view id.
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatar.setOnClickListener(onClickListener);
            this.imgClose.setOnClickListener(onClickListener);
            this.imgGift.setOnClickListener(onClickListener);
            this.tvAllowComment.setOnClickListener(onClickListener);
            this.tvCancleAdministrator.setOnClickListener(onClickListener);
            this.tvCloseMicrophone.setOnClickListener(onClickListener);
            this.tvFollow.setOnClickListener(onClickListener);
            this.tvForbidComment.setOnClickListener(onClickListener);
            this.tvInfo.setOnClickListener(onClickListener);
            this.tvInviteOpenMicrophone.setOnClickListener(onClickListener);
            this.tvMoveToAuditorium.setOnClickListener(onClickListener);
            this.tvName.setOnClickListener(onClickListener);
            this.tvSetAsAdministrator.setOnClickListener(onClickListener);
        }
        // setAttention and setSchoolInfo receive the whole User object, null included, rather than
        // single fields.
        if ((dirtyFlags & 0x5L) != 0) {
            CommonBindingAdapter.loadAvatarUrlAsThumbnail(this.avatar, userAvatar);
            CommonBindingAdapter.setAttention(this.tvFollow, user);
            CommonBindingAdapter.setSchoolInfo(this.tvInfo, user);
            TextViewBindingAdapter.setText(this.tvName, userNickname);
        }
    }
    /**
     * Field initializers run before the constructor body, so invalidateAll replaces this all-ones
     * start with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
