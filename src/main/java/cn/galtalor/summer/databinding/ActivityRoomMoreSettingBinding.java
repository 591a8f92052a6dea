/*
 * Declares the view handles and two bindable variables, a click listener and a boxed moderator
 * flag, for the room more-settings layout. It also supplies the static factories that inflate that
 * layout or wrap a view tree that is already inflated. Each factory without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload, which hands
 * R.layout.activity_room_more_setting to the library and casts the result back to this type. The
 * concrete subclass fills the final view fields through the constructor and implements both
 * setters, so callers obtain an instance first and then push the listener and the flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

public abstract class ActivityRoomMoreSettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout flContent;

    @NonNull
    public final TextView tvChangeBg;

    @NonNull
    public final TextView tvCommentsSetting;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvReport;

    /**
     * Holds the last listener given to setOnClickListener and stays null until a caller sets one.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * A boxed Boolean, so it is null until it is set; the subclass reads it to choose which rows
     * are visible.
     */
    @Bindable
    protected Boolean mIsModerator;

    /**
     * Receives views that the subclass has already located; the view fields are final, so this is
     * the only place they are assigned.
     */
    protected ActivityRoomMoreSettingBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount,
                                             LinearLayout flContent,
                                             TextView tvChangeBg,
                                             TextView tvCommentsSetting,
                                             TextView tvInvite,
                                             TextView tvReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.tvChangeBg = tvChangeBg;
        this.tvCommentsSetting = tvCommentsSetting;
        this.tvInvite = tvInvite;
        this.tvReport = tvReport;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setIsModerator(@Nullable Boolean IsModerator);

    @Nullable
    public Boolean getIsModerator() {
        return mIsModerator;
    }

    @NonNull
    public static ActivityRoomMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component so that the four-argument overload performs the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     * The method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} without passing component.
     */
    @NonNull
    @Deprecated
    public static ActivityRoomMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the library builds the binding class registered for this layout
        // resource.
        return (ActivityRoomMoreSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_more_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRoomMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     * The method is deprecated. Use {@link #inflate(LayoutInflater)} or {@link #bind(View)} without passing component.
     */
    @NonNull
    @Deprecated
    public static ActivityRoomMoreSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRoomMoreSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_more_setting, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ActivityRoomMoreSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     * The method is deprecated. Use {@link #bind(View)} without passing component.
     */
    @Deprecated
    public static ActivityRoomMoreSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRoomMoreSettingBinding)bind(component, view, R.layout.activity_room_more_setting);
    }
}
