/*
 * Holds typed references to the twenty-four views of activity_room and to the onClickListener
 * variable, and provides static factories that return a binding for that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * wrap a view tree that is already inflated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take the component explicitly.
 * The listener is read through getOnClickListener and written through an abstract setter, which a
 * concrete subclass implements to store and apply it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.view.LuckyTitleBar;

/**
 * Views of activity_room, the voice room screen. The room's buttons take the onClickListener variable.
 */
public abstract class ActivityRoomBinding extends ViewDataBinding {
    /**
     * A LinearLayout. Together with llRoot, it is one of two views of this type, so the
     * constructor's parameter order is what keeps them apart.
     */
    @NonNull
    public final LinearLayout danmuView;
    /**
     * The only EditText in this binding.
     */
    @NonNull
    public final EditText etInput;
    /**
     * A RelativeLayout that shares its type with rlInput. The parameter position decides which
     * field each one fills.
     */
    @NonNull
    public final RelativeLayout flContent;
    /**
     * First of nine ImageView fields, imgBg through imgVoice. Because they share a type, the
     * constructor cannot catch two of them being swapped.
     */
    @NonNull
    public final ImageView imgBg;
    @NonNull
    public final ImageView imgBgm;
    @NonNull
    public final ImageView imgClose;
    @NonNull
    public final ImageView imgCloseMic;
    @NonNull
    public final ImageView imgGift;
    @NonNull
    public final ImageView imgHandup;
    @NonNull
    public final ImageView imgMessage;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final ImageView imgVoice;
    /**
     * Final and non-null, like every view field here, and assigned once in the constructor.
     */
    @NonNull
    public final LinearLayout llRoot;
    /**
     * One of two support-library RecyclerViews. The other is recyclerViewGift, and only the
     * parameter position tells them apart.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewGift;
    @NonNull
    public final RelativeLayout rlInput;
    /**
     * The custom LuckyTitleBar. The view in the layout must be that class or a subclass for the
     * cast to succeed.
     */
    @NonNull
    public final LuckyTitleBar titleBar;
    /**
     * First of seven TextView fields, tvExpand through tvTitle. They are kept in name order in
     * both the field list and the constructor.
     */
    @NonNull
    public final TextView tvExpand;
    @NonNull
    public final TextView tvInput;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvListenerNum;
    @NonNull
    public final TextView tvMessageNum;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The twenty-four views must be passed in exactly this order, which follows the field names
     * alphabetically. Many neighbours share a type, such as the nine ImageViews, so a mistake
     * compiles and only shows up as wrong wiring at run time.
     */
    protected ActivityRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout danmuView
        , EditText etInput
        , RelativeLayout flContent
        , ImageView imgBg
        , ImageView imgBgm
        , ImageView imgClose
        , ImageView imgCloseMic
        , ImageView imgGift
        , ImageView imgHandup
        , ImageView imgMessage
        , ImageView imgMore
        , ImageView imgVoice
        , LinearLayout llRoot
        , RecyclerView recyclerView
        , RecyclerView recyclerViewGift
        , RelativeLayout rlInput
        , LuckyTitleBar titleBar
        , TextView tvExpand
        , TextView tvInput
        , TextView tvIntroduce
        , TextView tvListenerNum
        , TextView tvMessageNum
        , TextView tvSend
        , TextView tvTitle
        ) {
        // _localFieldCount goes to ViewDataBinding unchanged and sizes its list of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.danmuView = danmuView;
        this.etInput = etInput;
        this.flContent = flContent;
        this.imgBg = imgBg;
        this.imgBgm = imgBgm;
        this.imgClose = imgClose;
        this.imgCloseMic = imgCloseMic;
        this.imgGift = imgGift;
        this.imgHandup = imgHandup;
        this.imgMessage = imgMessage;
        this.imgMore = imgMore;
        this.imgVoice = imgVoice;
        this.llRoot = llRoot;
        this.recyclerView = recyclerView;
        this.recyclerViewGift = recyclerViewGift;
        this.rlInput = rlInput;
        this.titleBar = titleBar;
        this.tvExpand = tvExpand;
        this.tvInput = tvInput;
        this.tvIntroduce = tvIntroduce;
        this.tvListenerNum = tvListenerNum;
        this.tvMessageNum = tvMessageNum;
        this.tvSend = tvSend;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations are expected to store the listener and schedule a rebind that applies it.
     * null is accepted.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        // Returns the stored listener, which may not yet be on the views if no bindings pass has
        // run since it was set.
        return mOnClickListener;
    }
    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, then uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityRoomBinding>inflateInternal(inflater, R.layout.activity_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached root with no parent layout parameters.
        return ViewDataBinding.<ActivityRoomBinding>inflateInternal(inflater, R.layout.activity_room, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityRoomBinding bind(@NonNull View view) {
        // Uses the default component, which may be null when none is registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for R.layout.activity_room being an
        // ActivityRoomBinding.
        return (ActivityRoomBinding)bind(bindingComponent, view, R.layout.activity_room);
    }
}
