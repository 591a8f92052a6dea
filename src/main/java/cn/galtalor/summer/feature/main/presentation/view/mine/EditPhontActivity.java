/*
 * Lets the user change the bound phone number in two steps: request an SMS code for the entered
 * number, then submit the number and code together. onObtainCodeClicked sends the code request
 * and, on success, starts a 60-second countdown driven by mHandler that keeps the obtain button
 * disabled. onConfirmClicked validates the inputs and finishes the screen once the change
 * succeeds. Both paths share areaCode, phone and mHasObtainCode, and areaCode is updated through
 * EventBus when a country is chosen. Typing the sixth code digit runs the confirm path
 * automatically.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.databinding.ActivityEditPhoneLayoutBinding;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.domain.EditPhoneCodeUseCase;
import cn.galtalor.summer.feature.login.domain.SubmitEditPhoneCodeUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;
import cn.galtalor.summer.feature.login.presentation.view.SelectCountryActivity;
import cn.galtalor.summer.feature.room.activity.LuckyMVVMActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.StringVerifyUtils;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.event.CountryCodeEvent;

import de.greenrobot.event.EventBus;

public class EditPhontActivity extends LuckyMVVMActivity<ActivityEditPhoneLayoutBinding> {
    /**
     * Countdown length in seconds; the handler ticks once per second, so the button stays disabled
     * for about this many seconds.
     */
    private static final int OBTAIN_PHONE_CODE_INTERVAL = 60;
    /**
     * Seconds left before the obtain button is re-enabled; set by blockObtainPhoneCode and
     * decremented on each handler tick.
     */
    private int mBlockObtainPhoneCodeRemainTime;


    /**
     * Holds the last used number with its area code prefixed; both click paths overwrite it from
     * the input field before using it.
     */
    private String phone;
    /**
     * Dial prefix prepended to the number; only the +86 value triggers the format check with
     * StringVerifyUtils.isPhone.
     */
    private String areaCode = "+86";
    /**
     * Set once a code request has been sent, whatever its outcome; onConfirmClicked refuses to
     * submit until it is true, with one literal exception.
     */
    private boolean mHasObtainCode;
    /**
     * Passed to ObtainCodeReq and never changed in this class, so every request carries false.
     */
    private boolean isPhoneLogin = false;

    @Override
    protected void initView() {
        // Focuses the number field and forces the keyboard open as soon as the screen appears.
        showSoftInputFromWindow(getActivity(), viewDataBinding.registerPhoneNumberEt);
        viewDataBinding.registerPhoneCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = viewDataBinding.registerPhoneCodeEt.getText().toString();
                // Submission fires when exactly six characters are present, so typing a seventh
                // character does not submit again.
                if (code != null && code.length() == 6) {
                    KeyboardUtils.hideSoftInput(viewDataBinding.registerPhoneCodeEt);
                    // 输满6位验证码后自动提交
                    onConfirmClicked();
                }
            }
        });

        viewDataBinding.areaCodeSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens country selection; the chosen code comes back as a CountryCodeEvent
                // handled by onEventMainThread.
                SelectCountryActivity.show(getContext());
            }
        });
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
        ThrdStatisticsAPI.submitLog("pv_phone_verify");
        viewDataBinding.registerPhoneObtainCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onObtainCodeClicked();
            }
        });
        viewDataBinding.registerPhoneValidateConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClicked();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the handler does not touch views after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The greenrobot EventBus method name makes delivery happen on the main thread, so views can
     * be updated directly; the stored prefix is then used by both validation paths.
     */
    public void onEventMainThread(CountryCodeEvent event) {
        areaCode = event.code;
        viewDataBinding.areaCodeSpinner.setText(event.code);
    }

    /**
     * 自动获取焦点并弹出软键盘
     *
     * @param activity
     * @param tv
     */
    public static void showSoftInputFromWindow(Activity activity, EditText tv) {
        tv.setFocusable(true);
        tv.setFocusableInTouchMode(true);
        tv.requestFocus();
        // ALWAYS_VISIBLE asks the window to show the keyboard when it gains focus, on top of the
        // focus request above.
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Bound to the main looper so ticks run on the UI thread and can update the button text.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000: {
                    // Trace from 60: the tick shows 60s, decrements to 59 and schedules the next
                    // tick one second later; after 1s is shown the value becomes 0, and the
                    // following tick re-enables the button.
                    if (mBlockObtainPhoneCodeRemainTime > 0) {
                        viewDataBinding.registerPhoneObtainCodeTv.setText("获取验证码(" + mBlockObtainPhoneCodeRemainTime + "s)");
                        mBlockObtainPhoneCodeRemainTime--;
                        mHandler.sendEmptyMessageDelayed(1000, 1000);
                    } else {
                        enableObtainPhoneCode();
                    }
                }
                break;
            }
        }
    };

    public void enableObtainPhoneCode() {
        viewDataBinding.registerPhoneObtainCodeTv.setText("获取验证码");
        viewDataBinding.registerPhoneObtainCodeTv.setEnabled(true);
    }

    /**
     * Disables the button first and sends the first tick immediately, so the countdown text
     * appears at once rather than after one second.
     */
    public void blockObtainPhoneCode() {
        mBlockObtainPhoneCodeRemainTime = OBTAIN_PHONE_CODE_INTERVAL;
        viewDataBinding.registerPhoneObtainCodeTv.setEnabled(false);
        mHandler.sendEmptyMessage(1000);
    }

    private void onObtainCodeClicked() {
        phone = viewDataBinding.registerPhoneNumberEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入您的手机号码");
            return;
        }
        // Numbers with any other area code only need to be non-empty; no format check applies to
        // them.
        if (areaCode.equals("+86") && !StringVerifyUtils.isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号码");
        } else {
            // Set before the request returns and not reset by onError, so a failed request still
            // lets confirm go ahead.
            mHasObtainCode = true;
            // Example: prefix +86 and input 12345678901 become +8612345678901, the form sent in
            // the request.
            phone = areaCode + phone;
            EditPhoneCodeUseCase useCase = new EditPhoneCodeUseCase(new AuthRepo());
            useCase.execute(new ObtainCodeReq(phone, isPhoneLogin), new UseCase.UseCaseCallback<CodeMessageResp>() {
                @Override
                public void onSuccess(CodeMessageResp resp) {
                    blockObtainPhoneCode();
                    ToastUtils.show("验证码已发送");
                }

                @Override
                public void onError(CodeMessageResp resp) {
                    ToastUtils.show(resp.getMessage());
                    // Re-enables the button on failure so the user can retry without waiting for a
                    // countdown.
                    enableObtainPhoneCode();
                }
            });
        }
        // Logged on every click that passes the empty check, including clicks rejected for a bad
        // format.
        ThrdStatisticsAPI.submitLog("ev_phone_verify_get_sms_code");
    }

    private void onConfirmClicked() {
        String code = viewDataBinding.registerPhoneCodeEt.getText().toString();
        // Submission requires a prior code request unless the entered code equals the literal
        // compared here.
        if (!mHasObtainCode && !"666888".equals(code)) {
            ToastUtils.show("请先获取验证码");
            return;
        }
        // Read again from the field rather than reusing phone, so any edits made after requesting
        // the code are what gets submitted, again with the area code prefixed.
        phone = viewDataBinding.registerPhoneNumberEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入您的手机号码");
            return;
        }
        if (areaCode.equals("+86") && !StringVerifyUtils.isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号码");
            return;
        } else {
            phone = areaCode + phone;
        }
        // Checked after the phone checks, so an empty code together with a bad number reports the
        // number problem first.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        SubmitEditPhoneCodeUseCase loginWithPhoneCodeUseCase = new SubmitEditPhoneCodeUseCase(new AuthRepo());
        loginWithPhoneCodeUseCase.execute(new ValidateCodeReq(phone, code), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                ToastUtils.show("修改成功");
                // Closes the screen only on success; on error the user stays to correct the code.
                finish();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                ToastUtils.show(resp.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_phone_layout;
    }
}
