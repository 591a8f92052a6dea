/*
 * Opens the detail screen for a tapped topic link by checking the topic's id fields in a fixed
 * order and acting on the first non-empty one. The order is topic, hobby group, room, group,
 * self-study, activity group, radio station and then activityable. If every id is empty, nothing
 * happens.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.groupchat.GroupChatDetailActivity;
import cn.galtalor.summer.feature.interestgroup.InterestGroupDetailActivity;
import cn.galtalor.summer.feature.nearbyactivity.NearbyActDetailActivity;
import cn.galtalor.summer.feature.offlineactivity.OfflineActDetailActivity;
import cn.galtalor.summer.feature.radio.RadioDetailActivity;
import cn.galtalor.summer.feature.studyhall.SelfStudyDetailActivity;

public class CommonTopicUtils {
    public static void processAutoLinkContent(Context context, CommonTopic topic, String text) {
        // Order sets priority: a topic with both topic_id and hobby_id opens the topic detail
        // screen, and the hobby id is ignored.
        if (!TextUtils.isEmpty(topic.topic_id)) {
            Intent i = new Intent(context, TopicDetailActivity.class);
            // Drops the first and last character of the link text, so a five-character text xabcx
            // gives the title abc. The text must be at least two characters long.
            i.putExtra("title", text.substring(1, text.length() - 1));
            i.putExtra("id", topic.topic_id);
            context.startActivity(i);
        } else if (!TextUtils.isEmpty(topic.hobby_id)) {
            Intent i = new Intent(context, InterestGroupDetailActivity.class);
            i.putExtra("id", topic.hobby_id);
            context.startActivity(i);
        } else if (!TextUtils.isEmpty(topic.room_id)) {
            // Rooms and groups open the same screen, told apart by the first argument, 0 here and
            // 1 for groups.
            GroupChatDetailActivity.startSelf(context, 0, topic.room_id);
        } else if (!TextUtils.isEmpty(topic.group_id)) {
            GroupChatDetailActivity.startSelf(context, 1, topic.group_id);
        } else if (!TextUtils.isEmpty(topic.self_study_id)) {
            SelfStudyDetailActivity.startSelf(context, topic.self_study_id);
        } else if (!TextUtils.isEmpty(topic.activity_group_id)) {
            OfflineActDetailActivity.startSelf(context, topic.activity_group_id);
        } else if (!TextUtils.isEmpty(topic.radio_station_id)) {
            RadioDetailActivity.startSelf(context, topic.radio_station_id);
        } else if (!TextUtils.isEmpty(topic.activityable_id)) {
            NearbyActDetailActivity.startSelf(context, topic.activityable_id);
        }
    }

}
