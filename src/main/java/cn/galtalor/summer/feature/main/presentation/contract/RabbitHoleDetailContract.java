/*
 * Pairs a View and a Presenter that load a Secret, page through its comments, post a CommentReq,
 * and vote by id.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;

import java.util.List;

public interface RabbitHoleDetailContract {
    interface View extends BaseLoadView<Presenter> {
        void onSecretGeted(Secret secret);
        void onCommentsGeted(List<Comment> comments);
        void onCommented(Comment comment);
        void onIllegalContent();

        /**
         * Takes no arguments, unlike the onVoted callbacks in other contracts, which receive the
         * voted item.
         */
        void onVoted();
    }

    interface Presenter extends BasePresenter2<View> {
        void getSecret(String id);
        /**
         * page and pageSize are adjacent ints, and sort is a String.
         */
        void getComments(String secretId, int page, int pageSize, String sort);
        void comment(CommentReq req);
        void vote(String id);
    }
}
