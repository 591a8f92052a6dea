/*
 * Collects a new interest group's name, description and reason from three text fields and sends
 * them through CreateInterestGroupUseCase, backed by an InterestGroupRepo. publish() first asks
 * genReq() for a request, and genReq() returns null after showing a prompt if any field is empty.
 * Only a complete request opens the loading dialog and starts the use case. On success the dialog
 * closes, the hosting activity finishes and a toast says the group can be joined once approved. On
 * error the dialog closes and the server's message is toasted.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseTakePhotoFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.interestgroup.domain.CreateInterestGroupUseCase;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.model.CreateInterestGroupReq;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.util.ToastUtils;

public class CreateInterestGroupFragment extends BaseTakePhotoFragment {
    @BindView(R.id.name)
    EditText nameET;
    @BindView(R.id.desc)
    EditText descET;
    @BindView(R.id.reason)
    EditText reasonET;

    public static CreateInterestGroupFragment newInstance() {
        return new CreateInterestGroupFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_interest_group;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void showLoading(String msg) {
        showLoadingDialog(msg);
    }


    private void showError(String msg) {
        showErrorToast(msg);
    }

    private void hideLoading() {
        hideLoadingDialog();
    }

    public void onPublished() {
        getActivity().finish();
    }

    /**
     * Checks the fields in the order name, description, reason and stops at the first empty one,
     * so each call shows at most one toast. For example, with name and reason both empty, only the
     * name prompt appears. TextUtils.isEmpty counts only a zero-length string as empty, so a field
     * of spaces passes. The result is null unless all three are non-empty.
     */
    @Nullable
    private CreateInterestGroupReq genReq() {
        CreateInterestGroupReq req = null;
        String name = nameET.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            String desc = descET.getText().toString();
            if (!TextUtils.isEmpty(desc)) {
                String reason = reasonET.getText().toString();
                if (!TextUtils.isEmpty(reason)) {
                    req = new CreateInterestGroupReq(name, desc, reason);
                } else {
                    ToastUtils.showErrorMsg(getContext(), "说说你创建这个小组的理由吧");
                }
            } else {
                ToastUtils.showErrorMsg(getContext(), "介绍一下你创建的小组");
            }
        } else {
            ToastUtils.showErrorMsg(getContext(), "给小组起个响亮的名字吧");
        }
        return req;
    }

    public void publish() {
        final CreateInterestGroupReq req = genReq();
        if (req != null) {
            // The dialog opens before the asynchronous call and is closed in both callbacks, so it
            // never stays open after either outcome.
            showLoadingDialog();
            // A new use case and repository are built on each publish call.
            new CreateInterestGroupUseCase(new InterestGroupRepo()).execute(req, new UseCase.UseCaseCallback<InterestGroup>() {
                @Override
                public void onSuccess(InterestGroup response) {
                    hideLoading();
                    // The activity is finished before the toast, so the toast goes through
                    // ToastUtils.show without this fragment's context.
                    onPublished();
                    ToastUtils.show("审核通过后就可以加入啦");
                }

                @Override
                public void onError(CodeMessageResp errorResp) {
                    hideLoading();
                    showErrorToast(errorResp.getMessage());
                }
            });
        }
    }

}
