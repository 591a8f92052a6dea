/*
 * Drives the dormitory room screen: it checks the user into their dormitory, draws up to eight
 * member figures over a room background, and runs the chat input bar, sign-in tips, sharing and
 * create/join/invite dialogs. initView builds the room and eight role views, then starts the
 * check-in; the DormitoryInfo it returns is stored in mDormitoryInfo, which every later click,
 * dialog and refresh reads. The same info can also arrive from the dialogs or from an EventBus
 * post, and each route goes through initDormitoryInfo. The input bar is shown or hidden only by
 * the keyboard listener, so showing or hiding the soft keyboard controls it.
 */
package cn.galtalor.summer.feature.dormitory;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.SummerKeyboardRelativeLayout;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.feature.dormitory.domain.DormitoryCheckInUseCase;
import cn.galtalor.summer.feature.dormitory.domain.SendDormitoryBroadcastUseCase;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryMember;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DormitoryRoomFragment extends BaseLoadFragment {

    TextView titleTV;
    TextView signRecordTipsTV;
    FrameLayout roomFL;
    ImageView roomBgIV;

    SummerKeyboardRelativeLayout rootLayout;
    View bottomBoxLL;
    View inputBarLL;
    EditText inputET;
    /**
     * Starts at 250dp in pixels and is raised to the largest keyboard height the root layout has
     * reported.
     */
    private int keyboardShowHeight = UnitUtils.dip2px(250);

    /**
     * Chat needs loaded info with at least three members; with two or fewer, or before check-in
     * finishes, only a toast appears. Otherwise opening the keyboard makes the keyboard listener
     * show the input bar.
     */
    public void onRadioClicked() {
        if (mDormitoryInfo == null || mDormitoryInfo.members_count < 3) {
            ToastUtils.show("宿舍不少于3人即可解锁弹幕聊天功能");
            return;
        }
        KeyboardUtils.showSoftInput(inputET);
    }

    /**
     * Matches the current user's id against each member's user id and returns that member's own
     * id; returns null when no member matches. It reads mDormitoryInfo without a null check, so it
     * must run after info is loaded.
     */
    private String findMyMemberId() {
        User user = SummerApplication.getInstance().getCurrentUser();
        for (DormitoryMember dormitoryMember : mDormitoryInfo.dormitory_members) {
            if (user.getId().equals(dormitoryMember.user.id)) {
                return dormitoryMember.id;
            }
        }
        return null;
    }

    public void onSendClicked() {
        // Leading and trailing spaces are trimmed, so input made only of spaces counts as empty.
        String content = inputET.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入广播内容");
            return;
        }
        showLoadingDialog();
        SendDormitoryBroadcastUseCase useCase = new SendDormitoryBroadcastUseCase(new CommonRepo());
        // The request pairs the sender's member id with the text. A successful reply carries the
        // updated dormitory, which redraws the members; hiding the keyboard then hides the input
        // bar through the keyboard listener.
        useCase.execute(new StringReq(findMyMemberId(), content), new UseCase.UseCaseCallback<DormitoryInfo>() {
            @Override
            public void onSuccess(DormitoryInfo dormitoryInfo) {
                hideLoadingDialog();
                if (dormitoryInfo != null) {
                    mDormitoryInfo = dormitoryInfo;
                    refreshRoles();
                }
                KeyboardUtils.hideSoftInput(inputET);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    public void onDormitoryDetailClicked() {
        DormitoryDetailsActivity.startSelf(getContext(), mDormitoryInfo);
        ThrdStatisticsAPI.submitLog("ev_dorm_checkin_dorm_details");
    }

    public void onSignRecordClicked() {
        showSignInfoDialog();
        ThrdStatisticsAPI.submitLog("ev_dorm_checkin_checkin_record");
    }

    public void goback() {
        getActivity().finish();
    }

    /**
     * Opens the sign-in history for the currently loaded dormitory.
     */
    private void showSignInfoDialog() {
        DormitorySigninHistoryDialogFragment dialog = DormitorySigninHistoryDialogFragment.newInstance(mDormitoryInfo);
        dialog.show(getFragmentManager(), "signin_history_dialog");
    }

    /**
     * The last dormitory loaded. It is null until the first check-in, dialog result or event
     * arrives.
     */
    private DormitoryInfo mDormitoryInfo;

    /**
     * Exactly eight views are created in initRoom, in order; member i is drawn by view i.
     */
    private List<DormitoryRoleLayout> roleViews = new ArrayList<>();

    public static DormitoryRoomFragment newInstance() {
        return new DormitoryRoomFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dormitory_room;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closing the keyboard here keeps it from staying over another screen when this one is
        // paused.
        KeyboardUtils.hideSoftInput(inputET);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Order matters: initRoom must create the role views before checkin can fill them. The
        // EventBus registration here is matched by the unregister in onDestroy.
        super.initView(view, savedInstanceState);
        initRoom();
        checkin();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRoom() {
        // The room image fills the screen width at a fixed 2.17 height-to-width ratio, so it
        // scrolls or is clipped vertically; for example a 1080px wide screen gives a 2343px tall
        // image.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) roomBgIV.getLayoutParams();
        params.width = ToolUtils.getScreenWidth();
        params.height = (int) (params.width * 2.17f);
        roomBgIV.setLayoutParams(params);

        inputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action does the same as the send button. Returning false
                // leaves the event unconsumed, so the IME keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSendClicked();
                }
                return false;
            }
        });


        // Any touch on the room closes the keyboard. Returning false lets the touch reach the
        // room's other handlers as usual.
        roomFL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideSoftInput(inputET);
                return false;
            }
        });

        rootLayout.setSoftKeyboardListener(new SummerKeyboardRelativeLayout.OnSoftKeyboardListener() {
            @Override
            public void onSoftKeyboardChange(boolean visible, int height) {
                if (keyboardShowHeight < height) {
                    keyboardShowHeight = height;
                }
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) inputBarLL.getLayoutParams();
                // The bar's bottom margin follows the keyboard height, so it sits just above the
                // keyboard when shown; a zero height on hiding puts it back at the bottom.
                params.bottomMargin = height;
                inputBarLL.setLayoutParams(params);
                if (visible) {
                    inputBarLL.setVisibility(View.VISIBLE);
                } else {
                    inputBarLL.setVisibility(View.GONE);
                }
            }
        });

        // Sizes are scaled against a 750-unit design width, so on a 1080px screen ratio is 1.44.
        float ratio = ToolUtils.getScreenWidth() / 750f;
        for (int i = 0; i < 8; i++) {
            DormitoryRoleLayout roleView = new DormitoryRoleLayout(getContext(), ratio);
            roomFL.addView(roleView);
            roleViews.add(roleView);
        }
    }

    /**
     * Called from initView and again after a dormitory is created. Code 604 is handled the same
     * way whether it comes in a successful body or as an error response: the not-joined dialog
     * appears instead of the room.
     */
    private void checkin() {
        showLoadingDialog();
        DormitoryCheckInUseCase useCase = new DormitoryCheckInUseCase(new CommonRepo());
        useCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<DormitoryInfo>() {
            @Override
            public void onSuccess(DormitoryInfo dormitoryInfo) {
                hideLoadingDialog();
                if (dormitoryInfo != null) {
                    if ("604".equals(dormitoryInfo.code)) {
                        showNotJoinDialog();
                        return;
                    }
                    initDormitoryInfo(dormitoryInfo);
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                if (resp.getCode() == 604) {
                    showNotJoinDialog();
                    return;
                }
                showErrorToast(resp.getMessage());
            }
        });
    }

    /**
     * Create and join each open their own dialog, whose cancel returns here, so the user loops
     * between these dialogs. Only cancelling this one leaves, by finishing the activity.
     */
    private void showNotJoinDialog() {
        NotJoinDormitoryDialogFragment dialog = NotJoinDormitoryDialogFragment.newInstance();
        dialog.setConfirmListener(new NotJoinDormitoryDialogFragment.ConfirmListener() {
            @Override
            public void onCreate() {
                showCreateDialog();
                ThrdStatisticsAPI.submitLog("ev_dorm_checkin_create_dorm");
            }

            @Override
            public void onJoin() {
                showJoinDialog();
                ThrdStatisticsAPI.submitLog("ev_dorm_checkin_join_dorm");
            }

            @Override
            public void onCancel() {
                getActivity().finish();
            }
        });
        dialog.show(getFragmentManager(), "not_join_dialog");
    }

    /**
     * EventBus delivers posted DormitoryInfo objects here on the main thread while the fragment is
     * registered, between initView and onDestroy.
     */
    public void onEventMainThread(DormitoryInfo dormitoryInfo) {
        initDormitoryInfo(dormitoryInfo);
    }

    /**
     * Edits the loaded dormitory; a confirmed result is applied straight to the screen, and
     * sharing uses the dorm_details action type.
     */
    private void showDetailDialog() {
        CreateDormitoryDialogFragment dialog = CreateDormitoryDialogFragment.newInstance(mDormitoryInfo);
        dialog.setConfirmListener(new CreateDormitoryDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm(DormitoryInfo dormitoryInfo) {
                initDormitoryInfo(dormitoryInfo);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShare() {
                showShare("dorm_details");
                ThrdStatisticsAPI.submitActionLog("ev_dorm_checkin_go_invited", "dorm_details");
            }
        });
        dialog.show(getFragmentManager(), "detail_dialog");
    }

    /**
     * Opens the dialog with no existing dormitory and blocks back-dismiss. After a dormitory is
     * created, the full info is fetched again by rerunning check-in rather than using the dialog's
     * result.
     */
    private void showCreateDialog() {
        CreateDormitoryDialogFragment dialog = CreateDormitoryDialogFragment.newInstance(null);
        dialog.setCancelable(false);
        dialog.setConfirmListener(new CreateDormitoryDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm(DormitoryInfo dormitoryInfo) {
                checkin();
            }

            @Override
            public void onCancel() {
                showNotJoinDialog();
            }

            @Override
            public void onShare() {

            }
        });
        dialog.show(getFragmentManager(), "create_dialog");
    }

    /**
     * Joining returns the joined dormitory, which is applied directly without another check-in.
     */
    private void showJoinDialog() {
        JoinDormitoryDialogFragment dialog = JoinDormitoryDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setConfirmListener(new JoinDormitoryDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm(DormitoryInfo dormitoryInfo) {
                initDormitoryInfo(dormitoryInfo);
            }

            @Override
            public void onCancel() {
                showNotJoinDialog();
            }
        });
        dialog.show(getFragmentManager(), "join_dialog");

    }

    /**
     * Shown by initDormitoryInfo when the dormitory status is 0; confirming shares an invitation
     * with the open_dorm action type.
     */
    private void showInviteDialog() {
        InviteDormitoryMemberDialogFragment dialog = InviteDormitoryMemberDialogFragment.newInstance();
        dialog.setCancelable(false);
        dialog.setConfirmListener(new InviteDormitoryMemberDialogFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                showShare("open_dorm");
                ThrdStatisticsAPI.submitActionLog("ev_dorm_checkin_go_invited", "open_dorm");
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getFragmentManager(), "invite_dialog");
    }

    private ShareManager mShareManager;
    private ShareDormitoryView mShareDormitoryView;

    /**
     * The share view and share manager are each created on the first call and reused after that.
     * setData gets the view ready first, and only then does the Runnable render it as a 284x505dp
     * image for sharing.
     */
    private void showShare(final String actionType) {
        if (mShareDormitoryView == null) {
            mShareDormitoryView = new ShareDormitoryView(getContext());
        }
        if (mShareManager == null) {
            mShareManager = new ShareManager(this);
            mShareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    ThrdStatisticsAPI.submitActionLog("ev_dorm_checkin_invited_confirm", actionType);
                }
            });
        }
        mShareDormitoryView.setData(mDormitoryInfo, new Runnable() {
            @Override
            public void run() {
                mShareManager.shareViewAsImage(mShareDormitoryView, UnitUtils.dip2px(284), UnitUtils.dip2px(505), "宿舍邀请", true);

            }
        });
    }

    /**
     * Entry point for every new DormitoryInfo. It stores the info, picks the girl background when
     * gender is 2 and the boy background otherwise, opens the invite dialog when status is 0, and
     * then runs the bottom box, sign-in tip and member animations and updates.
     */
    private void initDormitoryInfo(DormitoryInfo dormitoryInfo) {
        mDormitoryInfo = dormitoryInfo;
        titleTV.setText(dormitoryInfo.name);
        if (mDormitoryInfo.gender == 2) {
            roomFL.setBackgroundResource(R.drawable.image_dormitory_bg_girl);
        } else {
            roomFL.setBackgroundResource(R.drawable.image_dormitory_bg_boy);
        }
        if (mDormitoryInfo.status == 0) {
            showInviteDialog();
        }
        showBottomBox();
        showSignInTips();
        refreshRoles();
    }

    private void refreshRoles() {
        // Returns without changes when nothing is loaded or the member list is null.
        if (mDormitoryInfo == null || mDormitoryInfo.dormitory_members == null) {
            return;
        }
        // Members beyond the eight views are skipped. Views past the member count are hidden.
        for (int i = 0; i < mDormitoryInfo.dormitory_members.size(); i++) {
            final DormitoryMember dormitoryMember = mDormitoryInfo.dormitory_members.get(i);
            if (i < roleViews.size()) {
                final DormitoryRoleLayout roleLayout = roleViews.get(i);
                roleLayout.setData(dormitoryMember);
            }
        }
        for (int i = mDormitoryInfo.dormitory_members.size(); i < roleViews.size(); i++) {
            roleViews.get(i).setVisibility(View.GONE);
        }
    }

    private ScaleAnimation signinTipsShowAnim;
    private ScaleAnimation signinTipsHideAnim;

    /**
     * The animation is built once and reused. It grows the tip from nothing to full size, pivoting
     * on its bottom centre, and hideSignInTips is scheduled to run 5 seconds after it starts.
     */
    private void showSignInTips() {
        if (signinTipsShowAnim == null) {
            signinTipsShowAnim = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF,
                    0.5f, ScaleAnimation.RELATIVE_TO_SELF, 1f);
            signinTipsShowAnim.setFillAfter(true);
            signinTipsShowAnim.setDuration(500);
        }

        String days = mDormitoryInfo.checkins_count + "";
        String diffDays = mDormitoryInfo.diff_lottery_days + "";
        // Span offsets rely on the fixed text: the 5-character prefix puts the day count at index
        // 5, and the 4 characters after it (including the newline) put the remaining days at 9 +
        // days.length(). With 12 days and 3 to go, the spans cover 5 to 7 and 11 to 12.
        SpannableString tips = new SpannableString("宿舍已点亮" + days
                + "天\n还差" + diffDays + "天就可以参与领奖啦");
        tips.setSpan(new ForegroundColorSpan(Color.parseColor("#FEc43a")), 5, 5 + days.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tips.setSpan(new StyleSpan(Typeface.BOLD), 5, 5 + days.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tips.setSpan(new ForegroundColorSpan(Color.parseColor("#e6806b")), 9 + days.length(),
                9 + days.length() + diffDays.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tips.setSpan(new StyleSpan(Typeface.BOLD), 9 + days.length(),
                9 + days.length() + diffDays.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        signRecordTipsTV.setText(tips);


        signRecordTipsTV.setVisibility(View.VISIBLE);
        // fillAfter keeps the view at the animation's final scale after it ends.
        signRecordTipsTV.startAnimation(signinTipsShowAnim);

        signRecordTipsTV.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSignInTips();
            }
        }, 5000);
    }

    /**
     * Shrinks the tip to zero at the same pivot. fillAfter leaves it at zero scale, so the view
     * stays VISIBLE but draws nothing.
     */
    private void hideSignInTips() {
        if (signinTipsHideAnim == null) {
            signinTipsHideAnim = new ScaleAnimation(1f, 0f, 1f, 0f, ScaleAnimation.RELATIVE_TO_SELF,
                    0.5f, ScaleAnimation.RELATIVE_TO_SELF, 1f);
            signinTipsHideAnim.setFillAfter(true);
            signinTipsHideAnim.setDuration(500);
        }
        signRecordTipsTV.startAnimation(signinTipsHideAnim);
    }

    private void showBottomBox() {
        // The box starts one measured height below its place and slides up to it; if the box has
        // not been measured yet, the offset is 0 and it appears without moving.
        TranslateAnimation anim = new TranslateAnimation(0, 0, bottomBoxLL.getMeasuredHeight(), 0);
        anim.setDuration(500);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setFillAfter(true);
        bottomBoxLL.setVisibility(View.VISIBLE);
        bottomBoxLL.startAnimation(anim);
    }
}
