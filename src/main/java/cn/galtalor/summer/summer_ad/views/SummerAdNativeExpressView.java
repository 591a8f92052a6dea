/*
 * Abstract LinearLayout base for native ad views. The constructor inflates the subclass layout
 * into itself and then calls initView, so subclass setup runs before the subclass's own field
 * initializers and constructor body. render installs the click listener and an attach listener.
 * The first attach sends the impression links, and the first click sends the click-tracker links,
 * each guarded by a flag so it is sent once per view, while navigation to the click link happens
 * on every click.
 */
package cn.galtalor.summer.summer_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.galtalor.summer.summer_ad.net.SummerAdNetManager;
import cn.galtalor.summer.summer_ad.util.SummerAdRomoteUtil;

import java.util.List;

public abstract class SummerAdNativeExpressView extends LinearLayout {


    /**
     * These flags are set just before the request is made, so an empty or failed send is never
     * retried for this view.
     */
    protected boolean isPostVisibled = false;
    protected boolean isPostClicked = false;
    /**
     * Default click: notify the listener, open the target link, then send the click trackers the
     * first time only.
     */
    protected View.OnClickListener adOnClickListener = view -> {
        if (this.listenerAd != null) {
            this.listenerAd.onClickAd();
        }
        SummerAdRomoteUtil.romoteWithLink(getClickRomoteLink());
        if (isPostClicked) return;
        isPostClicked = true;
        SummerAdNetManager.getInstance().requestLinks(getClickPostLinks());
    };
    protected SummerAdNativeExpressViewListener listenerAd;

    /**
     * The listener may be null; clicks still navigate and track, but no one is told.
     */
    public void setAdistener(SummerAdNativeExpressViewListener listenerAd) {
        this.listenerAd = listenerAd;
    }

    public SummerAdNativeExpressView(Context context) {
        this(context, null);
    }

    public SummerAdNativeExpressView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SummerAdNativeExpressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation needs getLayoutId from the subclass, and initView needs the inflated children,
        // so this order is required.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        initView();
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    public void render() {
        setOnClickListener(adOnClickListener);
        try{
            // Removing before adding keeps repeated render calls from registering the same attach
            // listener more than once.
            removeOnAttachStateChangeListener(attachStateChangeListener);
        }catch (Exception e){
            e.printStackTrace();
        }
        addOnAttachStateChangeListener(attachStateChangeListener);
    }


    protected abstract List<String> getVisiblePostLinks();
    protected abstract List<String> getClickPostLinks();
    protected abstract String getClickRomoteLink();
    /**
     * This is created by a field initializer, so it already exists when subclass render code adds
     * or removes it. Detach does nothing.
     */
    View.OnAttachStateChangeListener attachStateChangeListener = new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            postVisiblToServer();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };

    /**
     * Shared by the attach callback and the splash view's immediate report; the flag makes the
     * first caller win.
     */
    protected void postVisiblToServer() {
        if (isPostVisibled) return;
        isPostVisibled = true;
        SummerAdNetManager.getInstance().requestLinks(getVisiblePostLinks());
    }

    /**
     * onClickSplashAd is called only by the splash view, which passes a callback for deferring
     * navigation and tracking.
     */
    public interface SummerAdNativeExpressViewListener {

        void onClickAd();

        void onClickSplashAd(SummerAdNativeExpressSplashWaitToSendClickEventListener clickListener);
    }

    /**
     * The host calls sendClickEvent when it is ready; this opens the link and fires the click
     * trackers once.
     */
    public interface SummerAdNativeExpressSplashWaitToSendClickEventListener {

        void sendClickEvent();
    }
}
