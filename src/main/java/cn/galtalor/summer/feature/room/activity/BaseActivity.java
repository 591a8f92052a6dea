/*
 * Base AppCompat activity that sets up content by running initLayout, initView and initData in
 * that order, unless a subclass opts into data binding and does its own setup. It hides the soft
 * keyboard on a tap on the content view, on finish and before launching for a result. It also
 * offers a callback-based startActivityForResult that keeps one pending request at a time, matched
 * by a random request code. BundleAction getters read the current intent's extras, and onNewIntent
 * swaps in the new intent so those getters see it.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Random;

public abstract class BaseActivity extends AppCompatActivity implements ActivityAction, HandlerAction, BundleAction {

    /**
     * Holds the callback for the single pending request. It is non-null from launch until the
     * matching result arrives.
     */
    private OnActivityCallback mActivityCallback;

    /**
     * Request code of the pending callback launch. onActivityResult compares it to decide who gets
     * the result.
     */
    private int mActivityRequestCode;

    @Override
    public Context getContext() {
        return this;
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A data-binding subclass skips initActivity completely, so none of the init hooks run
        // from here.
        if (isUseDataBinding()) {
            return;
        }
        initActivity();
    }

    protected boolean isUseDataBinding() {
        return false;
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    @CallSuper
    protected void initLayout() {
        // A layout id of 0 or less skips setContentView and the keyboard-hiding click listener.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            initSoftKeyboard();
        }
    }

    /**
     * 初始化软键盘
     */
    protected void initSoftKeyboard() {
        // 点击外部隐藏软键盘
        getContentView().setOnClickListener(v -> hideSoftKeyboard());
    }

    @Override
    protected void onDestroy() {
        // HandlerAction's removeCallbacks runs before the activity is torn down.
        removeCallbacks();
        super.onDestroy();
    }

    @Override
    public void finish() {
        hideSoftKeyboard();
        super.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent and getBundle would keep returning the first intent's
        // extras.
        setIntent(intent);
    }

    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    public void startActivityForResult(Class<? extends Activity> clazz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), null, callback);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, @Nullable Bundle options, OnActivityCallback callback) {

        // While a callback is pending, another launch request is dropped silently and no activity
        // is started.
        if (mActivityCallback != null) {
            return;
        }
        mActivityCallback = callback;

        Random random = new Random();

        // The code is random in [0, 65535], since 2^16 = 65536, and it is stored in the same
        // expression so the result can be matched later.
        startActivityForResult(intent, mActivityRequestCode = random.nextInt((int) Math.pow(2, 16)), options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result with the stored code reaches the callback. Clearing the callback
        // afterwards allows the next launch; any other code goes to super.
        if (mActivityCallback != null && mActivityRequestCode == requestCode) {
            mActivityCallback.onActivityResult(resultCode, data);
            mActivityCallback = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Each callback overload ends here, so the keyboard is hidden before the other activity
        // opens.
        hideSoftKeyboard();
        super.startActivityForResult(intent, requestCode, options);
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            // The keyboard is hidden only when the input method is active for the focused view;
            // with no focused view nothing happens.
            if (inputMethodManager != null && inputMethodManager.isActive(view)) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The EditText is made focusable and focused before showSoftInput. A null EditText is ignored.
     */
    public void showSoftKeyBoard(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, 0);
            }
        }

    }

    /**
     * Receives the result code and data of a launch made through the callback overloads. The
     * request code is handled internally.
     */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }
}
