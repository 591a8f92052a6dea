/*
 * Runs a timed matchmaking screen. A start tap sends a create-random-call request and starts a
 * 60-second countdown that updates matchingTV once a second. A match can arrive in two ways: in
 * the create call's reply, or as a RandomMatchEvent on the EventBus. Either way it goes through
 * gotoTextChat, which resets the screen, opens a group chat and finishes the activity shortly
 * after. If the countdown runs out, the server match is exited and a failure dialog offers a
 * restart. isMatching, remainTime, matchGeneration and randomMatch are shared by the countdown,
 * the event handler and the exit confirmation, and resetState clears them; the screen also shows
 * the remaining match count and a reward button.
 */
package cn.galtalor.summer.feature.pretendlovers;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.randomvoicecall.domain.CreateRandomCallUseCase;
import cn.galtalor.summer.feature.randomvoicecall.domain.ExitMatchingRandomCallUseCase;
import cn.galtalor.summer.feature.randomvoicecall.domain.GetRandomMatchRemainTimesUseCase;
import cn.galtalor.summer.feature.randomvoicecall.domain.PostRandomMatchFemaleRewardUseCase;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCall;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCallReq;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomMatchEvent;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomMatchRemainTimes;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.ease.EaseUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class PretendLoversFragment extends BaseLoadFragment {

    /**
     * These view fields are set by PretendLoversFragment_ViewBinding, which also wires the
     * matchStartIV and iv_female_reward clicks, and are set back to null by its unbind.
     */
    ImageView topBgIV;
    ImageView loversIV;
    TextView matchRemainTimesTV;
    ImageView matchStartIV;
    View matchingLL;
    ImageView matchingIV;
    TextView matchingTV;
    ImageView ruleIV;
    TextView tv_female_reward;
    ImageView iv_female_reward;

    /**
     * Seconds left in the countdown: startCountDown sets 60, each tick takes one off, and
     * checkNext ends the attempt at zero or below.
     */
    int remainTime;

    /**
     * True from startCountDown until resetState; checkNext, onEventMainThread and confirmExit all
     * do nothing while it is false.
     */
    boolean isMatching = false;

    /**
     * Bumped by resetState so ticks posted by an earlier countdown stop themselves.
     */
    private int matchGeneration = 0;

    /**
     * Created on the first expiry and reused by later ones, so its confirm listener is attached
     * once.
     */
    PretendLoversMatchFailedDialogFragment matchFailedDialog;
    /**
     * The call returned by the create request, whose id is what stopMatching sends; null until the
     * server replies and again after resetState, and stopMatching then sends nothing.
     */
    private RandomCall randomMatch;
    /**
     * Count loaded from the server; plusMatchTimes adds one locally after a purchase, and
     * onClickGetReward only proceeds when it is zero or below.
     */
    private int matchRemainTimes = 0;

    /**
     * Bound to the matchStartIV click; logs the event and begins a new attempt.
     */
    public void onMatchingStartClicked() {
        ThrdStatisticsAPI.submitLog("ev_pretend_lovers_start_match");
        startCountDown();
    }

    /**
     * State and views are set before the request so that a fast reply's resetState is not
     * overwritten. The first checkNext then shows "(60s)" and posts the first tick. The failure
     * dialog's confirm calls this again, so each retry sends a new create request.
     */
    private void startCountDown() {
        isMatching = true;
        remainTime = 60;
        loversIV.setVisibility(View.GONE);
        matchingLL.setVisibility(View.VISIBLE);
        matchStartIV.setVisibility(View.INVISIBLE);
        getMatchLover();
        checkNext();
    }

    /**
     * A new use case is built per attempt. On success the reply is stored even when incomplete. It
     * opens chat only with a partner IM id and a room; otherwise the countdown keeps running and
     * the match can still arrive through onEventMainThread.
     */
    private void getMatchLover() {
        CreateRandomCallUseCase createRandomCallUseCase = new CreateRandomCallUseCase(new CommonRepo());
        createRandomCallUseCase.execute(new RandomCallReq(0, 4), new UseCase.UseCaseCallback<RandomCall>() {
            @Override
            public void onSuccess(RandomCall randomCall) {
                PretendLoversFragment.this.randomMatch = randomCall;
                if (randomCall != null
                        && randomCall.to_user != null
                        && !TextUtils.isEmpty(randomCall.to_user.getIm_id())
                        && randomCall.room != null){
                    // gotoTextChat runs first, ending the countdown, and then the matched command
                    // message carrying the same room is sent to the partner's IM id.
                    gotoTextChat(randomCall.room);
                    //发送一个 CMD 类型的消息
                    EaseUtils.sendPretendLoversMatchedCMD(randomCall.to_user.getIm_id(), randomCall.room);
                }
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                // Any error ends the attempt at once; resetState also bumps matchGeneration so the
                // pending tick stops.
                resetState();
                // Error code 412 opens BuyMatchTimesDialog instead of a toast. Its delegate routes
                // the loading indicator, fragment manager and context back to this fragment, and a
                // successful purchase adds one to the local count.
                if (errorBundle.getCode() == 412) {
                    //用完匹配次数，弹出购买次数的对话框
                    BuyMatchTimesDialog dialog = new BuyMatchTimesDialog(new BuyMatchTimesDialog.DelegatePage() {
                        @Override
                        public void showLoading() {
                            showLoadingDialog();
                        }

                        @Override
                        public void hideLoading() {
                            hideLoadingDialog();
                        }

                        @Override
                        public void buySuccess() {
                            plusMatchTimes();
                        }

                        @Override
                        public FragmentManager getFragmentManager() {
                            return PretendLoversFragment.this.getFragmentManager();
                        }

                        @Override
                        public Context getContext() {
                            return PretendLoversFragment.this.getContext();
                        }
                    });
                    dialog.show();
                    return;
                }
                ToastUtils.show(errorBundle);
            }
        });
    }

    /**
     * Returns false when no match is running so the caller can proceed as usual. While matching,
     * it shows a confirmation and returns true. Confirming exits the server match and finishes the
     * activity; cancelling leaves the countdown running.
     */
    public boolean confirmExit() {
        if (!isMatching) {
            return false;
        }

        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(null, "正在匹配中呢，确认退出吗？", "取消", "确定");
        confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                stopMatching();
                getActivity().finish();
            }

            @Override
            public void cancel() {

            }
        });
        confirmDialogFragment.show(getFragmentManager(), "back_confirm");
        return true;
    }

    /**
     * The exit request's results are ignored on both success and error. Nothing is sent when
     * randomMatch is null, which is the case before the create reply and after any resetState.
     */
    private void stopMatching() {
        if (randomMatch != null) {
            ExitMatchingRandomCallUseCase exitMatchingRandomCallUseCase = new ExitMatchingRandomCallUseCase(new CommonRepo());
            exitMatchingRandomCallUseCase.execute(new IdReq(randomMatch.id), new UseCase.UseCaseCallback<RandomCall>() {
                @Override
                public void onSuccess(RandomCall randomCall) {

                }

                @Override
                public void onError(CodeMessageResp errorBundle) {

                }
            });
        }
    }

    /**
     * resetState runs first, so later match events are ignored and the pending tick stops. The
     * activity is finished 400 ms after the chat starts. The exception is swallowed because
     * getActivity() can return null once the fragment has been detached by then.
     */
    private void gotoTextChat(GroupChat groupChat) {
        resetState();
        ChatActivity.startGroupChat(getContext(), 0, groupChat);
        ThrdStatisticsAPI.submitLog("ev_pretend_lovers_match_success");
        ThreadUtils.postOnUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    getActivity().finish();
                }catch (Exception e){

                }
            }
        }, 400);
    }

    /**
     * Also clears randomMatch, so stopMatching has to be called before this, as countDownExpired
     * does. Example: ticks posted under generation 3 see 4 after this runs and return without
     * counting.
     */
    private void resetState() {
        remainTime = 0;
        isMatching = false;
        matchGeneration++;
        randomMatch = null;
        loversIV.setVisibility(View.VISIBLE);
        matchingLL.setVisibility(View.GONE);
        matchStartIV.setVisibility(View.VISIBLE);
    }

    /**
     * One countdown step. Example: at remainTime 60 it shows "(60s)" and posts a tick, which makes
     * it 59 and calls back here; after 60 ticks it reaches 0 and expires. Each tick captures the
     * generation, so ticks from an earlier attempt cannot run alongside a restarted countdown and
     * double its speed.
     */
    private void checkNext() {
        if (!isMatching) {
            return;
        }
        if (remainTime <= 0) {
            countDownExpired();
        } else {
            matchingTV.setText("正在匹配(" + remainTime + "s)...");
            final int generation = matchGeneration;
            matchingTV.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (generation != matchGeneration) {
                        return;
                    }
                    remainTime--;
                    checkNext();
                }
            }, 1000);
        }
    }

    /**
     * stopMatching must come before resetState, because resetState nulls the randomMatch id it
     * sends. commitAllowingStateLoss lets the dialog be added even after the host's state has been
     * saved, where commit would throw.
     */
    protected void countDownExpired() {
        stopMatching();
        resetState();
        if (matchFailedDialog == null) {
            matchFailedDialog = PretendLoversMatchFailedDialogFragment.newInstance();
            matchFailedDialog.setConfirmListener(new PretendLoversMatchFailedDialogFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    startCountDown();
                }
            });
        }
        getFragmentManager().beginTransaction().add(matchFailedDialog, "match_failed_dialog").commitAllowingStateLoss();
    }

    public static PretendLoversFragment newInstance() {
        PretendLoversFragment fragment = new PretendLoversFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pretend_lovers;
    }

    /**
     * Registers with EventBus here and unregisters in onDestroy. The remaining count is fetched
     * with no completion, so a failure of this first load shows no toast.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Glide.with(this).asGif().load(R.raw.pretend_lovers_matching).into(matchingIV);
        EventBus.getDefault().register(this);

        getRemainTimes(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of its method name. Events are dropped
     * when no match is running or when the action is not pretend_lovers_match. The "room" extra is
     * read as a JSON string and parsed into a GroupChat; a failed cast or parse, or a null result,
     * drops the event.
     */
    public void onEventMainThread(RandomMatchEvent randomMatchEvent) {
        if (!isMatching) {
            return;
        }
        if (!"pretend_lovers_match".equals(randomMatchEvent.action)) {
            return;
        }
        GroupChat groupChat;
        try {
            groupChat = new Gson().fromJson((String) randomMatchEvent.message.ext().get("room"), GroupChat.class);
            if (groupChat == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        gotoTextChat(groupChat);
    }

    /**
     * Changes only the local count and label; nothing is fetched again from the server.
     */
    private void plusMatchTimes() {
        matchRemainTimes++;
        refreshShowRemainTimes();
    }


    /**
     * On success, the count and reward views are updated only for a non-null reply, but the label
     * is refreshed either way. On error, a toast shows only when a completion was passed.
     */
    private void getRemainTimes(final Runnable complete) {
        showLoadingDialog();
        GetRandomMatchRemainTimesUseCase getRandomMatchRemainTimesUseCase = new GetRandomMatchRemainTimesUseCase(new CommonRepo());
        getRandomMatchRemainTimesUseCase.execute(new IntReq(1), new UseCase.UseCaseCallback<RandomMatchRemainTimes>() {
            @Override
            public void onSuccess(RandomMatchRemainTimes randomMatchRemainTimes) {
                hideLoadingDialog();
                if (randomMatchRemainTimes != null) {
                    matchRemainTimes = randomMatchRemainTimes.count;
                    //填充女性奖励的显示
                    updateFemaleRewardView(randomMatchRemainTimes);
                }
                refreshShowRemainTimes();
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                hideLoadingDialog();
                if (complete != null) {
                    ToastUtils.show(errorBundle.getMessage());
                }
            }
        });
    }

    //填充女性奖励的显示
    private void updateFemaleRewardView(RandomMatchRemainTimes times) {
        // The reward views are hidden in three cases: times is null, getGender() is not 2 (a
        // failure reading the user counts as not 2), or today_reward is true. Otherwise they are
        // shown, gray while count is above zero and active at zero, matching the check in
        // onClickGetReward.
        boolean isFemale = false;
        try {
            isFemale = SummerApplication.getInstance()
                    .getCurrentUser()
                    .getGender() == 2;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (times == null || !isFemale || times.today_reward) {
            tv_female_reward.setVisibility(View.GONE);
            iv_female_reward.setVisibility(View.GONE);
        } else {
            tv_female_reward.setVisibility(View.VISIBLE);
            iv_female_reward.setVisibility(View.VISIBLE);
            if (times.count > 0) {
                iv_female_reward.setImageResource(R.drawable.pretend_lovers_get_female_reward_gray);
            } else {
                iv_female_reward.setImageResource(R.drawable.pretend_lovers_get_female_reward);
            }
        }
    }

    //领取今日奖励
    public void onClickGetReward(View view) {
        // Bound to the iv_female_reward click and refused while matches remain. The claim is
        // posted with a null request, and the returned times replace the count and update the
        // reward views, which hides them once today_reward comes back true.
        if(matchRemainTimes > 0){
            ToastUtils.show("您还未完成今日匹配任务");
            return;
        }

        showLoadingDialog();
        PostRandomMatchFemaleRewardUseCase useCase = new PostRandomMatchFemaleRewardUseCase(new CommonRepo());
        useCase.execute(null, new UseCase.UseCaseCallback<RandomMatchRemainTimes>() {
            @Override
            public void onSuccess(RandomMatchRemainTimes times) {
                hideLoadingDialog();
                if (times != null) {
                    matchRemainTimes = times.count;
                    //填充女性奖励的显示
                    updateFemaleRewardView(times);
                }
                refreshShowRemainTimes();
            }

            @Override
            public void onError(CodeMessageResp errorBundle) {
                hideLoadingDialog();
                showErrorToast(errorBundle.getMessage());
            }
        });
    }

    /**
     * VIP users see the unlimited label whatever the count. Others see the count followed by 次,
     * for example 3 gives "3次".
     */
    private void refreshShowRemainTimes() {
        if (SummerApplication.getInstance().getCurrentUser().isVip()) {
            matchRemainTimesTV.setText("无限次");
        } else {
            matchRemainTimesTV.setText(matchRemainTimes + "次");
        }
    }
}
