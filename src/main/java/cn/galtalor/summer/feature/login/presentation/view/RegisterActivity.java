/*
 * Runs the registration flow as steps that take turns in one fragment container. The steps are
 * phone validation (only when there is no current user), base info, school certification, and then
 * an optional quiz setup that ends at the main screen. Each step's fragment is the view of its
 * injected presenter, and the fragment's listener callback into this activity adds or replaces the
 * next fragment and resets the toolbar title and menu. The UpdateUserInfoReq from the base-info
 * step is kept in a field, and later steps add hobbies and certificates to it before it is
 * submitted.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.TestConfig;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterBaseInfoPresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterPhoneValidatePresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterQuestionGuidePresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterQuestionSettingPresenter;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterSchoolAuthPresenter;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.TouristModeInputSchoolDialogFragment;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActvity implements RegisterPhoneValidateFragment.PhoneValidateListener, RegisterBaseInfoFragment.BaseInfoListener, RegisterQuestionGuideFragment.QuestionGuideListener, RegisterQuestionSettingFragment.QuestionSettingListener, RegisterSchoolAuthFragment.SchoolAuthListener {
    /**
     * Set in initToolbar. Every step method below uses it to change the title and the right-hand
     * menu action, so it must be set before initActivity runs.
     */
    private ToolbarHelper mToolbarHelper;

    /**
     * Set only in baseInfoCompleted. onSchoolAuthConfirmed and onActivityResult dereference it, so
     * they rely on the base-info step having finished first.
     */
    private UpdateUserInfoReq mUpdateUserInfoReq;

    /**
     * Each presenter's getView() is cast to the fragment for one step. onBackPressed reads the
     * same views to find out which step is showing.
     */
    @Inject RegisterPhoneValidatePresenter mPhoneValidationPresenter;
    @Inject RegisterBaseInfoPresenter mBaseInfoPresenter;
    @Inject RegisterQuestionGuidePresenter mQuestionGuidePresenter;
    @Inject RegisterQuestionSettingPresenter mQuestionSettingPresenter;
    @Inject RegisterSchoolAuthPresenter mSchoolAuthPresenter;
    /**
     * Read from the "is_phone_login" extra in initActivity. It only picks the title of the first
     * step.
     */
    private boolean isPhoneLogin = false;

    public static void startPhoneLogin(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("is_phone_login", true);
        context.startActivity(intent);
    }

    /**
     * Each extra is added only when its text is non-empty. These extras are later passed as
     * arguments to whichever fragment is shown first.
     */
    public static void startSelf(Context context, String nickname, String avatar) {
        Intent intent = new Intent(context, RegisterActivity.class);
        if (!TextUtils.isEmpty(nickname)) {
            intent.putExtra("nickname", nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            intent.putExtra("avatar", avatar);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        User user = SummerApplication.getInstance().getCurrentUser();
        // In test-register mode, the existing user's nickname and avatar are cleared before the
        // base-info step is reached.
        if (TestConfig.isTestRegister() && user != null) {
            user.setNickname(null);
            user.setAvatar(null);
        }
        isPhoneLogin = getIntent().getBooleanExtra("is_phone_login", false);

        // With no current user the flow starts at phone validation. The return stops the base-info
        // fragment from also being added. Otherwise phone validation is skipped.
        if (user == null) {
            //验证手机号
            String title = isPhoneLogin ? "验证码登录" : "手机号码验证(1/3)";
            mToolbarHelper.setTitle(title);
            Fragment fragment = (Fragment) mPhoneValidationPresenter.getView();
            fragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
            return;
        }
        //填写基本信息
        mToolbarHelper.setTitle("完善个人信息(2/3)");
        Fragment fragment = (Fragment) mBaseInfoPresenter.getView();
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

    /**
     * Saves the gender, keeps the request for later steps, and turns the degree into the isCollege
     * argument passed to the school-auth fragment.
     */
    private void baseInfoCompleted(UpdateUserInfoReq req) {
        SummerKeeper.writeGender(req.getGender());
        mUpdateUserInfoReq = req;
        boolean isCollege = Const.isCollege(req.getDegree());
        gotoSchoolAuth(isCollege);
    }

    private void gotoSchoolAuth(boolean isCollege) {
        RegisterSchoolAuthFragment fragment = (RegisterSchoolAuthFragment) mSchoolAuthPresenter.getView();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCollege", isCollege);
        fragment.setArguments(bundle);
        // Uses the back-stack variant so that a back press can return from school auth to base
        // info.
        ActivityUtils.addFragmentToActivityBack(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
        mToolbarHelper.setTitle("学生认证(3/3)");
        // The toolbar's submit menu forwards to the school-auth fragment's onConfirm, which is
        // expected to end in onSchoolAuthConfirmed.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RegisterSchoolAuthFragment)mSchoolAuthPresenter.getView()).onConfirm();
            }
        };
        mToolbarHelper.setMenuTitle("提交", listener);
        mToolbarHelper.showMenuTitle();
    }

    @Override
    public void onValidateCompleted() {
        mToolbarHelper.commit();
        Fragment fragment = (Fragment) mBaseInfoPresenter.getView();
        // Passes the same intent extras (nickname, avatar, is_phone_login) to base info that the
        // first fragment received.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
        mToolbarHelper.setTitle("完善个人信息(2/3)");
    }

    public void submitSchool(String school) {
        // The dialog gets the current request. A non-null user it confirms is pushed back into the
        // base-info fragment; a null user changes nothing.
        TouristModeInputSchoolDialogFragment dialog = TouristModeInputSchoolDialogFragment.newInstance(new TouristModeInputSchoolDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm(User user) {
                if (user != null) {
                    ((RegisterBaseInfoFragment)mBaseInfoPresenter.getView()).updateSchoolInfo(user);
                }
            }
        });
        dialog.setUpdateReq(mUpdateUserInfoReq);
        dialog.show(getSupportFragmentManager(), "tourist_school_confirm");
    }

    @Override
    public void gotoMain() {
        ActivityUtils.startActivity(this, MainActivity.class);
        // Also finishes the login screen if its static instance is still alive, so neither login
        // nor registration stays under the main screen.
        if (LoginActivity.sInstance != null) {
            LoginActivity.sInstance.finish();
        }
        finish();
    }

    @Override
    public void onBaseInfoCompleted(UpdateUserInfoReq req) {
        mToolbarHelper.commit();
        baseInfoCompleted(req);
    }

    public void gotoSetQuizze() {
        mToolbarHelper.commit();
        // Replaces the container's contents instead of stacking on them, and hides the submit menu
        // left over from school auth.
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, (Fragment) mQuestionGuidePresenter.getView());
        mToolbarHelper.setTitle("设置试题");
        mToolbarHelper.hideMenuTitle();
    }

    @Override
    public void onQuestionGuideCompleted() {
        ThrdStatisticsAPI.submitLog("ev_register_set_test_questions_start");
        mToolbarHelper.commit();
        // Stacks the question-setting fragment over the guide. The "完成" menu forwards to that
        // fragment's onConfirm.
        ActivityUtils.addFragmentToActivityBack(getSupportFragmentManager(), R.id.fragment_container_layout, (Fragment) mQuestionSettingPresenter.getView());
        mToolbarHelper.setTitle("设置试题");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RegisterQuestionSettingFragment)mQuestionSettingPresenter.getView()).onConfirm();
            }
        };
        mToolbarHelper.setMenuTitle("完成", listener);
        mToolbarHelper.showMenuTitle();
    }

    @Override
    public ToolbarHelper getToolbarHelper() {
        return mToolbarHelper;
    }

    @Override
    public void later() {
        ThrdStatisticsAPI.submitLog("ev_register_set_test_questions_jump_over");
        gotoMain();
    }

    @Override
    public void onQuestionSettingCompleted() {
        ThrdStatisticsAPI.submitLog("ev_register_set_test_questions_success");
        gotoMain();
    }

    @Override
    public void onBackPressed() {
        // On either quiz step, back leaves the flow through gotoMain instead of popping a
        // fragment.
        if (((RegisterQuestionSettingFragment)mQuestionSettingPresenter.getView()).isAdded() || ((Fragment)mQuestionGuidePresenter.getView()).isAdded()) {
            gotoMain();
            return;
        }

        if (((RegisterSchoolAuthFragment)mSchoolAuthPresenter.getView()).isAdded()) {
            // The school-auth fragment gets the first chance at back. A true result means it
            // consumed the press; otherwise the default back handling pops the stack.
            if (((RegisterSchoolAuthFragment)mSchoolAuthPresenter.getView()).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onSchoolAuthConfirmed(List<String> corts) {
        // Certificates are added to the request that was shared since base info, then submitted
        // through the presenter. The result comes back through onCertsSubmited.
        mUpdateUserInfoReq.setCertificates(corts);
        mSchoolAuthPresenter.submitCerts(mUpdateUserInfoReq);

        User user = SummerApplication.getInstance().getCurrentUser();
        if (user != null) {
            HashMap<String, String> data = new HashMap<>();
            data.put("userid", user.getId());
        }
    }

    @Override
    public void onCertsSubmited(boolean isSuccess) {
        ThrdStatisticsAPI.submitLog("ev_perfect_school_info_upload_verify_success");
        gotoSetQuizze();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6100 with RESULT_OK is handled. hobby 0 fills movies, 1 fills music,
        // and any other value, including the default -1 when the extra is missing, fills books.
        // For example, hobby=1 with ["a","b"] calls setMusic(["a","b"]).
        if (requestCode == 6100 && Activity.RESULT_OK == resultCode ) {
            int hobby = data.getIntExtra("hobby", -1);
            ArrayList<String> list = data.getStringArrayListExtra("hobbys");
            Timber.i("hobby: " + hobby + ", hobbys: " + list);
            if (hobby == 0) {
                mUpdateUserInfoReq.setMovies(list);
            } else if (1 == hobby) {
                mUpdateUserInfoReq.setMusic(list);
            } else {
                mUpdateUserInfoReq.setBooks(list);
            }
        }
    }

    /**
     * dispatchTouchEvent决定Touch事件的传递，而onTouchEvent决定Touch事件的消费
     * 软键盘隐藏时机的修改，Touch其他空白位置，隐藏软键盘。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard. The event is still passed to super every time,
        // so touches keep reaching their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyboardUtils.hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
