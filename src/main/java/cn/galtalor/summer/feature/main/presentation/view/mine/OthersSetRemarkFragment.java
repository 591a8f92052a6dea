/*
 * Lets the user set a remark name for another user. initView reads userId and remarkName from the
 * fragment arguments and pre-fills the edit text. setRemarkName posts the trimmed text with
 * PostRemarkNameUseCase. On success it updates the UsersManager cache, broadcasts the request on
 * EventBus and closes the host activity.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.PostRemarkNameUseCase;
import cn.galtalor.summer.feature.main.presentation.model.res.RemarkNameInfo;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;

public class OthersSetRemarkFragment extends BaseLoadFragment {

    EditText remarkNameET;

    private String userId;
    private String remarkName;

    public static OthersSetRemarkFragment newInstance() {
        OthersSetRemarkFragment fragment = new OthersSetRemarkFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        userId = getArguments().getString("userId");
        remarkName = getArguments().getString("remarkName");
        // An empty or missing remark leaves the field blank; otherwise the text is filled in and
        // the cursor is moved to its end.
        if (!TextUtils.isEmpty(remarkName)) {
            remarkNameET.setText(remarkName);
            remarkNameET.setSelection(remarkNameET.length());
        }
    }

    /**
     * Whitespace is trimmed and no emptiness check is made, so a blank field is sent as an empty
     * name.
     */
    public void setRemarkName() {
        RemarkNameInfo req = new RemarkNameInfo();
        req.user_id = userId;
        req.name = remarkNameET.getText().toString().trim();
        showLoadingDialog();
        new PostRemarkNameUseCase(new CommonRepo()).execute(req, new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                hideLoadingDialog();
                // The cache is updated before the event is posted, so subscribers reading
                // UsersManager see the new name; the screen closes only on success, while an error
                // keeps it open and shows a toast.
                UsersManager.getInstance().updateCacheUserRemarkName(req.user_id, req.name);
                EventBus.getDefault().post(req);
                getActivity().finish();
            }

            @Override
            public void onError(CodeMessageResp error) {
                hideLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_set_remark_name;
    }
}
