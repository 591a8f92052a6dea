/*
 * Lists the fate entries from AppConfigFate. Each row shows a name, an optional icon and an
 * optional description image, and divider lines join the rows. Each holder binds its views through
 * ButterKnife when it is created. Tapping a row passes the entry's url to Router. A statistics
 * event is then logged, chosen by inspecting that url.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.main.presentation.model.AppConfigFate;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ImageUtils;

import java.util.HashMap;
import java.util.List;

public class LiveConfigAdapter extends RecyclerView.Adapter {

    List<AppConfigFate.FateItem> items;
    RecyclerView mRecyclerView;
    Context mContext;

    public LiveConfigAdapter(List<AppConfigFate.FateItem> items, RecyclerView mRecyclerView){
        this.items = items;
        this.mRecyclerView = mRecyclerView;
        this.mContext = mRecyclerView.getContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_config_item_view, parent, false);
        return new ItemHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // The dividers are reset on every bind, because a recycled holder keeps the visibility
        // left by its earlier position. After the reset, the first row gains the top line, and the
        // last row swaps the short bottom line for the full one.
        itemHolder.topLine.setVisibility(View.GONE);
        itemHolder.bottomLine.setVisibility(View.GONE);
        itemHolder.bottomLineShort.setVisibility(View.VISIBLE);
        if(position == 0){
            itemHolder.topLine.setVisibility(View.VISIBLE);
        }
        // A list with one item meets both checks. Position 0 then shows the top line and the full
        // bottom line, and the short line is hidden.
        if(position == items.size()-1){
            itemHolder.bottomLine.setVisibility(View.VISIBLE);
            itemHolder.bottomLineShort.setVisibility(View.GONE);
        }
        AppConfigFate.FateItem item = items.get(position);
        itemHolder.nameTV.setText(item.name);
        // An empty or null icon hides the image view, so a recycled row does not display an icon
        // for this entry.
        if(!TextUtils.isEmpty(item.icon)){
            ImageUtils.load(mContext, itemHolder.iconIV, item.icon);
            itemHolder.iconIV.setVisibility(View.VISIBLE);
        }else {
            itemHolder.iconIV.setVisibility(View.GONE);
        }
        // The description image follows the same rule as the icon: it is shown only when
        // description_url is not empty.
        if(!TextUtils.isEmpty(item.description_url)){
            ImageUtils.load(mContext, itemHolder.descriptionIV, item.description_url);
            itemHolder.descriptionIV.setVisibility(View.VISIBLE);
        }else {
            itemHolder.descriptionIV.setVisibility(View.GONE);
        }
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.route(mContext, item.url);
                if ("summer://random_call".equals(item.url)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("action_type", "fate");
                    ThrdStatisticsAPI.submitLog("pv_fate_call", map);
                } else if ("summer://hobby_radar".equals(item.url)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("action_type", "fate");
                    ThrdStatisticsAPI.submitLog("pv_hobby_radar", map);
                } else if(!item.url.startsWith("summer://")){
                    if(item.url.contains("url_type=0")){
                        ThrdStatisticsAPI.submitActionLog("pv_game_details", "nearby");
                    }else if(item.url.contains("url_type=1")){
                        ThrdStatisticsAPI.submitActionLog("pv_game_list", "nearby");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if(items == null){
            return 0;
        }
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.bottom_line_short)
        View bottomLineShort;
        @BindView(R.id.name)
        TextView nameTV;
        @BindView(R.id.icon)
        ImageView iconIV;
        @BindView(R.id.description)
        ImageView descriptionIV;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
