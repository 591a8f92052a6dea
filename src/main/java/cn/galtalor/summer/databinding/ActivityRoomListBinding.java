/*
 * Exposes the typed views of the room list layout: a title bar, a content frame, a create-room
 * frame, a refresh container, a hint area and a list, plus a bindable click listener. The inflate
 * overloads build the tree from activity_room_list via inflateInternal, and the bind overloads
 * wrap a view already made from it. The variants without a component pass DataBindingUtil's
 * default. The subclass maps the views, and its bindings route the listener to the create-room
 * frame.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.feature.room.view.LuckySwipeRefreshLayout;
import cn.galtalor.summer.feature.room.view.LuckyTitleBar;

public abstract class ActivityRoomListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final FrameLayout flCreateRoom;
    @NonNull
    public final HintLayout hintLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final LuckySwipeRefreshLayout srl;
    @NonNull
    public final LuckyTitleBar titleBar;
    /**
     * Written by the subclass's setter and returned by getOnClickListener. It stays null until
     * set.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The two FrameLayout parameters share a type, so passing them swapped would still compile.
     * The subclass passes content from slot 3 and create-room from slot 1.
     */
    protected ActivityRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flContent
        , FrameLayout flCreateRoom
        , HintLayout hintLayout
        , RecyclerView recyclerview
        , LuckySwipeRefreshLayout srl
        , LuckyTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.flCreateRoom = flCreateRoom;
        this.hintLayout = hintLayout;
        this.recyclerview = recyclerview;
        this.srl = srl;
        this.titleBar = titleBar;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut. With attachToRoot true, the new tree is added under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRoomListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent and no attach, so layout params from a parent are not applied and the
        // caller adds the root itself.
        return (ActivityRoomListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_list, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityRoomListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts to this type. The layout id selects which concrete binding the lookup builds.
        return (ActivityRoomListBinding)bind(bindingComponent, view, R.layout.activity_room_list);
    }
}
