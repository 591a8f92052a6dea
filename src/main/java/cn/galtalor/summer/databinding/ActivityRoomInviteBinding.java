/*
 * Holds the typed views of the room invite layout, among them a refresh container, a hint area, a
 * list and an invite text, plus a bindable click listener. The static inflate overloads build the
 * tree from activity_room_invite through inflateInternal. The bind overloads wrap a view already
 * inflated from it, and the overloads without a component use DataBindingUtil's default. The
 * concrete subclass fills these fields in its constructor and applies the listener to the invite
 * text.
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
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.feature.room.view.LuckySwipeRefreshLayout;

public abstract class ActivityRoomInviteBinding extends ViewDataBinding {
    @NonNull
    public final HintLayout hintLayoutInvite;
    @NonNull
    public final LinearLayout llInvite;
    @NonNull
    public final RecyclerView recyclerViewInvite;
    @NonNull
    public final LuckySwipeRefreshLayout srlInvite;
    @NonNull
    public final TextView tvInvite;
    /**
     * Set through the abstract setter and read back by getOnClickListener. It is null until a
     * listener is given.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The view arguments arrive already cast from the subclass's slot array, in declaration order
     * rather than slot order.
     */
    protected ActivityRoomInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HintLayout hintLayoutInvite
        , LinearLayout llInvite
        , RecyclerView recyclerViewInvite
        , LuckySwipeRefreshLayout srlInvite
        , TextView tvInvite
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintLayoutInvite = hintLayoutInvite;
        this.llInvite = llInvite;
        this.recyclerViewInvite = recyclerViewInvite;
        this.srlInvite = srlInvite;
        this.tvInvite = tvInvite;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ActivityRoomInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityRoomInviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRoomInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityRoomInviteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_invite, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityRoomInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomInviteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the lookup pick the concrete binding class before the cast to this
        // type.
        return (ActivityRoomInviteBinding)bind(bindingComponent, view, R.layout.activity_room_invite);
    }
}
