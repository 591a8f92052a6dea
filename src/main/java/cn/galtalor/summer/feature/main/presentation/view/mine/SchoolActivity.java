/*
 * Hosts two steps in one fragment container: editing school information, then identity
 * certification. initActivity shows the school fragment and points the toolbar's submit button at
 * its onConfirm. When that fragment reports onSchoolUpdated, the activity either finishes or swaps
 * in the certification fragment, based on the certification status captured at start. That
 * fragment returns certificate paths through onSchoolAuthConfirmed. They are merged into the
 * school fragment's update request and submitted, and onCertsSubmited closes the screen.
 * initActivity relies on both injected presenters already being set.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.login.presentation.model.req.UpdateUserInfoReq;
import cn.galtalor.summer.feature.login.presentation.presenter.RegisterSchoolAuthPresenter;
import cn.galtalor.summer.feature.login.presentation.view.RegisterSchoolAuthFragment;
import cn.galtalor.summer.feature.main.presentation.presenter.SchoolPresenter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class SchoolActivity extends BaseActvity implements SchoolFragment.SchoolFragmentListener, RegisterSchoolAuthFragment.SchoolAuthListener {
    /**
     * This is the intent extra key under which startSelfWithIsUploadCerImages stores its boolean.
     */
    public static final String extra_is_upload_cer_images = "is_upload_cer_images";

    ToolbarHelper mToolbarHelper;
    @Inject
    SchoolPresenter schoolPresenter;
    @Inject
    RegisterSchoolAuthPresenter registerSchoolAuthPresenter;
    /**
     * Set to true in onCertsSubmited.
     */
    private boolean certsUploaded = false;
    /**
     * Certification status snapshot taken in initActivity and refreshed in onCertsSubmited;
     * onSchoolUpdated compares it with 2.
     */
    private int initCertStatus;

    public static void startSelfWithIsUploadCerImages(Context context, boolean confirmStep){
        Intent intent = new Intent(context, SchoolActivity.class);
        intent.putExtra(extra_is_upload_cer_images, confirmStep);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(final ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The fragment comes from the presenter's view, so the presenter and fragment share one
        // instance pair.
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, (Fragment) schoolPresenter.getView());
        mToolbarHelper.setTitle("学校信息");
        mToolbarHelper.setMenuTitle("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SchoolFragment)schoolPresenter.getView()).onConfirm();
            }
        });
        // Captured once, so a later status change made elsewhere does not affect onSchoolUpdated
        // until onCertsSubmited refreshes it.
        initCertStatus = SummerApplication.getInstance().getCurrentUser().getCertification_status();
        ThrdStatisticsAPI.submitLog("pv_edit_school_info");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


    @Override
    public void onSchoolUpdated() {
        // Only a start-time status of 2 finishes here. Any other value, including 3, opens the
        // certification page directly, because gotoCert's status checks are bypassed.
        if (initCertStatus != 2) {
            // The college flag comes from the current user's degree at this moment, not from the
            // school fragment's unsaved input.
            gotoCertReal(Const.isCollege(SummerApplication.getInstance().getCurrentUser().getDegree()));
        } else {
            finish();
        }
    }

    private void gotoCertReal(boolean isCollege) {
        mToolbarHelper.commit();
        Fragment frag = (Fragment) registerSchoolAuthPresenter.getView();
        Bundle bundle = new Bundle();
        // The certification fragment receives isModify true and the college flag as its arguments.
        bundle.putBoolean("isModify", true);
        bundle.putBoolean("isCollege", isCollege);
        frag.setArguments(bundle);
        ActivityUtils.replaceFragmentToActivityBack(getSupportFragmentManager(), R.id.fragment_container_layout,
                frag);
        mToolbarHelper.setTitle("身份认证");
        // The submit button is re-pointed to the certification fragment's onConfirm, so the same
        // toolbar button now confirms the second step.
        mToolbarHelper.setMenuTitle("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerSchoolAuthPresenter.getView().onConfirm();
            }
        });
    }

    @Override
    public void gotoCert(boolean isCollege) {
        // Reads the live status instead of the snapshot. Statuses 0, 1 and 4 fall through to
        // gotoCertReal. Status 2 shows 审核中 and status 3 shows 已审核通过, and both return. Any other
        // value returns without a message.
        int certStatus = SummerApplication.getInstance().getCurrentUser().getCertification_status();
        if (certStatus == 0 || certStatus == 1) {
            // 这两种情况可以重新认证

        } else if (certStatus == 2) {
            ToastUtils.showSuccessMsg(this, "审核中，请耐心等待");
            return;
        } else if (certStatus == 3) {
            ToastUtils.showSuccessMsg(this, "已审核通过");
            return;
        } else if (certStatus == 4) {
            // 这种情况可以认证
        } else {
            return;
        }
        gotoCertReal(isCollege);
    }

    @Override
    public void onSchoolAuthConfirmed(List<String> certificates) {
        // The school fragment must still exist after the replace, because its pending update
        // request carries the certificates. The certificates are then submitted as one request.
        UpdateUserInfoReq updateInfoBody = ((SchoolFragment) schoolPresenter.getView()).getUpdateInfoReq();
        updateInfoBody.setCertificates(certificates);
        registerSchoolAuthPresenter.submitCerts(updateInfoBody);

    }

    @Override
    public void onCertsSubmited(boolean isCollege) {
        // finish only schedules closing, so the two lines after it still run.
        finish();
        initCertStatus = SummerApplication.getInstance().getCurrentUser().getCertification_status();
        certsUploaded = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
