/*
 * Presenter for a detail screen that shows either an activity or an interest-group topic, chosen
 * by the type passed to setType. Loading the detail, voting and commenting each start a use case
 * and report back through the view's callbacks or a toast. Activity calls go through the five
 * injected use cases, while topic calls build a new use case over a new InterestGroupRepo on every
 * call. The type stays 0 until set, which sends every action down the activity path, so setType
 * has to come first when showing a topic.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.interestgroup.domain.GetInterestGroupTopicDetailUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicCommentsUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicVotesUseCase;
import cn.galtalor.summer.feature.main.domain.DeleteActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.domain.GetActivitiesByIdUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesCommentsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesReportsUseCase;
import cn.galtalor.summer.feature.main.domain.PostActivitiesVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.ActivityDetailContract;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.ActivitiesVotesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetActivitiesByIdReq;
import cn.galtalor.summer.util.ToastUtils;

import javax.inject.Inject;

public class ActivityDetailPresenter implements ActivityDetailContract.Presenter {

    /**
     * View that receives every result and loading signal; it is set once in the constructor.
     */
    ActivityDetailContract.View mView;
    GetActivitiesByIdUseCase getActivitiesByIdUseCase;
    PostActivitiesVotesUseCase postActivitiesVotesUseCase;
    DeleteActivitiesVotesUseCase deleteActivitiesVotesUseCase;
    PostActivitiesCommentsUseCase postActivitiesCommentsUseCase;
    PostActivitiesReportsUseCase postActivitiesReportsUseCase;

    /**
     * Only stores its arguments; the view gets its reference to this presenter later, through
     * setListener, which the factory calls right after construction.
     */
    @Inject
    public ActivityDetailPresenter(ActivityDetailContract.View view, GetActivitiesByIdUseCase getActivitiesByIdUseCase,
                                   PostActivitiesVotesUseCase postActivitiesVotesUseCase,
                                   DeleteActivitiesVotesUseCase deleteActivitiesVotesUseCase,
                                   PostActivitiesCommentsUseCase postActivitiesCommentsUseCase,
                                   PostActivitiesReportsUseCase postActivitiesReportsUseCase){
        this.mView = view;
        this.getActivitiesByIdUseCase = getActivitiesByIdUseCase;
        this.postActivitiesVotesUseCase = postActivitiesVotesUseCase;
        this.deleteActivitiesVotesUseCase = deleteActivitiesVotesUseCase;
        this.postActivitiesCommentsUseCase = postActivitiesCommentsUseCase;
        this.postActivitiesReportsUseCase = postActivitiesReportsUseCase;
    }


    /**
     * Cancels each of the five injected use cases. The topic-side use cases made inside
     * getActivityDetail, vote and comment are not kept in fields, so this method has no handle on
     * them.
     */
    @Override
    public void destroy() {
        getActivitiesByIdUseCase.cancel();
        postActivitiesVotesUseCase.cancel();
        deleteActivitiesVotesUseCase.cancel();
        postActivitiesCommentsUseCase.cancel();
        postActivitiesReportsUseCase.cancel();
    }

    /**
     * Any value other than 1, including the default 0, takes the activity path in every method
     * below.
     */
    private int type; // 0 为活动,1为兴趣讨论帖子

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ActivityDetailContract.View getView() {
        return mView;
    }

    @Override
    @Inject
    public void setListener() {
        mView.setPresenter(this);
    }

    /**
     * Shows the refresh indicator, then fetches the item by id from the source chosen by type.
     * Both branches hide the indicator before passing the result or the error on to the view.
     */
    @Override
    public void getActivityDetail(String id) {
        mView.showRefresh();
        if (type == 1) {
            new GetInterestGroupTopicDetailUseCase(new InterestGroupRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<CommonTopic>() {
                @Override
                public void onSuccess(CommonTopic commonTopic) {
                    mView.hideRefresh();
                    mView.onDetailGeted(commonTopic);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    mView.hideRefresh();
                    // Codes 410 and 423 get their own view callbacks instead of a toast; any other
                    // code, such as 500, falls through to ToastUtils.show.
                    if (resp.getCode() == 410){
                        mView.onIllegalContent();
                    }else if (resp.getCode() == 423){
                        mView.onDeletedContentByOwner();
                    }else {
                        ToastUtils.show(resp);
                    }
                    // Unlike the activity branch, the topic branch also reports the failure to the
                    // view after every error, whatever its code.
                    mView.onDetailGetedFail();
                }
            });
            // Returning here keeps the activity use case from also running with a topic id.
            return;
        }
        getActivitiesByIdUseCase.execute(new GetActivitiesByIdReq(id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic commonTopic) {
                mView.hideRefresh();
                mView.onDetailGeted(commonTopic);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideRefresh();
                if (resp.getCode() == 410){
                    mView.onIllegalContent();
                }else if (resp.getCode() == 423){
                    mView.onDeletedContentByOwner();
                }else {
                    ToastUtils.show(resp);
                }

            }
        });
    }

    /**
     * Posts a like for the item and passes the updated CommonTopic to onVoted. No loading
     * indicator is shown, and an error only produces a toast.
     */
    @Override
    public void vote(String id) {//点赞
        if (type == 1) {
            new PostInterestTopicVotesUseCase(new InterestGroupRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<CommonTopic>() {
                @Override
                public void onSuccess(CommonTopic commonTopic) {
                    mView.onVoted(commonTopic);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    ToastUtils.show(resp);
                }
            });
            return;
        }
        postActivitiesVotesUseCase.execute(new ActivitiesVotesReq(id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic commonTopic) {
                mView.onVoted(commonTopic);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }

    /**
     * Removes a like from an activity and passes the updated CommonTopic to onUnvoted. For a topic
     * it returns without touching the view, so the view receives no callback at all.
     */
    @Override
    public void unVote(String id) {//取消点赞
        if (type == 1) {
            // interest group topics are not unvoted here
            return;
        }
        deleteActivitiesVotesUseCase.execute(new ActivitiesVotesReq(id), new UseCase.UseCaseCallback<CommonTopic>() {
            @Override
            public void onSuccess(CommonTopic commonTopic) {
                mView.onUnvoted(commonTopic);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp);
            }
        });
    }

    /**
     * Shows the loading indicator, posts the comment through the source chosen by type, and hides
     * the indicator in each success and error callback before reporting the outcome.
     */
    @Override
    public void comment(CommentReq req) {
        mView.showLoading();
        if (type == 1) {
            new PostInterestTopicCommentsUseCase(new InterestGroupRepo()).execute(req, new UseCase.UseCaseCallback<Comment>() {
                @Override
                public void onSuccess(Comment comment) {
                    mView.hideLoading();
                    mView.onCommented(comment);
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    mView.hideLoading();
                    ToastUtils.show(resp);
                }
            });
            return;
        }
        // The same CommentReq is handed to the activity use case unchanged; the two branches
        // differ only in which use case receives it.
        postActivitiesCommentsUseCase.execute(req, new UseCase.UseCaseCallback<Comment>() {
            @Override
            public void onSuccess(Comment comment) {
                mView.hideLoading();
                mView.onCommented(comment);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                mView.hideLoading();
                ToastUtils.show(resp);
            }
        });
    }
}
