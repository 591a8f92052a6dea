package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.CommonTopic;

import java.util.List;

public interface OtherActContract {
    interface View extends BaseLoadView<Presenter> {
        void onActivitiesGeted(List<CommonTopic> activities);

        void showRefresh();
        void hideRefresh();

        void onVoted(CommonTopic commonTopic);

        void onUnvoted(CommonTopic commonTopic);

    }
    /**
     * getActivities takes userId and since as adjacent Strings, then limit and offset as adjacent
     * ints, so swapped pairs still compile.
     */
    interface Presenter extends BasePresenter2<View> {
        /**
         * 获取某一用户的活动
         */
        void getActivities(String userId, String since, int limit, int offset);

        void vote(String activityId);
        void unVote(String activityId);
    }

    }
