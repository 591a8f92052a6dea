/*
 * Full-screen splash ad with one image sized to the screen width and to the screen height less 108
 * dp. Its click listener does not navigate by itself. It notifies the listener and hands over
 * clickEventListener, and the listener later calls sendClickEvent to open the link and fire the
 * click trackers once. Once rendering succeeds, render reports the impression at once instead of
 * waiting for the view to attach.
 */
package cn.galtalor.summer.summer_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.galtalor.summer.R;
import cn.galtalor.summer.summer_ad.model.SummerAdEntity;
import cn.galtalor.summer.summer_ad.net.SummerAdNetManager;
import cn.galtalor.summer.summer_ad.util.SummerAdImageLoader;
import cn.galtalor.summer.summer_ad.util.SummerAdRomoteUtil;
import cn.galtalor.summer.summer_ad.util.SummerAdScreenUtil;

import java.util.List;

public class SummerAdNativeExpressSplashView extends SummerAdNativeExpressView {


    private ImageView iv_ad1;

    private SummerAdEntity.AdsBean adsBean;

    public SummerAdNativeExpressSplashView(Context context) {
        this(context, null);
    }

    public SummerAdNativeExpressSplashView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);

    }

    public SummerAdNativeExpressSplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initView() {
        // This replaces the base click behaviour. If no listener is set, a click does nothing: no
        // navigation and no tracking.
        adOnClickListener = view -> {
            if (listenerAd != null) {
                listenerAd.onClickAd();
                listenerAd.onClickSplashAd(clickEventListener);
            }
        };
        iv_ad1 = (ImageView) findViewById(R.id.iv_ad_1);
    }

    public void setAdsBean(SummerAdEntity.AdsBean adsBean) {
        this.adsBean = adsBean;
    }

    /**
     * This field initializer runs after the superclass constructor, and so after initView. That is
     * fine, because the click lambda reads the field only when a click happens.
     */
    private SummerAdNativeExpressSplashWaitToSendClickEventListener clickEventListener = new SummerAdNativeExpressSplashWaitToSendClickEventListener() {
        @Override
        public void sendClickEvent() {
            SummerAdRomoteUtil.romoteWithLink(getClickRomoteLink());
            // Navigation happens on every call, but the click trackers are sent only the first
            // time, through the isPostClicked flag shared with the base class.
            if (isPostClicked) return;
            isPostClicked = true;
            SummerAdNetManager.getInstance().requestLinks(getClickPostLinks());
        }
    };

    @Override
    public void render() {
        super.render();
        try {
            SummerAdEntity.AdsBean.AdmnativeBean admnativeBean = adsBean.getAdmnative();
            int screenW = SummerAdScreenUtil.getScreenWidth();
            int screenH = SummerAdScreenUtil.getScreenHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_ad1.getLayoutParams();
            params.width = screenW;
            // For example, a 1920 px screen where dp2px(108) is 324 gives an image 1596 px tall.
            params.height = screenH - SummerAdScreenUtil.dp2px(108);
            iv_ad1.setLayoutParams(params);
            SummerAdImageLoader.loadImage(getContext(), iv_ad1, admnativeBean.getImgs().get(0).getUrl());
            // super.render just added the attach listener; removing it and posting now reports the
            // impression immediately. If an earlier step throws, for example on an empty image
            // list, the listener stays and the impression is sent on attach instead.
            removeOnAttachStateChangeListener(attachStateChangeListener);
            postVisiblToServer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    @Override
    protected List<String> getVisiblePostLinks() {
        // This returns null when the bean or its native part is missing; postVisiblToServer sends
        // whatever it gets.
        if (adsBean != null && adsBean.getAdmnative() != null) {
            return adsBean.getAdmnative().getImpression();
        }
        return null;
    }

    @Override
    protected List<String> getClickPostLinks() {
        // Both the click trackers and the target URL need the link object, and each getter returns
        // null without it.
        if (adsBean != null && adsBean.getAdmnative() != null && adsBean.getAdmnative().getLink() != null) {
            return adsBean.getAdmnative().getLink().getClicktrackers();
        }
        return null;
    }

    @Override
    protected String getClickRomoteLink() {
        if (adsBean != null && adsBean.getAdmnative() != null && adsBean.getAdmnative().getLink() != null) {
            return adsBean.getAdmnative().getLink().getUrl();
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.summer_ad_splash;
    }
}
