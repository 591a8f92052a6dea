/*
 * Pairs a View and a Presenter, each bound to the other through the generic parameters of
 * BaseLoadView and BasePresenter2. Presenter requests take a String id or a CommentReq. The View
 * receives results as CommonTopic or Comment objects, and has separate argument-free callbacks for
 * a failed load, content deleted by its owner, and illegal content.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;

public interface ActivityDetailContract {
    interface View extends BaseLoadView<Presenter> {
        void onDetailGeted(CommonTopic activity);

        void showRefresh();
        void hideRefresh();

        void onDetailGetedFail();

        void onVoted(CommonTopic topic);

        void onUnvoted(CommonTopic topic);

        void onCommented(Comment comment);

        void onDeletedContentByOwner();

        void onIllegalContent();
    }

    interface Presenter extends BasePresenter2<View> {
        void getActivityDetail(String activityId);

        void vote(String activityId);

        void unVote(String activityId);
        void comment(CommentReq req);

        /**
         * setType takes a bare int, and no constants for its values are declared in this contract.
         */
        void setType(int type);
    }
}
