/*
 * Connects a topic-reply screen to four use cases: loading a topic's replies, posting a comment,
 * and adding or removing a vote on a reply. Each action starts its use case with a request object
 * and an anonymous callback. On success the result goes to the view, and on failure the error is
 * shown through ToastUtils. The view and the use cases arrive through the constructor, setListener
 * then registers this presenter with the view, and destroy asks all four use cases to cancel when
 * the screen ends.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.domain.DeleteRepliesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetRepliesUseCase;
import cn.galtalor.summer.feature.main.domain.PostRepliesCommentsUseCase;
import cn.galtalor.summer.feature.main.domain.PostRepliesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.TopicReplyContract;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetRepliesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.ReplyVotesReq;
import cn.galtalor.summer.util.ToastUtils;

import javax.inject.Inject;

public class TopicReplyPresenter implements TopicReplyContract.Presenter {

	/**
	 * Receives every result and progress change from the callbacks below; assigned once in the
	 * constructor and never replaced.
	 */
	TopicReplyContract.View mView;
	GetRepliesUseCase getRepliesUseCase;
	PostRepliesCommentsUseCase postRepliesCommentsUseCase;
	PostRepliesVotesUseCase postRepliesVotesUseCase;
	DeleteRepliesVotesUseCase deleteRepliesVotesUseCase;

	@Inject
	public TopicReplyPresenter(TopicReplyContract.View view,
							   GetRepliesUseCase getRepliesUseCase,
							   PostRepliesCommentsUseCase postRepliesCommentsUseCase,
							   PostRepliesVotesUseCase postRepliesVotesUseCase,
							   DeleteRepliesVotesUseCase deleteRepliesVotesUseCase
	) {
		this.mView = view;
		this.getRepliesUseCase = getRepliesUseCase;
		this.postRepliesCommentsUseCase = postRepliesCommentsUseCase;
		this.postRepliesVotesUseCase = postRepliesVotesUseCase;
		this.deleteRepliesVotesUseCase = deleteRepliesVotesUseCase;
	}

	@Override
	public void destroy() {
		// Cancels each use case this presenter can start, so it should be called when the view is
		// going away.
		this.getRepliesUseCase.cancel();
		this.postRepliesCommentsUseCase.cancel();
		this.postRepliesVotesUseCase.cancel();
		this.deleteRepliesVotesUseCase.cancel();
	}

	@Override
	public TopicReplyContract.View getView() {
		return this.mView;
	}

	@Override
	@Inject
	public void setListener() {
		mView.setPresenter(this);
	}

	@Override
	public void getReplies(String topicId) {
		// The refresh indicator is shown before the request and hidden in both callbacks, so it
		// clears whether the load succeeds or fails.
		mView.showRefresh();
		getRepliesUseCase.execute(new GetRepliesReq(topicId), new UseCase.UseCaseCallback<CommonTopic>() {
			@Override
			public void onSuccess(CommonTopic resp) {
				mView.hideRefresh();
				mView.onRepliesGeted(resp);
			}

			@Override
			public void onError(CodeMessageResp err) {
				mView.hideRefresh();
				ToastUtils.show(err);
			}
		});
	}

	@Override
	public void comment(final CommentReq req) {
		// The loading indicator is hidden on both outcomes before the new comment or the error is
		// shown.
		mView.showLoading();
		postRepliesCommentsUseCase.execute(req, new UseCase.UseCaseCallback<Comment>() {
			@Override
			public void onSuccess(Comment resp) {
				mView.hideLoading();
				mView.onCommentsPosted(resp);
			}

			@Override
			public void onError(CodeMessageResp err) {
				mView.hideLoading();
				ToastUtils.show(err);
			}
		});
	}

	@Override
	public void vote(final String replyId) {
		// Voting shows no progress indicator; the view gets the updated CommonTopic returned by
		// the use case, or a toast on error.
		postRepliesVotesUseCase.execute(new ReplyVotesReq(replyId),
				new UseCase.UseCaseCallback<CommonTopic>() {
					@Override
					public void onSuccess(CommonTopic resp) {
						mView.onVoted(resp);
					}

					@Override
					public void onError(CodeMessageResp err) {
						ToastUtils.show(err);
					}
				});
	}

	@Override
	public void unvote(final String replyId) {
		// Mirror of vote for removing a vote: the same ReplyVotesReq is built from the reply id,
		// and the result goes to onUnvoted instead.
		deleteRepliesVotesUseCase.execute(new ReplyVotesReq(replyId),
				new UseCase.UseCaseCallback<CommonTopic>() {
					@Override
					public void onSuccess(CommonTopic resp) {
						mView.onUnvoted(resp);
					}

					@Override
					public void onError(CodeMessageResp err) {
						ToastUtils.show(err);
					}
				});
	}
}
