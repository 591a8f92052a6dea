/*
 * Hosts a MainUserActFragment for one user, identified by the nickname and id intent extras. The
 * toolbar title depends on whether that id equals the signed-in user's id. For the signed-in
 * user's own list it also submits a page-view log. The id is passed on to the fragment as its user
 * argument.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.feature.main.presentation.presenter.OtherActPresenter;

public class UserActActivity extends BaseNoInjectActvity {

    /**
     * Set by the generated members injector.
     */
    OtherActPresenter otherActPresenter;


    public static final String extra_nickname = "nickname";
    public static final String extra_id = "id";

    private String nickname;
    private String id;
    /**
     * Stored by initToolbar and used in initActivity, so initToolbar must have run first.
     */
    ToolbarHelper mToolbarHelper;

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
        nickname = getIntent().getStringExtra(extra_nickname);
        id = getIntent().getStringExtra(extra_id);

        // The self title and the pv_created_by_me log happen only when the current user's id
        // matches id.
        if (!SummerApplication.getInstance().getCurrentUser().getId().equals(id)) {
            // A missing id extra also lands in this branch, because equals against null is false;
            // the title is the nickname followed by a fixed suffix.
            mToolbarHelper.setTitle(nickname + "发布的新鲜事");
        } else {
            mToolbarHelper.setTitle("我发布的");
            //埋点 Created by me pv
            ThrdStatisticsAPI.submitLog("pv_created_by_me");
        }

        MainUserActFragment fragment = MainUserActFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString(MainUserActFragment.arg_user_id, id);
        fragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }
}
