/*
 * Lists discovery menu entries in a RecyclerView and opens the target of an entry when it is
 * tapped. Each bound row chooses its divider style from its position. It shows either a
 * description image or, for the moments entry, a red point and an avatar read from SummerKeeper. A
 * tap opens DiscoveryActivity for a "more" entry or hands the url to Router, then logs a
 * statistics event.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.main.presentation.model.DiscoveryMenu;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.view.DiscoveryActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DiscoveryMenuAdapter extends RecyclerView.Adapter {
    List<DiscoveryMenu> items;
    /**
     * When true, alternate rows get the full-width divider; when false, every row gets the short
     * one.
     */
    boolean hasSmartSpliter;
    RecyclerView mRecyclerView;
    Context mContext;

    /**
     * Redraws every row unconditionally, so the moments red point and avatar are reread from
     * SummerKeeper.
     */
    public void refreshMomentsIfNeeded() {
        notifyDataSetChanged();
    }

    public DiscoveryMenuAdapter(List<DiscoveryMenu> items, RecyclerView recyclerView, boolean hasSmartSpliter) {
        this.items = items;
        this.hasSmartSpliter = hasSmartSpliter;
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discovery_menu_item_view, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Even positions and the last row get the full line. With five items, rows 0, 2 and 4 are
        // full and rows 1 and 3 are short. With four items, rows 0, 2 and 3 are full.
        if (hasSmartSpliter && (position % 2 == 0 || position == items.size() -1)) {
            itemHolder.bottomLine.setVisibility(View.VISIBLE);
            itemHolder.bottomLineShort.setVisibility(View.GONE);
        } else {
            itemHolder.bottomLine.setVisibility(View.GONE);
            itemHolder.bottomLineShort.setVisibility(View.VISIBLE);
        }

        final DiscoveryMenu item = items.get(position);
        itemHolder.nameTV.setText(item.name);
        if (!TextUtils.isEmpty(item.icon)) {
            itemHolder.iconIV.setVisibility(View.VISIBLE);
            ImageUtils.load(mContext, itemHolder.iconIV, item.icon);
        } else {
            // Clears the image so a recycled holder does not show the icon of an earlier row.
            itemHolder.iconIV.setImageDrawable(null);
            itemHolder.iconIV.setVisibility(View.GONE);
        }

        // Hidden by default on every bind because holders are reused; the branches below turn on
        // only what this entry needs.
        itemHolder.descriptionIV.setVisibility(View.GONE);
        itemHolder.redPoint.setVisibility(View.GONE);
        itemHolder.avatarIV.setVisibility(View.GONE);

        // A description image takes priority, so the red point and avatar are never shown together
        // with it.
        if (!TextUtils.isEmpty(item.description_url)) {
            ImageUtils.load(mContext, itemHolder.descriptionIV, item.description_url);
            itemHolder.descriptionIV.setVisibility(View.VISIBLE);
        } else {
            // The red point is shown even when no last wall question or user is stored; the avatar
            // appears only when one is.
            if (isMoments(item.url) && SummerKeeper.readDiscoveryRedPointShown()) {
                WallQuestion question = SummerKeeper.readLastWallQuestion();
                if (question != null && question.getUser() != null) {
                    if (question.isAnonymous()) {
                        itemHolder.avatarIV.setVisibility(View.VISIBLE);
                        ImageUtils.load(mContext, itemHolder.avatarIV, R.drawable.anonymous);
                    } else {
                        if (!TextUtils.isEmpty(question.getUser().getAvatar())) {
                            itemHolder.avatarIV.setVisibility(View.VISIBLE);
                            // Appends an image-processing query that asks for a 150 by 150 version
                            // of the avatar.
                            ImageUtils.load(mContext, itemHolder.avatarIV, Uri.parse(question.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
                        }
                    }
                }
                itemHolder.redPoint.setVisibility(View.VISIBLE);
            }
        }

        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //处理更多事件
                if ("summer://more".equals(item.url)) {
                    // A "more" entry with no child nodes does nothing on tap apart from the
                    // statistics log.
                    if (item.node != null && item.node.size() > 0) {
                        DiscoveryActivity.startSelf(mContext, item);
                    }
                } else {
                    Router.route(mContext, item.url);
                }
                statisticsClick(item.url);
            }
        });
    }

    private void statisticsClick(String url) {
        if ("summer://hobby".equals(url)) {
            ThrdStatisticsAPI.submitActionLog("pv_hobby_list_home","discover_home");
        } else if ("summer://nearby_activities".equals(url)) {
            ThrdStatisticsAPI.submitActionLog("pv_covenant_play_list","discover_home");
        } else if ("summer://random_call".equals(url)) {
            ThrdStatisticsAPI.submitActionLog("pv_fate_call","discover_home");
        } else if ("summer://hobby_radar".equals(url)) {
            ThrdStatisticsAPI.submitActionLog("pv_hobby_radar", "discover_home");
        } else if (url.startsWith("summer://")) {
            // 无需统计
        } else if (url.contains("url_type=0")) {
            ThrdStatisticsAPI.submitActionLog("pv_game_details", "discover_home");
        } else if (url.contains("url_type=1")) {
            ThrdStatisticsAPI.submitActionLog("pv_game_list","discover_home");
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    private boolean isMoments(String url) {
        return url != null && url.equals("summer://moments");
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView nameTV;
        @BindView(R.id.icon)
        ImageView iconIV;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.bottom_line_short)
        View bottomLineShort;
        @BindView(R.id.description)
        ImageView descriptionIV;
        @BindView(R.id.red_point)
        View redPoint;
        @BindView(R.id.avatar_iv)
        CircleImageView avatarIV;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
