/*
 * Declares the fourteen view handles of the room user-detail layout and two bindable variables, a
 * click listener and a User. The views include avatar, name, info and follow views plus action
 * controls for comments, the microphone, the auditorium and administrator status. Static inflate
 * and bind factories produce instances. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which hand
 * R.layout.activity_room_user_detial to the library and cast the result. The concrete subclass
 * supplies the views through the constructor and implements both setters, whose values decide what
 * the views show and which listener they carry.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityRoomUserDetialBinding extends ViewDataBinding {
    /**
     * A CircleImageView from the hdodenhof library, so the image is drawn clipped to a circle.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final LinearLayout flContent;

    /**
     * Typed as a FrameLayout rather than an image view, so only View and container methods are
     * reachable through this handle.
     */
    @NonNull
    public final FrameLayout imgClose;

    @NonNull
    public final ImageView imgGift;

    @NonNull
    public final TextView tvAllowComment;

    @NonNull
    public final TextView tvCancleAdministrator;

    @NonNull
    public final TextView tvCloseMicrophone;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvForbidComment;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvInviteOpenMicrophone;

    @NonNull
    public final TextView tvMoveToAuditorium;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSetAsAdministrator;

    /**
     * Null until setOnClickListener runs; the getter returns the stored value.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The user whose data fills the name, avatar, follow and info views; null until setUser runs.
     */
    @Bindable
    protected User mUser;

    /**
     * All fourteen view fields are final, so this constructor is the only place they are assigned.
     */
    protected ActivityRoomUserDetialBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount,
                                            CircleImageView avatar,
                                            LinearLayout flContent,
                                            FrameLayout imgClose,
                                            ImageView imgGift,
                                            TextView tvAllowComment,
                                            TextView tvCancleAdministrator,
                                            TextView tvCloseMicrophone,
                                            TextView tvFollow,
                                            TextView tvForbidComment,
                                            TextView tvInfo,
                                            TextView tvInviteOpenMicrophone,
                                            TextView tvMoveToAuditorium,
                                            TextView tvName,
                                            TextView tvSetAsAdministrator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.flContent = flContent;
        this.imgClose = imgClose;
        this.imgGift = imgGift;
        this.tvAllowComment = tvAllowComment;
        this.tvCancleAdministrator = tvCancleAdministrator;
        this.tvCloseMicrophone = tvCloseMicrophone;
        this.tvFollow = tvFollow;
        this.tvForbidComment = tvForbidComment;
        this.tvInfo = tvInfo;
        this.tvInviteOpenMicrophone = tvInviteOpenMicrophone;
        this.tvMoveToAuditorium = tvMoveToAuditorium;
        this.tvName = tvName;
        this.tvSetAsAdministrator = tvSetAsAdministrator;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Implemented by the subclass, which also schedules a rebind so the views follow the new user.
     */
    public abstract void setUser(@Nullable User User);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static ActivityRoomUserDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     * The method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} without passing component.
     */
    @NonNull
    @Deprecated
    public static ActivityRoomUserDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library builds the binding class registered for this layout
        // resource.
        return (ActivityRoomUserDetialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_user_detial, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRoomUserDetialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     * The method is deprecated. Use {@link #inflate(LayoutInflater)} or {@link #bind(View)} without passing component.
     */
    @NonNull
    @Deprecated
    public static ActivityRoomUserDetialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRoomUserDetialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_user_detial, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ActivityRoomUserDetialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     * The method is deprecated. Use {@link #bind(View)} without passing component.
     */
    @Deprecated
    public static ActivityRoomUserDetialBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRoomUserDetialBinding)bind(component, view, R.layout.activity_room_user_detial);
    }
}
