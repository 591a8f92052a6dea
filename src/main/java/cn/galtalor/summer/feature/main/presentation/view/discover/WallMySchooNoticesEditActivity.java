/*
 * Lets a school manager write a notice title and body and publish it for the school given in the
 * intent. The publish menu item validates the trimmed fields, sends an EditMySchoolNoticeReq
 * through PostMySchoolEditNoticesUseCase, and on success closes the screen and posts a
 * WallMySchoolNoticesUpdateEvent carrying the returned notice, which the notice screen listens
 * for.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadNoInjectActivity;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostMySchoolEditNoticesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.WallMySchoolNoticesInfo;
import cn.galtalor.summer.feature.main.presentation.model.WallMySchoolNoticesUpdateEvent;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.feature.main.presentation.model.req.EditMySchoolNoticeReq;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;
import cn.galtalor.summer.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 发布公告
 */

public class WallMySchooNoticesEditActivity extends BaseLoadNoInjectActivity {
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;

    private WallMyShoolDetailsInfo myShoolDetailsInfo;
    ToolbarHelper mToolbarHelper;

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
        mToolbarHelper.setTitle("发布公告");
        mToolbarHelper.setMenuTitle(" 发布 ", this::onClickEdit);
    }


    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Comes from the intent the notice screen forwards; when it is missing, publishing does
        // nothing.
        myShoolDetailsInfo = (WallMyShoolDetailsInfo) getIntent().getSerializableExtra("myShoolDetailsInfo");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClickEdit(View view) {
        // Without school details there is no id to send, so the tap is silently ignored.
        if (myShoolDetailsInfo==null)
            return;
        // Fields are trimmed before the check, so input of only spaces counts as empty and gets a
        // prompt instead of a request.
        String title = et_title.getText().toString().trim();
        if (TextUtil.isEmpty(title)) {
            ToastUtils.show("请输入标题");
            return;
        }
        String content = et_content.getText().toString().trim();
        if (TextUtil.isEmpty(content)) {
            ToastUtils.show("请输入公告内容");
            return;
        }

        showLoadingDialog();
        // The request pairs the trimmed title and content with the school details' id and
        // school_manager_id.
        new PostMySchoolEditNoticesUseCase(new QuestionsRepo()).execute(new EditMySchoolNoticeReq(title, content, myShoolDetailsInfo.getId(), myShoolDetailsInfo.getSchool_manager_id()), new UseCase.UseCaseCallback<WallMySchoolNoticesInfo>() {
            @Override
            public void onSuccess(WallMySchoolNoticesInfo result) {
                hideLoadingDialog();
                ToastUtils.show("更新成功");
                // The screen closes before the event is posted; the notice screen beneath stays
                // registered and redraws from the returned notice.
                finish();
                EventBus.getDefault().post(new WallMySchoolNoticesUpdateEvent(result));
            }

            @Override
            public void onError(CodeMessageResp resp) {
                hideLoadingDialog();
                // The loading dialog is dismissed in both outcomes; on failure the screen stays
                // open with the typed text.
                showErrorToast(resp.getMessage());
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_wall_my_school_edit_notices;
    }


}
