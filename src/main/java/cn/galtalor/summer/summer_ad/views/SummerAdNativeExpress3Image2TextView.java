/*
 * Native ad card with three side-by-side images and two text lines, built on
 * SummerAdNativeExpressView. The base constructor inflates the layout and calls initView, which
 * gives all three images the same computed size. A caller sets the ad with setAdsBean and then
 * calls render, which fills the texts and loads images 0, 1 and 2 from the native payload. The
 * link getters supply the impression links, click trackers and click-through URL that the base
 * class uses when the view attaches or is clicked.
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

public class SummerAdNativeExpress3Image2TextView extends SummerAdNativeExpressView {


    /**
     * These are assigned in initView during the superclass constructor; adding field initializers
     * here would reset them to null after it returns.
     */
    private TextView tv_title;
    private TextView tv_name;
    private ImageView iv_ad1;
    private ImageView iv_ad2;
    private ImageView iv_ad3;
    private SummerAdEntity.AdsBean adsBean;

    public SummerAdNativeExpress3Image2TextView(Context context) {
        this(context, null);
    }

    public SummerAdNativeExpress3Image2TextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SummerAdNativeExpress3Image2TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name = (TextView) findViewById(R.id.tv_name);
        iv_ad1 = (ImageView) findViewById(R.id.iv_ad_1);
        iv_ad2 = (ImageView) findViewById(R.id.iv_ad_2);
        iv_ad3 = (ImageView) findViewById(R.id.iv_ad_3);
        // The three images share the screen width less 40 dp, and height follows a 223:150 aspect.
        // For example, a 1080 px screen where dp2px(40) is 120 gives width 960 / 3 = 320 and
        // height 320 * 150 / 223 = 215.2, truncated to 215.
        int imgW = (int) ((SummerAdScreenUtil.getScreenWidth() - SummerAdScreenUtil.dp2px(40)) / 3.0);
        int imgH = (int) (imgW * 150 / 223.0);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_ad1.getLayoutParams();
        params.width = imgW;
        params.height = imgH;
        iv_ad1.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) iv_ad2.getLayoutParams();
        params2.width = imgW;
        params2.height = imgH;
        iv_ad2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) iv_ad3.getLayoutParams();
        params3.width = imgW;
        params3.height = imgH;
        iv_ad3.setLayoutParams(params3);
    }

    /**
     * Call this before render; a null bean makes render fail inside its try block, leaving the
     * view empty.
     */
    public void setAdsBean(SummerAdEntity.AdsBean adsBean) {
        this.adsBean = adsBean;
    }

    @Override
    public void render() {
        super.render();
        try {
            SummerAdEntity.AdsBean.AdmnativeBean admnativeBean = adsBean.getAdmnative();
            // The title goes into tv_name and the description into tv_title, before any image
            // loads.
            tv_name.setText(admnativeBean.getTitle());
            tv_title.setText(admnativeBean.getDesc());
            // Images load in index order, so with fewer than three images the first missing index
            // throws. Earlier images and the texts stay, and the catch only prints the error.
            SummerAdImageLoader.loadRoundedCorners(getContext(), iv_ad1, admnativeBean.getImgs().get(0).getUrl(), 4);
            SummerAdImageLoader.loadRoundedCorners(getContext(), iv_ad2, admnativeBean.getImgs().get(1).getUrl(), 4);
            SummerAdImageLoader.loadRoundedCorners(getContext(), iv_ad3, admnativeBean.getImgs().get(2).getUrl(), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected List<String> getVisiblePostLinks() {
        // This returns null if the bean or its native part is absent; the base class hands it to
        // the impression request.
        if (adsBean != null && adsBean.getAdmnative() != null) {
            return adsBean.getAdmnative().getImpression();
        }
        return null;
    }

    @Override
    protected List<String> getClickPostLinks() {
        // Click trackers and the target URL both need the link object, and each getter returns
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
        return R.layout.summer_ad_3image_2text;
    }
}
