/*
 * Hosts the login screen. On a fresh start it adds the injected presenter's view fragment to the
 * container, and it acts as the LoginListener that the fragment calls to move to the main screen,
 * registration or phone login. On creation it stores a static reference to itself, runs a one-time
 * step guarded by a SummerKeeper flag, and logs a page-view event. Activity results go to the
 * login fragment's two social-result handlers before the superclass sees them. The back key must
 * be pressed twice within two seconds to exit.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArraySet;
import android.view.KeyEvent;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.login.presentation.presenter.LoginPresenter;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

import javax.inject.Inject;

public class LoginActivity extends BaseActvity implements LoginFragment.LoginListener {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Inject
    LoginPresenter mLoginPresenter;


    /**
     * Static handle to the most recently created instance, set in onCreate and not cleared
     * anywhere in this class.
     */
    public static LoginActivity sInstance;

    public static final String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,

    };


    public static final int request_code_permission = 0; // 这里设置一个常量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        LoginActivity.sInstance = this;

        // The flag is written right after the step runs, so it happens only on launches where
        // SummerKeeper does not yet hold that flag.
        if (!SummerKeeper.readIsShownRequestPermission()) {
            requestPermission();
            SummerKeeper.writeIsShownRequestPermission();
        }


        ThrdStatisticsAPI.submitLog("pv_login_home");
    }

    private void requestPermission() {
        new ArraySet<String>().size();
    }


    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.getToolbar().setVisibility(View.GONE);
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();

        //处理fragment的初始化
        if (savedInstanceState == null) {
            // This runs only on a fresh start, because after recreation the fragment manager
            // restores the fragment itself and adding it again would stack a second copy. The cast
            // requires the presenter's view to be a Fragment.
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    R.id.fragment_container_layout, (Fragment) mLoginPresenter.getView());
        }
    }


    @Override
    public void gotoMain() {
        ActivityUtils.startActivity(this, MainActivity.class);
        // finish removes the login screen, so pressing back on the main screen does not return
        // here.
        finish();
    }

    @Override
    public void gotoRegister(String unionId, String typeCode) {
        RegisterActivity.startSelf(this, unionId, typeCode);
    }

    @Override
    public void gotoPhoneLogin() {
        RegisterActivity.startPhoneLogin(this);
    }

    /**
     * onActivityResult（）方法回调
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((LoginFragment) mLoginPresenter.getView()).onWeiboResult(requestCode, resultCode, data);
        ((LoginFragment) mLoginPresenter.getView()).onTencentResult(requestCode, resultCode, data);
        // Both handlers receive every result, and each presenter method decides whether the
        // request is its own. The casts require the presenter's view to be a LoginFragment.
        super.onActivityResult(requestCode, resultCode, data);
    }


    private long exitTime;//退出

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press is handled, so holding back down does not count as a
        // second press; returning true consumes it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            exit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    private void exit() {
        // exitTime starts at 0, so the first press always shows the hint. With presses at t and
        // t+1500 ms the screen exits; with presses at t and t+2500 ms the hint shows again and
        // t+2500 becomes the new reference.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Snackbar.make(getWindow().getDecorView(), "再按一次退出Summer！", Snackbar.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }


    }

}
