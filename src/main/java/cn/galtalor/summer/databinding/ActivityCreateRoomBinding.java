/*
 * Declares the binding for the create-room screen: seven view references from the inflated layout,
 * one bindable click-listener variable and static factories. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the overloads that take one.
 * Those overloads inflate R.layout.activity_create_room or bind an existing view of it. The
 * subclass supplies the views through the constructor and implements setOnClickListener. The
 * listener reaches the create button on the next binding pass.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.view.LuckyTitleBar;

/**
 * Views of activity_create_room. Only tvCreateRoom takes the onClickListener variable.
 */
public abstract class ActivityCreateRoomBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat commentSc;
    @NonNull
    public final EditText etIntroduce;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final LinearLayout llCategory;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final LuckyTitleBar titleLayout;
    @NonNull
    public final TextView tvCreateRoom;
    /**
     * Written by the subclass's setter and returned by getOnClickListener. It stays null until a
     * listener is set.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is the number of observed local fields. The subclass passes 0, so no field
     * changes are tracked.
     */
    protected ActivityCreateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchCompat commentSc
        , EditText etIntroduce
        , EditText etTitle
        , LinearLayout llCategory
        , RecyclerView recyclerview
        , LuckyTitleBar titleLayout
        , TextView tvCreateRoom
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentSc = commentSc;
        this.etIntroduce = etIntroduce;
        this.etTitle = etTitle;
        this.llCategory = llCategory;
        this.recyclerview = recyclerview;
        this.titleLayout = titleLayout;
        this.tvCreateRoom = tvCreateRoom;
    }
    /**
     * The implementation stores the listener and schedules a rebind instead of attaching it to the
     * view at once.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added under root, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityCreateRoomBinding>inflateInternal(inflater, R.layout.activity_create_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so no layout params from a parent apply.
        return ViewDataBinding.<ActivityCreateRoomBinding>inflateInternal(inflater, R.layout.activity_create_room, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityCreateRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCreateRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from activity_create_room for the cast binding to match its views.
        return (ActivityCreateRoomBinding)bind(bindingComponent, view, R.layout.activity_create_room);
    }
}
