/*
 * Abstract binding for the comment-setting screen. It holds the switch, root layout and title
 * views taken from the layout, plus the click-listener variable whose setter a concrete subclass
 * supplies. Instances come from the static inflate and bind factories. Each factory goes through
 * the ViewDataBinding helpers with the activity_room_comment_setting layout, and the overloads
 * without a component pass the default binding component.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

/**
 * Views of activity_room_comment_setting, with the OnClickListener variable that the Impl keeps.
 */
public abstract class ActivityRoomCommentSettingBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat commentSc;
    @NonNull
    public final RelativeLayout flContent;
    @NonNull
    public final TextView tvTitle;
    /**
     * Marked bindable so changes can be announced as a property; the subclass writes it in
     * setOnClickListener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The views arrive already looked up by the subclass; _localFieldCount tells the base class
     * how many observable fields to track.
     */
    protected ActivityRoomCommentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat commentSc
        , RelativeLayout flContent
        , TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentSc = commentSc;
        this.flContent = flContent;
        this.tvTitle = tvTitle;
    }
    /**
     * Left abstract so the subclass can set its dirty flag and schedule the rebind that applies
     * the listener to views.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ActivityRoomCommentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomCommentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityRoomCommentSettingBinding>inflateInternal(inflater, R.layout.activity_room_comment_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRoomCommentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomCommentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is not attached to anything and gets no
        // parent layout params.
        return ViewDataBinding.<ActivityRoomCommentSettingBinding>inflateInternal(inflater, R.layout.activity_room_comment_setting, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityRoomCommentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomCommentSettingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view was inflated from activity_room_comment_setting.
        return (ActivityRoomCommentSettingBinding)bind(bindingComponent, view, R.layout.activity_room_comment_setting);
    }
}
