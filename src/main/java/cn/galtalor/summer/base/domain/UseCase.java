/*
 * Runs one request as an RxJava Observable built by a subclass, subscribing on the io scheduler
 * and delivering on the Android main thread, then reports to a UseCaseCallback. Each emitted value
 * goes to onSuccess. An error becomes a CodeMessageResp passed to onError, after HTTP error bodies
 * are parsed and some server codes trigger app-wide reactions: logout, a dialog for setting exam
 * questions, a school certification dialog, or a VIP payment dialog. The latest subscription is
 * kept so that cancel can stop it.
 */
package cn.galtalor.summer.base.domain;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.CancelSchoolIdentifyEvent;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.AccessInterceptDialogFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.main.presentation.view.mine.QuestionSettingActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolActivity;
import cn.galtalor.summer.feature.pretendlovers.PretendLoversActivity;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCallReq;
import cn.galtalor.summer.feature.vip.PayDialogFragment;
import cn.galtalor.summer.feature.vip.PayResultListener;
import cn.galtalor.summer.third.ease.EaseUserManger;
import cn.galtalor.summer.util.ToastUtils;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Abstract class for a Use Case (Interactor in terms of Clean Architecture).
 * This class represents a execution unit for different use cases (this means any use case
 * in the application should implement this contract).
 * <p/>
 * By convention each UseCase implementation will return the result using a {@link DefaultSubscriber}
 * that will execute its job in a background thread and will post the result in the UI thread.
 */
public abstract class UseCase<Q extends IReq, P> {
    /**
     * Starts as an empty subscription so cancel has something to act on before the first execute;
     * each execute overwrites it without unsubscribing the previous one.
     */
    private Subscription mSubscription = Subscriptions.empty();

    public UseCase() {
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link UseCase}.
     */
    protected abstract Observable buildUseCaseObservable(Q req);

    /**
     * Executes the current use case.
     */
    public void execute(Q req, final UseCaseCallback<P> caseCallback) {
        // The work runs on the io scheduler, while observeOn moves every callback to the main
        // thread, where the toasts and dialogs in onError must run.
        mSubscription = buildUseCaseObservable(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<P>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only retrofit HTTP errors carry a server body to parse; any other error,
                        // such as an IOException when there is no network, is reported with code
                        // -1.
                        if (e instanceof HttpException) {
                            try {
                                HttpException httpException = (HttpException)e;
                                // A null error body, an unreadable stream or malformed JSON throws
                                // here and falls into the catch, which reports code -1.
                                CodeMessageResp resp = new Gson().fromJson(httpException.response().errorBody().string(), CodeMessageResp.class);
                                SLog.d("resp==>", resp.toString());
                                // When not authenticated, the stored user is cleared, a local
                                // logout broadcast is sent and EaseUserManger logs out; the return
                                // then skips caseCallback, so the caller gets no onError.
                                if (resp.isNotAuthenticated()) {
                                    // The expiry toast appears only if a user with a non-empty
                                    // token was stored, so a request that fails while already
                                    // logged out clears state without a toast.
                                    if (SummerApplication.getInstance().getCurrentUser() != null && !TextUtils.isEmpty(SummerApplication.getInstance().getCurrentUser().getToken())) {
                                        ToastUtils.show("token过期，请重新登录");
                                    }
                                    SummerApplication.getInstance().setUser(null);
                                    LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(new Intent("cn.summer.action_logout"));
                                    EaseUserManger.getInstance().logout();

                                    return;

                                } else if (resp.isNoPaper()) {
                                    // The message is replaced so that the resp handed to the
                                    // callback carries the same text the dialog or toast shows.
                                    resp.setMessage("尚未设置试题，无法进行该操作");
                                    showSetPaperDialog("尚未设置试题，无法进行该操作");
                                } else if (resp.isUnauth()) {
                                    // A missing current user makes this throw, which ends in the
                                    // catch with code -1. For example, status 4 opens the school
                                    // dialog, while status 2 rewrites the code to 500 and shows no
                                    // dialog.
                                    int certification_status = SummerApplication.getInstance().getCurrentUser().getCertification_status();
                                    // 0、1、4 状态下引导去选择学校认证，其余视为认证未通过
                                    if (certification_status == 1 || certification_status == 0 || certification_status == 4) {

                                        resp.setMessage("尚未选择学校进行认证，无法进行此操作");
                                        showSchoolIdentifyDialog();
                                    } else {
                                        resp.setCode(500);
                                        resp.setMessage("尚未认证通过，无法进行此操作");
                                    }
                                } else if (resp.getCode() == 406) {
                                    // Code 406 opens the school dialog whatever the certification
                                    // status is.
                                    resp.setMessage("尚未选择学校进行认证，无法进行此操作");
                                    showSchoolIdentifyDialog();
                                } else if (resp.getCode() == 412) {
                                    showVIPPayDialog(req);
                                }
                                // Every parsed case except not-authenticated reaches this call,
                                // including codes with no special branch, whose server message
                                // passes through unchanged.
                                caseCallback.onError(resp);
                            }
                            catch (Exception e1) {
                                e1.printStackTrace();
                                caseCallback.onError(new CodeMessageResp(-1, "没有获取到数据，请再尝试下..."));
                            }
                        }
                        else {
                            e.printStackTrace();
                            caseCallback.onError(new CodeMessageResp(-1, "网络不给力"));
                        }
                        // Logged for both branches; the not-authenticated return skips it.
                        SLog.d("UseCase onError：" + e.getMessage());
                    }

                    @Override
                    public void onNext(P p) {
                        super.onNext(p);
                        // Each emitted value is forwarded, so an Observable that emits several
                        // items calls onSuccess several times.
                        caseCallback.onSuccess(p);
                    }
                });
    }

    private void showVIPPayDialog(Q req) {
        // A RandomCallReq with call_type 4 gets neither the toast nor the dialog. Other requests
        // get the toast, and the payment dialog appears only when the top activity is a
        // FragmentActivity that can host it.
        if (req instanceof RandomCallReq) {
            if (((RandomCallReq)req).call_type == 4) {
                return;
            }
        }
        ToastUtils.show("您还不是夏星人哦~");
        Activity topActivity = SummerApplication.getInstance().getTopActivity();
        if (topActivity != null && topActivity instanceof FragmentActivity) {
            PayDialogFragment.startSelf(((FragmentActivity) topActivity).getSupportFragmentManager(), 0, getActionType(), new PayResultListener() {
                @Override
                public void onSuccess() {
                }
            });
        }
    }

    private String getActionType() {

        final Activity topActivity = SummerApplication.getInstance().getTopActivity();
        if (topActivity != null) {
            if (topActivity instanceof PretendLoversActivity) {

            }
        }
        return "";
    }

    private void showSchoolIdentifyDialog() {
        final Activity topAct = SummerApplication.getInstance().getTopActivity();
        // Without a FragmentActivity on top, nothing is shown. Confirm calls
        // SchoolActivity.startSelfWithIsUploadCerImages with true, and cancel posts
        // CancelSchoolIdentifyEvent on the default EventBus for any subscribed screen.
        if (topAct != null && topAct instanceof FragmentActivity) {
            AccessInterceptDialogFragment fragment = AccessInterceptDialogFragment.newInstance(topAct.getString(R.string.access_intercept_cer), R.drawable
                    .image_certification_access_dialog, false, topAct.getString(R.string.access_intercept_cer_go));
            fragment.setConfirmListener(new AccessInterceptDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    SchoolActivity.startSelfWithIsUploadCerImages(topAct, true);
                }

                @Override
                public void cancel() {
                    EventBus.getDefault().post(new CancelSchoolIdentifyEvent());

                }
            });
            fragment.show(((FragmentActivity) topAct).getSupportFragmentManager(), "school_auth_dialog");
        }
    }

    private static AlertDialog alertDialog;

    private void showSetPaperDialog(String message) {

        if (alertDialog != null && alertDialog.isShowing()) return;

        final Activity topPaperActivity = SummerApplication.getInstance().getTopActivity();
        // Without a FragmentActivity on top to host the dialog, only the message is toasted.
        if (topPaperActivity instanceof FragmentActivity) {
            // Several failing requests can each reach this point, so no second copy is shown while
            // one tagged set_paper_dialog is already attached.
            if (((FragmentActivity) topPaperActivity).getSupportFragmentManager().findFragmentByTag("set_paper_dialog") != null) return;
            AccessInterceptDialogFragment fragment = AccessInterceptDialogFragment.newInstance(topPaperActivity.getString(R.string.access_intercept_set_paper), R.drawable
                    .image_exam_access_dialog, true, topPaperActivity.getString(R.string.access_intercept_set_paper_go));
            fragment.setConfirmListener(new AccessInterceptDialogFragment.ConfirmListener() {
                @Override
                public void confirm() {
                    Intent intent = new Intent(SummerApplication.getInstance(), QuestionSettingActivity.class);
                    // The activity is started from the application context, not from an Activity,
                    // so FLAG_ACTIVITY_NEW_TASK is needed for startActivity to accept it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SummerApplication.getInstance().startActivity(intent);
                }

                @Override
                public void cancel() {

                }
            });
            fragment.show(((FragmentActivity) topPaperActivity).getSupportFragmentManager(), "set_paper_dialog");
        }
        else {
            ToastUtils.show(message);
        }

    }

    /**
     * Unsubscribes from current {@link rx.Subscription}.
     */
    public void cancel() {
        // Only the subscription from the latest execute is stopped; earlier ones that execute
        // overwrote keep running.
        if (!mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Both methods run on the main thread. The code in onError's resp is the server's own code,
     * 500 after the uncertified-school rewrite, or -1 for local, network and parse failures.
     */
    public interface UseCaseCallback<P> {
        void onSuccess(P data);

        void onError(CodeMessageResp resp);
    }
}
