/*
 * Shows, at the top of a RecyclerView list, either an auto-scrolling banner of DiscoveryMenu
 * images or, when there are no menus, a single entry view that opens DiscoveryActivity. instance
 * inflates the layout, and the constructor sizes the entry view and wires its click.
 * setDiscoveryMenus then decides which of the two views is visible and feeds the banner. The
 * banner's adapter, play interval and click delegate are set up once per holder, and later lists
 * only replace its pages.
 */
package cn.galtalor.summer.common.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.galtalor.summer.R;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.feature.main.presentation.view.DiscoveryActivity;
import cn.galtalor.summer.third.danmukulight.model.utils.DimensionUtil;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class ActivityBannerHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.banner_view)
    BGABanner banner_view;
    @BindView(R.id.discovery_entry_iv)
    View discoveryEntryIV;


    public ActivityBannerHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The cast requires the entry view's parent to be a LinearLayout. Width is the screen
        // width minus 30dp, and height is 32% of that: on a 1080px screen at 3x density, 1080 - 90
        // = 990 wide and (int) 316.8 = 316 high.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) discoveryEntryIV.getLayoutParams();
        lp.width = ToolUtils.getScreenWidth() - UnitUtils.dip2px(30);
        lp.height = (int) (0.32f * lp.width);
        discoveryEntryIV.setLayoutParams(lp);
        discoveryEntryIV.setOnClickListener(v -> {
            DiscoveryActivity.startSelf(v.getContext());
        });
    }


    private List<DiscoveryMenu> discoveryMenus;
    public void setDiscoveryMenus(List<DiscoveryMenu> listData){
        this.discoveryMenus = listData;
        // A null list and an empty list both fall back to the entry image. The else branch hides
        // the banner.
        if(listData != null && listData.size() > 0){
            discoveryEntryIV.setVisibility(View.GONE);
            banner_view.setVisibility(View.VISIBLE);
            initBannerWithDatas(listData);
        }else{
            discoveryEntryIV.setVisibility(View.VISIBLE);
            banner_view.setVisibility(View.GONE);
        }
    }



    public static ActivityBannerHeaderHolder instance(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_banner_header, parent, false);
        return new ActivityBannerHeaderHolder(v);
    }

    /**
     * Guards the one-time banner setup, so a holder that receives a new list keeps its existing
     * adapter and delegate instead of building new ones.
     */
    private boolean isBannerViewInited = false;
    private void initBannerWithDatas(List<DiscoveryMenu> menus){
        if(!isBannerViewInited){
            isBannerViewInited = true;

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner_view.getLayoutParams();
            // Height is the screen width minus 15dp on each side, times 0.3188406. With 1080px at
            // 3x density, (1080 - 90) * 0.3188406 ≈ 315px.
            lp.height = (int) ((ToolUtils.getScreenWidth()
                    - DimensionUtil.dpToPx(itemView.getContext(), 15) * 2) * (0.3188406f));
            banner_view.setLayoutParams(lp);

            banner_view.setAdapter(new BGABanner.Adapter<ImageView, DiscoveryMenu>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, DiscoveryMenu model, int position) {
                    // FIT_XY stretches each loaded icon to fill the banner page regardless of its
                    // aspect ratio.
                    itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageUtils.load(itemView.getContext(),itemView, model.icon);
                }
            });
            banner_view.setAutoPlayInterval(3000);
            banner_view.setDelegate(new BGABanner.Delegate<ImageView, DiscoveryMenu>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, DiscoveryMenu model, int position) {
                    // Tapping a page passes that menu's url to Router, which decides where to
                    // navigate.
                    Router.route(itemView.getContext(), model.url);
                }
            });
        }
        // This runs on every call, outside the guard, so each new list replaces the banner's
        // pages. null is passed for setData's second list.
        banner_view.setData(menus,null);
    }

}
