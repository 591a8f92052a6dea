/*
 * Pairs a View and a Presenter that load one Topic by id and vote on its replies, with show and
 * hide refresh hooks.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.presentation.model.Topic;

public interface TopicDetailContract {
    interface View extends BaseLoadView<Presenter> {

        void onUnvoted(CommonTopic topic);

        /**
         * Vote callbacks receive a CommonTopic, while getTopicById delivers a Topic.
         */
        void onVoted(CommonTopic topic);

        void onTopicGeted(Topic topic);
        void showRefresh();
        void hideRefresh();

    }

    interface Presenter extends BasePresenter2<View> {
        void getTopicById(String id);

        /**
         * Takes a reply id, not the topic id given to getTopicById.
         */
        void vote(String replyId);

        void unVote(String replyId);
    }
}
