/*
 * Sets out how the activities screen and its presenter talk. The presenter loads topic pages and
 * votes or unvotes a topic. The view receives the loaded topics, calls to show and hide
 * refreshing, and the topic that was voted or unvoted.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.CommonTopic;

import java.util.List;

public interface ActivityContract {
    interface View extends BaseLoadView<Presenter> {
        void onActivitiesGeted(List<CommonTopic> topics);

        void showRefresh();

        void hideRefresh();

        void onVoted(CommonTopic commonTopic);

        void onUnvoted(CommonTopic commonTopic);
    }

    interface Presenter extends BasePresenter2<View> {
        void getActivities(String since, int limit, int offset, String order);

        void vote(CommonTopic commonTopic);

        void unVote(CommonTopic commonTopic);
    }
}
