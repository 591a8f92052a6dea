package cn.galtalor.summer.util;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.domain.PostCommetVoteUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostCommentVoteReq;

/**
 * Sends a like on a comment. The lists mark the comment as voted themselves, so the result is not
 * reported back; a failure is toasted.
 */
public class CommentVoteHelper {

    /**
     * @param type one of PostCommentVoteReq.TYPE_*
     */
    public static void vote(int type, String topicId, String commentId) {
        new PostCommetVoteUseCase(new UserRepo()).execute(new PostCommentVoteReq(type, topicId, commentId), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }
}
