/*
 * Collects a name, a description and a reason for a new interest group and submits them as an
 * application. publish builds the request with genReq, which stops at the first empty field and
 * shows a toast. A valid request is sent through the apply use case while a loading dialog is
 * shown. On success a confirm dialog appears, and either of its buttons finishes the host activity
 * through onPublished.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.feature.interestgroup.domain.ApplyInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.model.ApplyInterestGroupReq;
import cn.galtalor.summer.util.ToastUtils;

public class ApplyInterestGroupFragment extends BaseTakePhotoFragment {


    /**
     * Assigned by the view binding from the layout's name, desc and reason fields. genReq reads
     * them without null checks.
     */
    EditText nameET;
    EditText descET;
    EditText reasonET;


    public static ApplyInterestGroupFragment newInstance() {
        ApplyInterestGroupFragment fragment = new ApplyInterestGroupFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_interest_group;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void showLoading(String message) {
        showLoadingDialog(message);
    }

    private void showError(String message) {
        showErrorToast(message);
    }

    private void hideLoading() {
        hideLoadingDialog();
    }


    /**
     * Finishes the host activity through getActivity(), so it relies on the fragment still being
     * attached when the dialog callback runs.
     */
    public void onPublished() {
        getActivity().finish();
    }

    /**
     * Validates in the order name, description, reason, and returns null after a toast about the
     * first empty field. For example, a filled name with an empty description shows only the
     * description message. Fields are not trimmed, so text made only of spaces counts as filled.
     */
    private ApplyInterestGroupReq genReq() {

        String name = nameET.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showErrorMsg(getContext(), "给小组起个响亮的名字吧");
            return null;
        }
        String desc = descET.getText().toString();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showErrorMsg(getContext(), "介绍一下你创建的小组");
            return null;
        }
        String reason = reasonET.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showErrorMsg(getContext(), "说说你创建这个小组的理由吧");
            return null;
        }

        return new ApplyInterestGroupReq(name, desc, reason);


    }

    /**
     * Called from the host activity's menu button. A null request means a toast was already shown,
     * so the method just returns.
     */
    public void publish() {
        ApplyInterestGroupReq req = genReq();
        if (req == null) {
            return;
        }
        showLoadingDialog();
        ApplyInterestGroupUseCase useCase = new ApplyInterestGroupUseCase(new InterestGroupRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoading();
                ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstanceV2(null, "你申请创建的小组已经进入评审环节，感谢你的参与", null, "我知道了");
                // Both confirm and cancel lead to onPublished, so the screen closes whichever way
                // the dialog is dismissed.
                confirmDialogFragment.setConfirmListener(new ConfirmDialogFragment.ConfirmListener() {
                    @Override
                    public void confirm() {
                        onPublished();
                    }

                    @Override
                    public void cancel() {
                        onPublished();
                    }
                });
                confirmDialogFragment.show(getFragmentManager(), "refuse_answer_dialog");
            }

            @Override
            public void onError(CodeMessageResp resp) {
                // On failure the form stays open with its text, so the user can send it again.
                hideLoading();
                showErrorToast(resp.getMessage());
            }
        });

    }


}
