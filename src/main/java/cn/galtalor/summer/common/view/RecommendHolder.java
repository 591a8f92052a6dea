/*
 * Base for recommendation section holders: subclasses call setData to store the section and the
 * outer adapter, then send button and item clicks to the two perform methods. A click either opens
 * the entry's url through Router and logs a page-view event, or, for items with no url, starts the
 * activity built by EaseUtils.getTargetIntent. The outer adapter's runtime class picks the
 * action_type sent with both the intent and most log events, so the same section reports
 * differently depending on which list shows it.
 */
package cn.galtalor.summer.common.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.feature.main.presentation.view.adapter.CommonTopicAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.RabbitHoleAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.WallAdapter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.ease.EaseUtils;

import java.util.HashMap;

public class RecommendHolder extends RecyclerView.ViewHolder {
    protected CommonRecommend data;

    protected Context context;
    protected RecommendAdapter adapter;

    RecommendHolder(View itemView) {
        super(itemView);
        // The item view's context is kept for routing and for starting activities from click
        // handlers.
        context = itemView.getContext();
    }

    public void setData(RecommendAdapter adapter, CommonRecommend data) {
        // Both values are replaced on every bind, even with null, so later clicks use whatever was
        // bound last.
        this.data = data;
        this.adapter = adapter;
    }

    protected void performTitleClick(CommonRecommend recommend) {
        if (recommend == null) return;
        // A section with an empty or null url does nothing on click, and nothing is logged.
        if (!TextUtils.isEmpty(recommend.url)) {
            Router.route(context, recommend.url);
            statistics(recommend.url);
        }
    }

    protected void performItemClick(CommonRecommend.RecommendData data) {
        // url takes priority: an item with both url and target_type is routed, and target_type is
        // used only when url is empty.
        if (data != null && !TextUtils.isEmpty(data.url)) {
            Router.route(context, data.url);
            statistics(data.url);
        } else if(data != null && !TextUtils.isEmpty(data.target_type)) {
            context.startActivity(EaseUtils.getTargetIntent(getActionType(), true, data.target_type, data.target_id));
        }
    }

    protected String getActionType() {
        // The first matching instanceof wins; any other adapter type, including UserAdapter, falls
        // back to "recommend".
        if(adapter instanceof WallAdapter) {
            return "blackboard";
        } else if(adapter instanceof RabbitHoleAdapter) {
            return "rabithole";
        } else if(adapter instanceof CommonTopicAdapter) {
            return "in_school";
        }
        return "recommend";
    }

    /**
     * Only the four exact urls and urls starting with "http" are logged. The first two always send
     * "nearby", and the rest take action_type from the adapter class; when no class matches, the
     * event is still submitted with an empty map.
     */
    private void statistics(String url) {
        if ("summer://random_call".equals(url)) {
            HashMap<String, String> props = new HashMap<>();
            props.put("action_type", "nearby");
            ThrdStatisticsAPI.submitLog("pv_fate_call", props);
        } else if ("summer://hobby_radar".equals(url)) {
            HashMap<String, String> props = new HashMap<>();
            props.put("action_type", "nearby");
            ThrdStatisticsAPI.submitLog("pv_hobby_radar", props);
        } else if ("summer://nearby_activities".equals(url)) {
            HashMap<String, String> props = new HashMap<>();
            // For this url a UserAdapter reports "nearby_fate", whereas the next url reports
            // "covenant_play_list" for the same adapter.
            if(adapter instanceof UserAdapter) {
                props.put("action_type", "nearby_fate");
            } else if(adapter instanceof WallAdapter) {
                props.put("action_type", "blackboard");
            } else if(adapter instanceof RabbitHoleAdapter) {
                props.put("action_type", "rabithole");
            } else if(adapter instanceof CommonTopicAdapter) {
                props.put("action_type", "in_school");
            }
            ThrdStatisticsAPI.submitLog("pv_covenant_play_list", props);
        } else if ("summer://recommend_nearby_activities".equals(url)) {
            HashMap<String, String> props = new HashMap<>();
            if(adapter instanceof UserAdapter) {
                props.put("action_type", "covenant_play_list");
            } else if(adapter instanceof WallAdapter) {
                props.put("action_type", "blackboard");
            } else if(adapter instanceof RabbitHoleAdapter) {
                props.put("action_type", "rabithole");
            } else if(adapter instanceof CommonTopicAdapter) {
                props.put("action_type", "in_school");
            }
            ThrdStatisticsAPI.submitLog("pv_covenant_play_details", props);
        } else if(url.startsWith("http")) {
            if(url.contains("url_type=0")) {
                HashMap<String, String> props = new HashMap<>();
                if(adapter instanceof UserAdapter) {
                    props.put("action_type", "nearby");
                } else if(adapter instanceof WallAdapter) {
                    props.put("action_type", "blackboard");
                } else if(adapter instanceof RabbitHoleAdapter) {
                    props.put("action_type", "rabithole");
                } else if(adapter instanceof CommonTopicAdapter) {
                    props.put("action_type", "in_school");
                }
                ThrdStatisticsAPI.submitLog("pv_game_details", props);
            } else if(url.contains("url_type=1")) {
                HashMap<String, String> props = new HashMap<>();
                if(adapter instanceof UserAdapter) {
                    props.put("action_type", "nearby");
                } else if(adapter instanceof WallAdapter) {
                    props.put("action_type", "blackboard");
                } else if(adapter instanceof RabbitHoleAdapter) {
                    props.put("action_type", "rabithole");
                } else if(adapter instanceof CommonTopicAdapter) {
                    props.put("action_type", "in_school");
                }
                ThrdStatisticsAPI.submitLog("pv_game_list", props);

            }
        }
    }
}
