/*
 * Pairs a View and a Presenter that load a topic's replies, vote on them and post comments.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;

public interface TopicReplyContract {
    interface View extends BaseLoadView<Presenter> {
        void showRefresh();

        void hideRefresh();

        void onVoted(CommonTopic topic);

        void onUnvoted(CommonTopic topic);

        void onCommentsPosted(Comment comment);
        /**
         * Receives a single CommonTopic, not a list.
         */
        void onRepliesGeted(CommonTopic result);
    }
    interface Presenter extends BasePresenter2<View> {
        void vote(String replyId);
        /**
         * Spelled unvote with a lower-case v, unlike unVote in the other contracts.
         */
        void unvote(String replyId);

        void comment(CommentReq req);

        /**
         * Takes a topicId, while vote and unvote take a replyId.
         */
        void getReplies(String topicId);
    }

    }
