/*
 * Collects a reason and a contact value from two text fields and submits them as an application to
 * become the school's manager. onClickApply checks the two fields in order and stops at the first
 * empty one with a toast. When both are filled it shows a loading dialog and runs
 * PostMySchoolApplyManagerUseCase with a new QuestionsRepo. On success a confirmation dialog
 * appears whose confirm button closes the activity; on error the response message is shown as a
 * toast. The matching view binding class assigns the text fields and wires the confirm view to
 * onClickApply.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadNoInjectActivity;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostMySchoolApplyManagerUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.feature.main.presentation.model.req.ApplyMySchoolReq;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;
import cn.galtalor.summer.util.ToastUtils;

/**
 * 申请成为学校管理员 Activity
 */
public class WallMySchoolApplyManagerActivity extends BaseLoadNoInjectActivity {

    /**
     * Kept from initToolbar, where the title is set once.
     */
    ToolbarHelper mToolbarHelper;

    EditText et_reason;

    EditText et_wechat_number;

    private WallMyShoolDetailsInfo detailsInfo;

    /**
     * Stores the details object under the "detailsInfo" extra. This compiles only through the
     * Serializable or Parcelable overload of putExtra, so WallMyShoolDetailsInfo must implement
     * one of them.
     */
    public static void startSelf(Context context, WallMyShoolDetailsInfo detailsInfo){
        Intent intent = new Intent(context,WallMySchoolApplyManagerActivity.class);
        intent.putExtra("detailsInfo",detailsInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
        mToolbarHelper.setTitle("申请管理员");
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClickApply(View view){
        // The value is trimmed first, so input made only of spaces counts as empty and is
        // rejected.
        String reasonValue = et_reason.getText().toString().trim();
        if (TextUtil.isEmpty(reasonValue)) {
            ToastUtils.show("请输入您的理由");
            return;
        }
        String wechatNumberValue = et_wechat_number.getText().toString().trim();
        if (TextUtil.isEmpty(wechatNumberValue)) {
            ToastUtils.show("请输入您的联系方式");
            return;
        }

        // Both callbacks below hide this dialog, so it is closed on every outcome of the request.
        showLoadingDialog();
        QuestionsRepo repo = new QuestionsRepo();
        PostMySchoolApplyManagerUseCase useCase = new PostMySchoolApplyManagerUseCase(repo);
        ApplyMySchoolReq reqData = new ApplyMySchoolReq(wechatNumberValue,reasonValue);
        useCase.execute(reqData,new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                hideLoadingDialog();
                // Only the message and the confirm label are given; title and cancel text are
                // passed as null. Confirming finishes the activity, so the screen closes only
                // after the user acknowledges.
                ConfirmDialogFragment confirmDialogFragment =ConfirmDialogFragment.newInstanceV2(null,"您的管理员申请已成功接收，若成功通过筛选，我们会及时与您取得联系",null,"我知道了");
                confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        finish();
                    }

                    @Override
                    public void cancel() {

                    }

                });
                confirmDialogFragment.show(getSupportFragmentManager(),"success_dialog");
            }

            @Override
            public void onError(CodeMessageResp responseFailed) {
                hideLoadingDialog();
                // The activity stays open on failure, so the user can edit the fields and tap
                // apply again.
                showErrorToast(responseFailed.getMessage());
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wall_my_school_apply_manager;
    }
}
