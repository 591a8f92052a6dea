/*
 * Collects a free-text reason for joining a group and submits it. initView reads the GroupChat
 * from the "data" argument. onSubmitClicked rejects empty text, shows a loading dialog and runs
 * ApplyChatGroupUseCase with the group id and the reason. On success the hosting activity
 * finishes. On error the server message is shown and the screen stays open for another try.
 */
package cn.galtalor.summer.feature.groupchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.feature.groupchat.domain.ApplyChatGroupUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GroupChatRepo;
import cn.galtalor.summer.feature.groupchat.model.ApplyGroupReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;

public class GroupApplyFragment extends BaseLoadFragment {
    EditText descET;
    TextView submitTV;

    public GroupChat groupChat;

    public static GroupApplyFragment newInstance(){
        GroupApplyFragment fragment = new GroupApplyFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // groupChat stays null until this runs, and onSubmitClicked dereferences it, so submitting
        // assumes initView has completed.
        groupChat = (GroupChat)getArguments().getSerializable("data");
    }

    public void onSubmitClicked() {
        // Trimming makes whitespace-only input count as empty, so "   " is rejected with the
        // prompt toast.
        String desc = descET.getText().toString().trim();
        if(TextUtils.isEmpty(desc)){
            showErrorToast("请输入申请说明");
            return;
        }
        showLoadingDialog();
        new ApplyChatGroupUseCase(new GroupChatRepo()).execute(new ApplyGroupReq(groupChat.id, desc), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The dialog is hidden on both the success and error paths, so it never stays up
                // after the request ends.
                hideLoadingDialog();
                showErrorToast("申请已提交");
                // No setResult call comes before finish, so the caller started through
                // startActivityForResult receives the default cancelled result.
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp codeMessageResp) {
                hideLoadingDialog();
                showErrorToast(codeMessageResp.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_apply;
    }
}
