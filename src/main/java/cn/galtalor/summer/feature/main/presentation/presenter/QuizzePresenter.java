/*
 * Runs the quiz screen. Each public method wraps one use case: it builds a request from its
 * arguments and passes the result or error to the view, and most calls show a loading indicator
 * around the work. Injection supplies the constructor arguments and then calls setListener, which
 * hands this presenter to the view. The only state shared between calls is the last successful
 * quiz-update response, which conifrmFriend reads to build its chat message. destroy cancels all
 * five use cases.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.main.domain.FriendConfirmationUseCase;
import cn.galtalor.summer.feature.main.domain.GetQuizzeUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.domain.UpdateQuizReadStatusUseCase;
import cn.galtalor.summer.feature.main.domain.UpdateQuizzeUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.QuizzeContract;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.req.FriendConfirmationReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetQuizzeReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;
import cn.galtalor.summer.feature.main.presentation.model.req.UpdateQuizReadStatusReq;
import cn.galtalor.summer.feature.main.presentation.model.req.UpdateQuizzeReq;
import cn.galtalor.summer.feature.main.presentation.model.res.FriendConfirmationRes;
import cn.galtalor.summer.feature.main.presentation.model.res.UpdateQuizzeRes;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;

import javax.inject.Inject;

public class QuizzePresenter implements QuizzeContract.Presenter {

    /**
     * Every callback reports to this view, and setListener gives this same object its presenter
     * reference.
     */
    QuizzeContract.View mView;
    GetQuizzeUseCase getQuizzeUseCase;
    UpdateQuizzeUseCase updateQuizzeUseCase;
    UpdateQuizReadStatusUseCase updateQuizReadStatusUseCase;
    GetUserUseCase getUserUseCase;
    FriendConfirmationUseCase friendConfirmationUseCase;

    /**
     * The constructor only stores the dependencies. The view learns about this presenter later,
     * when setListener runs.
     */
    @Inject
    public QuizzePresenter(QuizzeContract.View mView, GetQuizzeUseCase getQuizzeUseCase, UpdateQuizzeUseCase updateQuizzeUseCase, UpdateQuizReadStatusUseCase updateQuizReadStatusUseCase, GetUserUseCase getUserUseCase, FriendConfirmationUseCase friendConfirmationUseCase) {
        this.mView = mView;
        this.getQuizzeUseCase = getQuizzeUseCase;
        this.updateQuizzeUseCase = updateQuizzeUseCase;
        this.updateQuizReadStatusUseCase = updateQuizReadStatusUseCase;
        this.getUserUseCase = getUserUseCase;
        this.friendConfirmationUseCase = friendConfirmationUseCase;
    }

    @Override
    public void destroy() {
        // Cancels each use case this presenter owns, one for each of the five fields set in the
        // constructor.
        getQuizzeUseCase.cancel();
        updateQuizzeUseCase.cancel();
        updateQuizReadStatusUseCase.cancel();
        getUserUseCase.cancel();
        friendConfirmationUseCase.cancel();
    }

    @Override
    public QuizzeContract.View getView() {
        return mView;
    }

    /**
     * Method injection: the injector calls this right after construction, and that is how the view
     * gets its presenter. Calling it again only sets the same reference.
     */
    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getUser(String id) {
        // Fetches a user by id without a loading indicator and passes the result to onUserGeted.
        getUserUseCase.execute(new GetUserReq(id), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User data) {
                mView.onUserGeted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {

            }
        });
    }

    @Override
    public void getQuizze(String id) {
        // hideLoading runs on both success and error, so each showLoading here is matched.
        mView.showLoading();
        getQuizzeUseCase.execute(new GetQuizzeReq(id), new UseCase.UseCaseCallback<Quizee>() {
            @Override
            public void onSuccess(Quizee data) {
                mView.hideLoading();
                mView.onQuizzeGeted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                mView.hideLoading();
                mView.showError(error.getMessage());
            }
        });
    }

    /**
     * Holds the last successful update response. It stays null until updateQuizze succeeds, and
     * each later success overwrites it. conifrmFriend reads its comment and id.
     */
    private UpdateQuizzeRes updateQuizzeRes;

    @Override
    public void updateQuizze(String id, int status, int rejectTag, String comment) {
        mView.showLoading();
        // On success the response is cached before the view is told. A friend confirmation started
        // from inside onQuizzeUpdated therefore already sees it.
        updateQuizzeUseCase.execute(new UpdateQuizzeReq(id, status, rejectTag, comment), new UseCase.UseCaseCallback<UpdateQuizzeRes>() {
            @Override
            public void onSuccess(UpdateQuizzeRes data) {
                updateQuizzeRes = data;
                mView.hideLoading();
                mView.onQuizzeUpdated(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                mView.hideLoading();
                mView.showError(error.getMessage());
            }
        });
    }

    @Override
    public void updateQuizReadStatus(String id) {
        // Marks the quiz as read. Unlike getQuizze and updateQuizze it shows no loading indicator,
        // but errors still reach the view.
        updateQuizReadStatusUseCase.execute(new UpdateQuizReadStatusReq(id), new UseCase.UseCaseCallback<UpdateQuizzeRes>() {
            @Override
            public void onSuccess(UpdateQuizzeRes data) {
                mView.onQuizzeReadStatueUpdated(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                mView.showError(error.getMessage());
            }
        });
    }

    /**
     * Asks for friendship confirmation on quizId, with null as the second request field. It
     * expects an earlier successful updateQuizze, because the success path reads the cached
     * response's comment and id.
     */
    @Override
    public void conifrmFriend(String quizId) {
        mView.showLoading();
        friendConfirmationUseCase.execute(new FriendConfirmationReq(quizId, null), new UseCase.UseCaseCallback<FriendConfirmationRes>() {
            @Override
            public void onSuccess(FriendConfirmationRes data) {
                mView.hideLoading();
                // If the response says the two users are not friends, nothing happens beyond
                // hiding the loader.
                if (data.is_friend()) {
                    User user = data.getFriend();
                    // The friend is stored locally before the chat checks below, so the friend is
                    // kept even when no message is sent.
                    UsersManager.getInstance().addFriend(new SimpleUser(user));
                    // The message is the fixed congratulation text followed directly by the
                    // comment from the last quiz update, with no separator. For example, a comment
                    // "See you" is appended right after the closing exclamation mark.
                    StringBuilder message = new StringBuilder();
                    message.append("恭喜你通过了我的考试，我们已经成为好友了！");
                    message.append(updateQuizzeRes.getComment());
                    //对方没有环信账号或与 getCurrentUser() 的环信账号相同时不发消息
                    boolean isSystemAccount = user.getIm_id() == null || user.getIm_id().equals(SummerApplication.getInstance().getCurrentUser().getIm_id());
                    if (isSystemAccount){
                        EMLog.d("friend.getIm_id()=====", user.getIm_id());
                        return;
                    }
                    // 获取环信会话对象
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(user.getIm_id(), EMConversation.EMConversationType.Chat, true);

                    // The safety tip is sent before the congratulation and is tagged with
                    // target_type SummerStyleTip.
                    EMMessage sendMessage0 = EMMessage.createTxtSendMessage("网络交友须谨慎，涉及钱财请勿信", user.getIm_id());
                    sendMessage0.setAttribute("target_type", "SummerStyleTip");
                    EMClient.getInstance().chatManager().sendMessage(sendMessage0);
                    // 创建一条文本消息
                    EMMessage sendMessage = EMMessage.createTxtSendMessage(message.toString(), user.getIm_id());
                    // Tagging with target_type Quiz and target_id set to the updated quiz's id
                    // links this chat message back to that quiz.
                    sendMessage.setAttribute("target_type", "Quiz");
                    sendMessage.setAttribute("target_id", updateQuizzeRes.getId());
                    EMClient.getInstance().chatManager().sendMessage(sendMessage);
                    EMLog.d("发通过消息：conversationId=", "" + conversation.conversationId() + ",type=" + conversation.getType());

                }
            }

            // On failure the loading indicator is hidden and the error is shown to the user.
            @Override
            public void onError(CodeMessageResp error) {
                // hideLoading runs before the error is shown, matching the showLoading at the
                // start of the call.
                mView.hideLoading();
                mView.showError(error.getMessage());
            }
        });
    }
}
