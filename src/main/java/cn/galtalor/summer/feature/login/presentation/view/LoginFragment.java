/*
 * Login screen fragment that serves as the view for LoginContract. It forwards login taps to the
 * presenter, shows loading, error and warning dialogs for it, and passes navigation up to the
 * hosting activity through LoginListener. Each login entry is gated by a protocol checkbox that
 * mirrors a persisted SummerKeeper flag, and an unticked box shows an agreement dialog first. At
 * start a use case queries the enabled login channels, and the phone entry is hidden unless the
 * answer reports sms. Social-login activity results arrive from the host activity and go straight
 * to the presenter.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.ConfirmDeleteAccountDialogFragment;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.login.domain.GetLoginChannelsUseCase;
import cn.galtalor.summer.feature.login.presentation.contract.LoginContract;
import cn.galtalor.summer.feature.login.presentation.model.resp.LoginChannelResp;
import cn.galtalor.summer.feature.main.data.ConfigRepo;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProtocolActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ToastUtils;

import java.util.HashMap;

import timber.log.Timber;

public class LoginFragment extends BaseFragment implements LoginContract.View {

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Set through setPresenter. The click runnables and the restore dialog call it without a null
     * check, so it must be set before the user can interact.
     */
    private LoginContract.Presenter mPresenter;


    /**
     * Both fields are captured in onAttach only when the context has the matching type; otherwise
     * they stay null, and the navigation methods below silently do nothing.
     */
    private Activity mActivity;
    private LoginListener mListener;


    private cn.galtalor.summer.common.LoadingDialogFragment mLoadingDialogFragment;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
        if (context instanceof LoginListener) {
            mListener = (LoginListener) context;
        }
    }

    @BindView(R.id.protocol_cb)
    CheckBox protocolCB;
    @BindView(R.id.protocol_tv)
    TextView protocolTV;

    @BindView(R.id.login_phone_iv)
    View loginPhoneIV;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // The phone entry starts visible, and getPhoneLoginState then keeps or hides it once the
        // channel query answers.
        loginPhoneIV.setVisibility(View.VISIBLE);
        protocolTV.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The box mirrors the persisted agreement flag, so a user who agreed earlier starts with
        // it ticked.
        protocolCB.setChecked(SummerKeeper.readIsShownLoginTip());
        getPhoneLoginState();




    }

    private void getPhoneLoginState() {
        // The phone entry is shown only for a non-null response with sms set to true; a null
        // response or any error hides it.
        new GetLoginChannelsUseCase(new ConfigRepo()).execute(new DefaultReq(), new UseCase.UseCaseCallback<LoginChannelResp>() {
            @Override
            public void onSuccess(LoginChannelResp response) {
                if (response != null && response.sms) {
                    loginPhoneIV.setVisibility(View.VISIBLE);
                } else {
                    loginPhoneIV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(CodeMessageResp errResp) {
                loginPhoneIV.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context context() {
        // Requires the fragment to be attached, because getContext() returns null otherwise;
        // callers get the application context, not the activity.
        return getContext().getApplicationContext();
    }

    @Override
    public Activity activity() {
        return this.mActivity;
    }

    @Override
    public void showLoading() {
        Timber.i("mLoadingDialogFragment: " + mLoadingDialogFragment);
        // The dialog is created lazily and reused across calls, and every show uses the tag login.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }

        mLoadingDialogFragment.show(getFragmentManager(), "login");
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialogFragment != null) {
            // dismissAllowingStateLoss lets hiding run even after the fragment's state has been
            // saved, where a plain dismiss would throw.
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.showErrorMsg(context(), error);
    }

    @Override
    public void gotoMain() {
        if (mListener != null) {
            mListener.gotoMain();
        }
    }

    @Override
    public void gotoRegister(String unionId, String type) {
        if (mListener != null) {
            mListener.gotoRegister(unionId, type);
        }
    }

    @Override
    public void showWarning(String info) {
        ConfirmDialogFragment.newInstanceV2(null, info, null, "我知道了").show(getFragmentManager(), "warning_dialog");
    }

    @Override
    public void showDeleteAccountWarning(final String token) {
        ConfirmDeleteAccountDialogFragment dialogFragment = ConfirmDeleteAccountDialogFragment.newInstance();
        dialogFragment.setConfirmListener(new ConfirmDeleteAccountDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                // Confirming hands the token to the presenter to restore the account; cancelling
                // does nothing and leaves the user on the login screen.
                mPresenter.restoreAccount(token);
            }

            @Override
            public void cancel() {

            }
        });
        dialogFragment.show(getFragmentManager(), "warning_dialog");

    }

    /**
     * onActivityResult（）方法回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The protocol screen's RESULT_OK counts as agreement. The box is ticked and the flag
        // persisted, just as the dialog's agree button does.
        if (requestCode == ProtocolActivity.REQ_CODE && resultCode == Activity.RESULT_OK) {
            protocolCB.setChecked(true);
            SummerKeeper.writeIsShownLoginTip();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 如果没有勾选同意，弹出对话框，引导用户同意协议，否则直接执行回调
     */
    private void checkAgreeProtocolAndJump(final Runnable callback) {
        // If the box is ticked, the callback runs at once. Otherwise it runs only after the
        // dialog's agree button, which also ticks the box and persists the flag. The other button
        // routes to a web page instead, and the pending login is dropped.
        if (!protocolCB.isChecked()) {
            ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(null, "您需要阅读并同意《用户使用协议》后才能使用Summer服务。", "阅读", "同意");
            confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {

                @Override
                public void confirm() {
                    protocolCB.setChecked(true);
                    SummerKeeper.writeIsShownLoginTip();
                    callback.run();
                }

                @Override
                public void cancel() {
                    Router.route(getContext(), "https://app.example/secretProtect/index.html");
                }
            });
            confirmDialogFragment.show(getFragmentManager(), "agree_check");

        } else {
            callback.run();
        }
    }


    @OnClick(R.id.protocol_tv)
    void onProtocolClicked() {
        ProtocolActivity.startSelf(this);
    }

    @OnClick(R.id.tv_login_with_problem)
    void onProblemClicked() {
        CommonWebActivity.startSelf(getActivity(), "https://app.example/normalQA/index.html?tab=s1");
    }

    @OnClick(R.id.login_phone_iv)
    void onPhoneClicked() {
        // Each login click follows the same shape: the agreement gate, then the action, then an
        // ev_login event tagged with action_type. For phone login, the event is logged even when
        // no listener is attached.
        checkAgreeProtocolAndJump(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.gotoPhoneLogin();
                }

                HashMap<String, String> map = new HashMap<>();
                map.put("action_type", "Phone");
                ThrdStatisticsAPI.submitLog("ev_login", map);
            }
        });
    }

    @OnClick(R.id.login_wechat_platform_layout)
    void onWechatClicked() {
        checkAgreeProtocolAndJump(new Runnable() {
            @Override
            public void run() {
                mPresenter.loginByWechat();
                HashMap<String, String> map = new HashMap<>();
                map.put("action_type", "WeiXin");
                ThrdStatisticsAPI.submitLog("ev_login", map);
            }
        });
    }

    @OnClick(R.id.login_qq_platform_iv)
    void onQQClicked() {
        checkAgreeProtocolAndJump(new Runnable() {
            @Override
            public void run() {
                mPresenter.loginByQQ();
                HashMap<String, String> map = new HashMap<>();
                map.put("action_type", "QQ");
                ThrdStatisticsAPI.submitLog("ev_login", map);
            }
        });
    }

    @OnClick(R.id.login_weibo_platform_iv)
    void onWeiboClicked() {
        checkAgreeProtocolAndJump(new Runnable() {
            @Override
            public void run() {
                mPresenter.loginByWeibo();
                HashMap<String, String> map = new HashMap<>();
                map.put("action_type", "WeiBo");
                ThrdStatisticsAPI.submitLog("ev_login", map);
            }
        });
    }

    /**
     * Called from the host activity's onActivityResult. The fragment adds nothing and passes the
     * result to the presenter, as onWeiboResult does below.
     */
    public void onTencentResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onTencentResult(requestCode, resultCode, data);
    }

    public void onWeiboResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onWeiboResult(requestCode, resultCode, data);
    }

    /**
     * Implemented by the host activity; onAttach picks it up from the context.
     */
    public interface LoginListener {
        void gotoMain();

        void gotoRegister(String key, String type);

        void gotoPhoneLogin();

    }
}
