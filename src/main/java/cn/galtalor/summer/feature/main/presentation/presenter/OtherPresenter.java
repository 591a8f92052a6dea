/*
 * Runs the actions that the current user can take on one other user, who is picked out by a uuid
 * string: load their profile, follow or unfollow, love or unlove, block or unblock, report, and
 * delete them as a friend. Each action shows the view's loading indicator and runs its use case
 * with a small request object. The callback then hides the indicator and tells the view the
 * result. Two shared caches are touched along the way. Block and unblock replace the block list
 * held by UsersManager, and deleting a friend removes that user from the friends list given by
 * SummerApplication. setListener binds this presenter to the view, and destroy cancels every use
 * case.
 */
package cn.galtalor.summer.feature.main.presentation.presenter;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.main.domain.DelBlackUseCase;
import cn.galtalor.summer.feature.main.domain.DelFriendsUseCase;
import cn.galtalor.summer.feature.main.domain.FollowUseCase;
import cn.galtalor.summer.feature.main.domain.GetUserUseCase;
import cn.galtalor.summer.feature.main.domain.LoveUseCase;
import cn.galtalor.summer.feature.main.domain.PostBlocksUseCase;
import cn.galtalor.summer.feature.main.domain.PostReportsUseCase;
import cn.galtalor.summer.feature.main.domain.UnfollowUseCase;
import cn.galtalor.summer.feature.main.domain.UnloveUseCase;
import cn.galtalor.summer.feature.main.presentation.contract.OtherContract;
import cn.galtalor.summer.feature.main.presentation.model.req.DelFriendsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetUserReq;
import cn.galtalor.summer.feature.main.presentation.model.req.LoveReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBlocksReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostReportsReq;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class OtherPresenter implements OtherContract.Presenter {
    /**
     * Receives every loading, result and error call. It is assigned only in the constructor.
     */
    OtherContract.View mView;
    FollowUseCase followUseCase;
    UnfollowUseCase unfollowUseCase;
    LoveUseCase loveUseCase;
    UnloveUseCase unloveUseCase;
    GetUserUseCase getUserUseCase;
    PostBlocksUseCase postBlocksUseCase;
    PostReportsUseCase postReportsUseCase;
    DelFriendsUseCase delFriendsUseCase;
    DelBlackUseCase delBlackUseCase;

    /**
     * Only stores its collaborators. The view learns of this presenter later, when setListener
     * runs.
     */
    @Inject
    public OtherPresenter(OtherContract.View view, FollowUseCase followUseCase, UnfollowUseCase unfollowUseCase, LoveUseCase loveUseCase, UnloveUseCase unloveUseCase, GetUserUseCase getUserUseCase, PostBlocksUseCase postBlocksUseCase, PostReportsUseCase postReportsUseCase, DelFriendsUseCase delFriendsUseCase, DelBlackUseCase delBlackUseCase) {
        mView = view;
        this.followUseCase = followUseCase;
        this.unfollowUseCase = unfollowUseCase;
        this.loveUseCase = loveUseCase;
        this.unloveUseCase = unloveUseCase;
        this.getUserUseCase = getUserUseCase;
        this.postBlocksUseCase = postBlocksUseCase;
        this.postReportsUseCase = postReportsUseCase;
        this.delFriendsUseCase = delFriendsUseCase;
        this.delBlackUseCase = delBlackUseCase;
    }

    /**
     * Cancels each of the nine use cases held here, covering every action this presenter can
     * start.
     */
    @Override
    public void destroy() {
        followUseCase.cancel();
        unfollowUseCase.cancel();
        getUserUseCase.cancel();

        loveUseCase.cancel();
        unloveUseCase.cancel();

        postBlocksUseCase.cancel();
        postReportsUseCase.cancel();
        delFriendsUseCase.cancel();
        delBlackUseCase.cancel();

    }

    @Override
    public OtherContract.View getView() {
        return mView;
    }

    /**
     * Method injection: the members injector calls this once the constructor has run, and it hands
     * this presenter to the view.
     */
    @Inject
    @Override
    public void setListener() {
        mView.setPresenter(this);
    }

    @Override
    public void getUser(String uuid) {
        // Every action follows the same pattern. It shows loading before executing, and each
        // callback calls hideLoading first, so the indicator is cleared on success and on failure.
        mView.showLoading();
        getUserUseCase.execute(new GetUserReq(uuid), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User response) {
                mView.hideLoading();
                mView.onUserGeted(response);
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideLoading();
                mView.showError(errorResp.getMessage());
            }
        });

    }

    @Override
    public void follow(String uuid) {
        mView.showLoading();
        followUseCase.execute(new FollowReq(uuid), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> response) {
                mView.hideLoading();
                mView.onFollowed();
            }

            // On failure this only hides loading and shows no message. getUser, unfollow and
            // report pass the error message to showError instead.
            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void unfollow(String uuid) {
        mView.showLoading();
        // Reuses FollowReq. The only difference from follow is which use case runs.
        unfollowUseCase.execute(new FollowReq(uuid), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> response) {
                mView.hideLoading();
                mView.onUnfollowed();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideLoading();
                mView.showError(errorResp.getMessage());
            }
        });
    }

    @Override
    public void love(String uuid) {
        mView.showLoading();
        loveUseCase.execute(new LoveReq(uuid), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> response) {
                mView.hideLoading();
                mView.onLoved();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void unlove(String uuid) {
        mView.showLoading();
        // Reuses LoveReq, just as unfollow reuses FollowReq.
        unloveUseCase.execute(new LoveReq(uuid), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> response) {
                mView.hideLoading();
                mView.onUnloved();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void black(String uuid) {
        mView.showLoading();
        postBlocksUseCase.execute(new PostBlocksReq(uuid), new UseCase.UseCaseCallback<List<SimpleUser>>() {
            @Override
            public void onSuccess(List<SimpleUser> response) {
                mView.hideLoading();
                // showError is also used here to show a fixed confirmation text after success.
                mView.showError("已加入黑名单");
                mView.onBlocked();

                // Only a non-empty list replaces the cached blocks. A null or empty response
                // leaves the earlier block list in place.
                if (response != null && response.size() > 0) {
                    UsersManager.getInstance().setBlocks(response);
                }
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void unblack(String uuid) {
        mView.showLoading();
        // Reuses PostBlocksReq. Any non-null returned list, even an empty one, replaces the cache,
        // since unblocking the last user leaves the list empty.
        delBlackUseCase.execute(new PostBlocksReq(uuid), new UseCase.UseCaseCallback<List<SimpleUser>>() {
            @Override
            public void onSuccess(List<SimpleUser> response) {
                mView.hideLoading();
                mView.showError("已从黑名单中移除");
                mView.onUnblocked();
                if (response != null) {
                    UsersManager.getInstance().setBlocks(response);
                }
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void report(String uuid, String content) {
        mView.showLoading();
        // The response is typed Object and is ignored. Success only shows a fixed confirmation
        // text.
        postReportsUseCase.execute(new PostReportsReq(uuid, content), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                mView.hideLoading();
                mView.showError("举报成功");
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideLoading();
                mView.showError(errorResp.getMessage());
            }
        });
    }

    @Override
    public void delFriend(String uuid) {
        mView.showLoading();
        delFriendsUseCase.execute(new DelFriendsReq(uuid), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                mView.hideLoading();
                // Edits the list that getFriends returns in place, so the friend is removed
                // without another fetch.
                List<User> user = SummerApplication.getInstance().getFriends();
                Iterator<User> it = user.iterator();
                while (it.hasNext()) {
                    User user1 = it.next();
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // looping.
                    if (user1.getId().equals(uuid)) {
                        it.remove();
                        // Stops after the first match, so only one entry with this id is removed.
                        break;
                    }
                }
                mView.showError("已删除好友");
                mView.onFriendDeleted();
            }

            @Override
            public void onError(CodeMessageResp errorResp) {
                mView.hideLoading();
            }
        });
    }
}
