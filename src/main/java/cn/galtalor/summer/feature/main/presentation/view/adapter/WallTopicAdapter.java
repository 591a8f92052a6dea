/*
 * Supplies topic cards to a RecyclerView, each showing a topic's banner image with rounded corners
 * and its title between hash marks. The card size is computed once in the constructor from the
 * screen width and applied to every card in onBindViewHolder. The list is kept by reference, so
 * later changes to it show up on the next bind. Clicking a card opens TopicActivity and logs the
 * card's position.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.hyphenate.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

public class WallTopicAdapter extends RecyclerView.Adapter<WallTopicAdapter.ItemHolder>{

    List<Topic> topicList;

    int itemWidth;
    int itemHeiht;

    public WallTopicAdapter(List<Topic> topicList) {
        this.topicList = topicList;
        itemWidth = (int) (ToolUtils.getScreenWidth() / 2.5f); // 一屏约显示2.5个item
        // Height is half the width. On a 1080 px wide screen: 1080 / 2.5 = 432 px wide, 216 px
        // high. The int cast and the integer division drop fractions.
        itemHeiht = itemWidth / 2;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.wall_topic_iv) ImageView topicIV;
        @BindView(R.id.wall_topic_tv) TextView topicTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_wall_topic_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        // The item was inflated with the RecyclerView as parent, so its layout params are
        // RecyclerView.LayoutParams and this cast holds.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeiht;
        // This is reset on every bind because holders are recycled, so a holder that last showed
        // the final card would otherwise keep that card's extra margin.
        layoutParams.rightMargin = 0;
        final Context context = holder.itemView.getContext();
        // Only the last position gets a right margin: 10 dp converted to pixels, which leaves a
        // gap after the final card.
        if (position == topicList.size() - 1) {
            layoutParams.rightMargin = DensityUtil.dip2px(context, 10);
            // The last card also becomes wider by the same amount. For example, with a 432 px card
            // and a 30 px margin, it is laid out 462 px wide with 30 px of margin after it.
            layoutParams.width = layoutParams.width + layoutParams.rightMargin;
        }
        holder.itemView.setLayoutParams(layoutParams);
        Topic topic = topicList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries no extras, so only the click position below records which
                // card was tapped.
                context.startActivity(new Intent(context, TopicActivity.class));
                HashMap<String, String> map = new HashMap<>();
                // The index is the one this holder had when it was bound, logged as text; for
                // example, the fourth card logs "3".
                map.put("click_position", String.valueOf(position));
                ThrdStatisticsAPI.submitLog("ev_blackboard_click_topic", map);
            }
        });

        // The banner string is parsed as a Uri and drawn with a corner radius of 3 dp, converted
        // to pixels.
        ImageUtils.loadRoundedCorners(context, holder.topicIV, Uri.parse(topic.getBanner()),
            DensityUtil.dip2px(context, 3));

        holder.topicTV.setText("#" + topic.getTitle() + "#");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and RecyclerView calls onBindViewHolder only for positions
        // below this count.
        return topicList == null ? 0 : topicList.size();
    }
}
