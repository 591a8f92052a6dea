/*
 * Adapts a list of topics for a RecyclerView as full-width banner cards, plus one extra footer row
 * at the end. getItemCount adds the footer, getItemViewType gives the last position the footer
 * type, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills a card from
 * the topic at the same position. For the footer, it shows either a progress bar or a text view,
 * chosen by the inherited isEnd flag. Card clicks go to whatever TopicListener was last set
 * through setTopicListener.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.graphics.Outline;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;

import com.hyphenate.util.DensityUtil;

import java.util.List;

public class TopicAdapter extends BasePageAdapter {

    List<Topic> topicList;
    public static final int item_type_item = 0;
    public static final int item_type_prog = 1;

    int itemWidth;
    int itemHeiht;

    TopicListener topicListener;


    public TopicAdapter(RecyclerView rv, List<Topic> topicList){
        super(rv);
        this.topicList = topicList;
        itemWidth = ToolUtils.getScreenWidth();
        // The banner height is half the screen width, so a 1080-pixel-wide screen gives 1080 by
        // 540 cards.
        itemHeiht = (int) (itemWidth/2.0f);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last position, so with a null or empty list position 0 is
        // the footer.
        if(position == getItemCount()-1){
            return item_type_prog;
        }else{
            return item_type_item;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType){
            case item_type_item:
                return new TopicHolder(inflater.inflate(R.layout.recycler_view_topic_item_in_list, parent, false));

            case item_type_prog:
                return new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
            default:
                // Any view type other than the two constants gets no holder.
                return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof TopicHolder){
            // The footer comes after every topic, so positions 0 to size-1 index the list
            // directly.
            int idx = position;

            final Topic topic = topicList.get(idx);
            final TopicHolder hd = (TopicHolder) holder;
            // The click listener is recreated on each bind so it captures the topic now shown.
            // topicListener is read at click time, so a listener set after binding still receives
            // clicks.
            hd.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(topicListener != null){
                        topicListener.onTopicItemClicked(topic.getId(), topic.getTitle());
                    }
                }
            });
            // The cast requires the image's parent in the card layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) hd.topicIV.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeiht;
            hd.topicIV.setLayoutParams(layoutParams);

            hd.topicIV.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The extra 20dp is twice the 10dp corner radius, so the bottom rounded
                    // corners fall wholly outside the visible area.
                    view.setClipToOutline(true);
                    // Extend the outline below the view so only the top corners are rounded
                    outline.setRoundRect(0, 0, view.getWidth(), view
                            .getHeight()
                            + DensityUtil.dip2px(hd.itemView.getContext(), 20), DensityUtil.dip2px(hd.itemView.getContext(), 10));
                }
            });

            ImageUtils.load(holder.itemView.getContext(), hd.topicIV, Uri.parse(topic.getBanner()));
            hd.titleTV.setText("#" + topic.getTitle() + "#");
            // Shows the reply count followed by a fixed suffix, for example "12人参与".
            hd.cntTV.setText(topic.getReplies_count() + "人参与");
        }else if (holder instanceof ProgHolder) {
            // While more pages may come, the spinner shows; once isEnd is set, the footer text
            // replaces it.
            if(isEnd){
                ProgHolder holder1 = (ProgHolder) holder;
                holder1.tv.setVisibility(View.VISIBLE);
                holder1.pb.setVisibility(View.GONE);
            }else{
                ProgHolder holder1 = (ProgHolder) holder;
                holder1.tv.setVisibility(View.GONE);
                holder1.pb.setVisibility(View.VISIBLE);
                holder1.pb.setIndeterminate(true);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list still reports one row, so the footer is drawn.
        if(topicList == null) return 1;
        return topicList.size()+1;
    }

    static class TopicHolder extends RecyclerView.ViewHolder{

        ImageView topicIV;

        TextView titleTV;

        TextView cntTV;

        public TopicHolder(View itemView) {
            super(itemView);
            // Fills topicIV, titleTV and cntTV from the row's view by their ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setTopicListener(TopicListener topicListener) {
        this.topicListener = topicListener;
    }

    /**
     * Receives the clicked topic's id and title.
     */
    public interface TopicListener {

        void onTopicItemClicked(String topicId, String topicName);

    }

}
