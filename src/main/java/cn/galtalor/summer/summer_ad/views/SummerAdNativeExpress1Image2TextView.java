/*
 * Native ad card with one wide image and two text lines, built on SummerAdNativeExpressView. The
 * base constructor inflates the layout and calls initView, which finds the views and sizes the
 * image. A caller then sets the ad with setAdsBean and calls render to fill the text and image and
 * to arm click and impression handling. The three link getters read the ad's native payload for
 * impression reporting, click tracking and click-through navigation in the base class.
 */
package cn.galtalor.summer.summer_ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.summer_ad.model.SummerAdEntity;
import cn.galtalor.summer.summer_ad.util.SummerAdImageLoader;
import cn.galtalor.summer.summer_ad.util.SummerAdScreenUtil;

import java.util.List;

public class SummerAdNativeExpress1Image2TextView extends SummerAdNativeExpressView {


    /**
     * These fields are assigned in initView, which runs inside the superclass constructor; giving
     * them initializers would overwrite those assignments once it returns.
     */
    private TextView tv_title;
    private TextView tv_name;
    private ImageView iv_ad1;
    private SummerAdEntity.AdsBean adsBean;

    public SummerAdNativeExpress1Image2TextView(Context context) {
        this(context, null);
    }

    public SummerAdNativeExpress1Image2TextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SummerAdNativeExpress1Image2TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_ad1 = (ImageView) findViewById(R.id.iv_ad_1);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_ad1.getLayoutParams();
        // The image spans the screen width less 15 dp per side, at a 690:388 aspect. For example,
        // a 1080 px screen where dp2px(15) is 45 gives (1080 - 90) * 388 / 690 = 556.7, truncated
        // to 556.
        int imgH = (int) ((SummerAdScreenUtil.getScreenWidth() - SummerAdScreenUtil.dp2px(15) * 2) * 388 / 690.0);
        params.height = imgH;
        iv_ad1.setLayoutParams(params);
    }


    /**
     * This must be called before render; with a null bean, render throws inside its try block and
     * leaves the view unfilled.
     */
    public void setAdsBean(SummerAdEntity.AdsBean adsBean) {
        this.adsBean = adsBean;
    }

    @Override
    public void render() {
        super.render();
        try {
            SummerAdEntity.AdsBean.AdmnativeBean admnativeBean = adsBean.getAdmnative();
            // The ad title goes into tv_name and the description into tv_title.
            tv_name.setText(admnativeBean.getTitle());
            tv_title.setText(admnativeBean.getDesc());
            // Only the first image is used, with a 4 dp corner radius. An empty image list throws
            // after the texts are set, and the catch keeps the texts.
            SummerAdImageLoader.loadRoundedCorners(getContext(), iv_ad1, admnativeBean.getImgs().get(0).getUrl(), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected List<String> getVisiblePostLinks() {
        // This returns null when the bean or its native part is missing; the base class passes the
        // result to the impression request.
        if (adsBean != null && adsBean.getAdmnative() != null) {
            return adsBean.getAdmnative().getImpression();
        }
        return null;
    }

    @Override
    protected List<String> getClickPostLinks() {
        // The click trackers and the target URL both need the link object, so each getter returns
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
        return R.layout.summer_ad_1image_2text;
    }




}
