package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.presentation.model.Topic;

public interface TopicDetailContract {
    interface View extends BaseLoadView<Presenter> {

        /**
         * Despite the parameter names, both vote callbacks receive a CommonTopic, not an id.
         */
        void onUnvoted(CommonTopic topicId);

        void onVoted(CommonTopic topicId);

        void onTopicGeted(Topic topic);
        void showRefresh();
        void hideRefresh();

    }

    interface Presenter extends BasePresenter2<View> {
        /**
         * Takes a single String, named type here.
         */
        void getTopicById(String type);

        void vote(String topicId);

        void unVote(String topicId);
    }
}
