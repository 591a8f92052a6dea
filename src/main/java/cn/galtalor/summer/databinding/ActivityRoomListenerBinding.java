/*
 * Exposes the typed views of the room listener layout (a root linear layout, title bar, refresh
 * container, hint area and list) along with a bindable click listener. The static inflate
 * overloads create the tree from activity_room_listener through inflateInternal, and the bind
 * overloads wrap a view already made from it. Without a component argument, DataBindingUtil's
 * default is used. The concrete subclass maps the views and implements setOnClickListener.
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
import android.widget.LinearLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.feature.room.view.LuckySwipeRefreshLayout;
import cn.galtalor.summer.feature.room.view.LuckyTitleBar;

public abstract class ActivityRoomListenerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout flContent;
    @NonNull
    public final HintLayout hintLayout;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final LuckySwipeRefreshLayout srl;
    @NonNull
    public final LuckyTitleBar titleBar;
    /**
     * Read by getOnClickListener. It is null until the subclass's setter stores a value.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The arguments come already cast from the subclass's slot array, listed in declaration order,
     * not slot order.
     */
    protected ActivityRoomListenerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout flContent
        , HintLayout hintLayout
        , RecyclerView recyclerview
        , LuckySwipeRefreshLayout srl
        , LuckyTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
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
    public static ActivityRoomListenerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component shortcut. attachToRoot controls whether the tree is added under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomListenerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRoomListenerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_listener, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRoomListenerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomListenerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the returned root.
        return (ActivityRoomListenerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_listener, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityRoomListenerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomListenerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id selects the concrete binding that the lookup builds before this cast.
        return (ActivityRoomListenerBinding)bind(bindingComponent, view, R.layout.activity_room_listener);
    }
}
