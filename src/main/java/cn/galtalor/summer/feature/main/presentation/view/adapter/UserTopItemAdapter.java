/*
 * Shows a list of DiscoveryMenu entries as images with a fixed width-to-height ratio and rounded
 * corners; tapping one routes to the entry's url and logs a click event carrying that url.
 * onCreateViewHolder inflates item_user_top_view into a TopViewHolder, whose imageView is bound by
 * ButterKnife. onBindViewHolder then sizes the image from the screen width, loads the icon and
 * attaches the click handler. The adapter keeps the caller's list reference rather than a copy, so
 * changes to that list appear on the next bind.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.timeselector.Utils.ScreenUtil;
import cn.galtalor.summer.util.ImageUtils;

import com.hyphenate.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

public class UserTopItemAdapter extends RecyclerView.Adapter {

    Context context;

    List<DiscoveryMenu> imageList;

    public UserTopItemAdapter(Context context, List<DiscoveryMenu> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_user_top_view, parent, false);

        return new TopViewHolder(itemView);
    }

    static class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView imageView;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final TopViewHolder topViewHolder = (TopViewHolder) holder;

        // The width takes the screen width, subtracts 15dp and four 7dp gaps, and multiplies the
        // rest by 10/45. For example, on a 1080px screen where 15dp and 7dp come to 45px and 21px:
        // (1080 - 45 - 84) * 10 / 45 = 9510 / 45 = 211 after integer division.
        int screenWidth = ScreenUtil.getInstance(context).getScreenWidth();

        // 图片固定宽高比为75:100
        int imageWidth = (screenWidth - DensityUtil.dip2px(context, 15f) - (DensityUtil.dip2px(context, 7f)) * 4) * 10 / 45;

        // Height follows the 75:100 ratio; with a width of 211 it is 21100 / 75 = 281, truncated.
        int imageHeight = imageWidth * 100 / 75;

        // The inflated layout params are reused, so the computed size replaces whatever size the
        // layout file set.
        ViewGroup.LayoutParams layoutParams = topViewHolder.imageView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        topViewHolder.imageView.setLayoutParams(layoutParams);
        loadImageIfDataChanged(topViewHolder.imageView, imageList.get(position).icon);

        topViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the one captured when the row was bound; the entry is looked up
                // again in imageList at tap time.
                Router.route(v.getContext(), imageList.get(position).url);

                HashMap<String, String> params = new HashMap<>();
                params.put("action_type", imageList.get(position).url);
                ThrdStatisticsAPI.submitLog("ev_nearby_new_click_banner", params);
            }
        });

    }

    /**
     * Delegates straight to ImageUtils with a 4dp corner radius; nothing here compares against
     * earlier data, so every bind loads the image again.
     */
    private void loadImageIfDataChanged(ImageView imageView, String url) {
        ImageUtils.loadCanShowGifRoundedCorners(context, imageView, url, DensityUtil.dip2px(context, 4));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return imageList == null ? 0 : imageList.size();
    }

}
