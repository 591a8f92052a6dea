/*
 * Declares the nine view handles of the room send-gift layout, among them a recipient
 * RecyclerView, a ViewPagerInScrollView paired with a CirclePageIndicator, the coin row and the
 * send button, plus one bindable click listener. Static inflate and bind factories produce
 * instances. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * deprecated overloads, which hand R.layout.activity_room_send_gift to the library and cast the
 * result. The subclass supplies the views through the constructor and implements
 * setOnClickListener, and the getter returns whatever that setter last stored.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.ViewPagerInScrollView;
import cn.galtalor.summer.feature.gift.indicator.CirclePageIndicator;

public abstract class ActivityRoomSendGiftBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout flContent;

    @NonNull
    public final CirclePageIndicator indicator;

    @NonNull
    public final LinearLayout llBottomCoins;

    @NonNull
    public final LinearLayout llSendContent;

    @NonNull
    public final RecyclerView recyclerSelectSendPerson;

    @NonNull
    public final TextView tvCoinsNum;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final ViewPagerInScrollView viewPager;

    /**
     * Null until setOnClickListener runs; the getter returns it unchanged.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The view fields are final, so the views passed here are fixed for the binding's lifetime.
     */
    protected ActivityRoomSendGiftBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount,
                                          RelativeLayout flContent,
                                          CirclePageIndicator indicator,
                                          LinearLayout llBottomCoins,
                                          LinearLayout llSendContent,
                                          RecyclerView recyclerSelectSendPerson,
                                          TextView tvCoinsNum,
                                          TextView tvNick,
                                          TextView tvSend,
                                          ViewPagerInScrollView viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.indicator = indicator;
        this.llBottomCoins = llBottomCoins;
        this.llSendContent = llSendContent;
        this.recyclerSelectSendPerson = recyclerSelectSendPerson;
        this.tvCoinsNum = tvCoinsNum;
        this.tvNick = tvNick;
        this.tvSend = tvSend;
        this.viewPager = viewPager;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityRoomSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     * The method is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)} without passing component.
     */
    @NonNull
    @Deprecated
    public static ActivityRoomSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to the given parent; the returned
        // binding still refers to the layout's own root.
        return (ActivityRoomSendGiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_send_gift, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRoomSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     * The method is deprecated. Use {@link #inflate(LayoutInflater)} or {@link #bind(View)} without passing component.
     */
    @NonNull
    @Deprecated
    public static ActivityRoomSendGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRoomSendGiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_send_gift, null, false, component);
    }

    /**
     * Wraps an existing view of this layout instead of inflating one.
     */
    public static ActivityRoomSendGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object.
     * The method is deprecated. Use {@link #bind(View)} without passing component.
     */
    @Deprecated
    public static ActivityRoomSendGiftBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library creating the binding class registered for this layout id.
        return (ActivityRoomSendGiftBinding)bind(component, view, R.layout.activity_room_send_gift);
    }
}
