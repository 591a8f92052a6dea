/*
 * Holds typed references to four views of activity_room_bg_list: a HintLayout, a RecyclerView, a
 * LuckySwipeRefreshLayout and a LuckyTitleBar. It provides static factories that return a binding
 * for that layout. The inflate overloads delegate to ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads wrap a view tree that is already inflated. The public
 * overloads fill in DataBindingUtil.getDefaultComponent(), while the deprecated overloads take the
 * component explicitly. A subclass supplies the views through the protected constructor.
 */
package cn.galtalor.summer.databinding;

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

/**
 * Views of activity_room_bg_list. The layout has no variables.
 */
public abstract class ActivityRoomBgListBinding extends ViewDataBinding {
    /**
     * Final and non-null, set once in the constructor from the subclass's mapped slot.
     */
    @NonNull
    public final HintLayout hintLayout;
    /**
     * The support-library RecyclerView, so the layout view must be
     * android.support.v7.widget.RecyclerView or a subclass.
     */
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final LuckySwipeRefreshLayout srl;
    @NonNull
    public final LuckyTitleBar titleBar;

    /**
     * Each parameter has a distinct type, so a wrong order fails at compile time only if the
     * subclass casts each slot to the matching type.
     */
    protected ActivityRoomBgListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HintLayout hintLayout
        , RecyclerView recyclerview
        , LuckySwipeRefreshLayout srl
        , LuckyTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintLayout = hintLayout;
        this.recyclerview = recyclerview;
        this.srl = srl;
        this.titleBar = titleBar;
    }
    @NonNull
    public static ActivityRoomBgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomBgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_room_bg_list and returns the binding created for it.
        return ViewDataBinding.<ActivityRoomBgListBinding>inflateInternal(inflater, R.layout.activity_room_bg_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRoomBgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomBgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached root with no parent layout parameters.
        return ViewDataBinding.<ActivityRoomBgListBinding>inflateInternal(inflater, R.layout.activity_room_bg_list, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityRoomBgListBinding bind(@NonNull View view) {
        // Uses the default component, which may be null when none is registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomBgListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for this layout id being an
        // ActivityRoomBgListBinding.
        return (ActivityRoomBgListBinding)bind(bindingComponent, view, R.layout.activity_room_bg_list);
    }
}
