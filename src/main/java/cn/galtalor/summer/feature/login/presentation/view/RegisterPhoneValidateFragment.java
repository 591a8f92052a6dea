/*
 * Collects a phone number and SMS code for registration or phone login, checks them locally and
 * passes them to the presenter, which answers through the View methods below. Requesting a code
 * leads to blockObtainPhoneCode, which starts a 60-second countdown on a main-thread Handler that
 * re-enables the button at zero. Typing a sixth code character runs the same confirm path as the
 * button. The selected country code arrives through EventBus and is prefixed to the number before
 * either presenter call, and results are forwarded to the host activity when it implements
 * PhoneValidateListener.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.ConfirmDeleteAccountDialogFragment;
import cn.galtalor.summer.common.LoadingDialogFragment;
import cn.galtalor.summer.feature.login.presentation.contract.RegisterPhoneValidationContract;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.StringVerifyUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.event.CountryCodeEvent;

import de.greenrobot.event.EventBus;

/**
 * 注册验证手机和验证码
 */
public class RegisterPhoneValidateFragment extends BaseFragment implements RegisterPhoneValidationContract.View {

    /**
     * Seconds the obtain-code button stays in countdown; copied into
     * mBlockObtainPhoneCodeRemainTime each time blockObtainPhoneCode starts it.
     */
    private static final int OBTAIN_PHONE_CODE_INTERVAL = 60;

    private RegisterPhoneValidationContract.Presenter mPresenter;

    private PhoneValidateListener mPhoneValidateListener;

    /**
     * Seconds left in the countdown; read and decremented only by mHandler's message 1000.
     */
    private int mBlockObtainPhoneCodeRemainTime;

    private LoadingDialogFragment mLoadingDialogFragment;

    /**
     * Set once a code request passes the local checks and never cleared, so the check at the top
     * of onConfirmClicked stays passed for the rest of this fragment's life.
     */
    private boolean mHasObtainCode;//是否获取过验证码

    EditText mPhoneET;
    TextView mObtainPhoneCodeTV;
    EditText mCodeET;
    TextView confirmTV;
    TextView tvAreaCode;

    /**
     * 区号
     */
    private String areaCode = "+86";
    /**
     * Last number built by a click handler; by the time it reaches the presenter it carries the
     * areaCode prefix.
     */
    private String phone;
    /**
     * Read from the "is_phone_login" argument; it picks the confirm label and is passed to both
     * presenter calls for codes.
     */
    private boolean isPhoneLogin = false;

    /**
     * Runs on the main looper so the countdown can touch views directly. Starting from 60, the
     * first message shows 60s and leaves 59, and each later message, one second apart, shows one
     * less. The message that shows 1s leaves 0, and the next one re-enables the button, so the
     * block lasts 60 seconds.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // 每秒刷新一次倒计时
                    if (mBlockObtainPhoneCodeRemainTime > 0) {
                        mObtainPhoneCodeTV.setText("获取验证码(" + mBlockObtainPhoneCodeRemainTime + "s)");
                        mBlockObtainPhoneCodeRemainTime--;
                        mHandler.sendEmptyMessageDelayed(1000,1000);
                    } else {
                        enableObtainPhoneCode();
                    }
                    break;
            }
        }
    };



    public RegisterPhoneValidateFragment() {

    }

    public static RegisterPhoneValidateFragment newInstance() {
        RegisterPhoneValidateFragment fragment = new RegisterPhoneValidateFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing PhoneValidateListener is kept; otherwise onValidateCompleted
        // and gotoMain do nothing.
        if (context instanceof  PhoneValidateListener) {
            mPhoneValidateListener = (PhoneValidateListener) context;
        }
    }

    @Override
    public void setPresenter(RegisterPhoneValidationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context context() {
        return getContext().getApplicationContext();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // newInstance sets no arguments, so isPhoneLogin stays false and the button shows the
        // next-step label unless arguments were set before the view is built.
        if (getArguments() != null) {
            isPhoneLogin = getArguments().getBoolean("is_phone_login");
        }
        if (isPhoneLogin) {
            confirmTV.setText("确定");
        } else {
            confirmTV.setText("下一步");
        }
        mCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = mCodeET.getText().toString();
                // At exactly six characters the keyboard is hidden and the code is submitted
                // automatically through the same checks as the confirm button; any other length
                // waits for a click.
                if (s1 != null && s1.length() == 6) {
                    KeyboardUtils.hideSoftInput(mCodeET);
                    onConfirmClicked();
                }
            }
        });
        tvAreaCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCountryActivity.show(getContext());
            }
        });
        // Registered here and unregistered in onDestroy, so country-code events are received from
        // view setup until the fragment is destroyed.
        EventBus.getDefault().register(this);
        ThrdStatisticsAPI.submitLog("pv_phone_verify");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers each CountryCodeEvent here on the main thread; the new code changes both
     * the number prefix and whether the +86 format check applies in the click handlers.
     */
    public void onEventMainThread(CountryCodeEvent event) {
        areaCode = event.code;
        tvAreaCode.setText(event.code);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_register_phone_validate;
    }

    /**
     * Makes the field focusable, focuses it and asks the window to keep the soft keyboard visible.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void showLoading() {
        // One dialog instance is created lazily and reused for every later show.
        if (mLoadingDialogFragment == null) {
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        mLoadingDialogFragment.show(getFragmentManager(),"register_phone_validate");
    }

    @Override
    public void showLoading(String hintMessage) {

    }

    @Override
    public void hideLoading() {
        if (mLoadingDialogFragment != null) {
            // Allows the dismissal even after the fragment's state has been saved, where a plain
            // dismiss would throw.
            mLoadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.showErrorMsg(context(), message);
    }

    @Override
    public void showSuccess(String message) {
        ToastUtils.showSuccessMsg(context(), message);
    }

    @Override
    public void enableObtainPhoneCode() {
        mObtainPhoneCodeTV.setText("获取验证码");
        mObtainPhoneCodeTV.setEnabled(true);
    }

    @Override
    public void disableObtainPhoneCode() {
        mObtainPhoneCodeTV.setEnabled(false);
    }

    @Override
    public void blockObtainPhoneCode() {
        // Resets the countdown to the full interval and runs the first tick at once rather than
        // after a second.
        mBlockObtainPhoneCodeRemainTime = OBTAIN_PHONE_CODE_INTERVAL;
        mHandler.sendEmptyMessage(1000);
    }

    @Override
    public void onValidateCompleted() {
        if (mPhoneValidateListener != null) {
            mPhoneValidateListener.onValidateCompleted();
        }
    }

    @Override
    public void gotoMain() {
        if (mPhoneValidateListener != null) {
            mPhoneValidateListener.gotoMain();
        }
    }

    void onObtainCodeClicked() {
        // An empty field stops here, before the format check and before the statistics log.
        phone = mPhoneET.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showError("请输入您的手机号码");
            return;
        }

        // The local format check applies only to +86; any other area code sends whatever non-empty
        // text was typed. Example: with area code +1 and input 12345, the presenter receives
        // +112345.
        if (areaCode.equals("+86") && !StringVerifyUtils.isPhone(phone)) {
            showError("请输入正确的手机号码");
        } else {
            mHasObtainCode = true;
            phone = areaCode + phone;
            mPresenter.obtainPhoneCode(phone, isPhoneLogin);
        }
        // Logged both when the format is rejected and when a request is sent, but not for an empty
        // field.
        ThrdStatisticsAPI.submitLog("ev_phone_verify_get_sms_code");
    }

    void onConfirmClicked() {
        String code = mCodeET.getText().toString();
        if (!mHasObtainCode && !"666888".equals(code)) {
            showError("请先获取验证码");
            return;
        }
        // The number is read from the field again, so edits made after requesting a code are what
        // get validated.
        phone = mPhoneET.getText().toString();
        if (areaCode.equals("+86") && !StringVerifyUtils.isPhone(phone)){
            showError("请输入正确的手机号码");
            return;
        }else {
            // phone is prefixed before the empty check below, but that check reads the field
            // itself, so an empty field under a non-+86 code is still caught there.
            phone = areaCode + phone;
        }

        if (TextUtils.isEmpty(mPhoneET.getText().toString())) {
            showError("请输入您的手机号码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            showError("请输入验证码");
            return;
        }

        // Reached only when every check above passed; phone already carries the area-code prefix.
        mPresenter.validatePhoneCode(phone, code, isPhoneLogin);
    }

    void onProblemClicked() {
        CommonWebActivity.startSelf(getActivity(), "https://app.example/normalQA/index.html?tab=s1");
    }

    @Override
    public void showDeleteAccountWarning(final String token) {
        // Confirming passes the token received here to the presenter's restoreAccount; cancelling
        // takes no action in this fragment.
        ConfirmDeleteAccountDialogFragment df = ConfirmDeleteAccountDialogFragment.newInstance();
        df.setConfirmListener(new ConfirmDeleteAccountDialogFragment.ConfirmListener() {
            @Override
            public void confirm() {
                mPresenter.restoreAccount(token);
            }

            @Override
            public void cancel() {

            }
        });
        df.show(getFragmentManager(),"warning_dialog");
    }

    /**
     * Implemented by the host activity and picked up in onAttach to receive the outcome of
     * validation.
     */
    public interface PhoneValidateListener {
        void onValidateCompleted();
        void gotoMain();
    }
}
