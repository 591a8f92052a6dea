/*
 * Shows HobbyFragment first and logs a page view. When HobbyFragment calls detailHobby, the
 * presenter's DetailHobbyFragment replaces it, with hint, hobby and hobbys as arguments. The
 * toolbar then gets the hint as title and a submit menu that calls the fragment's menuSubmit. When
 * DetailHobbyFragment reports menuSubmited, the toolbar is restored, the detail view is popped and
 * the hobby list refreshes. Back presses go first to the detail fragment, which may hold them and
 * go on later.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.DetailHobbyPresenter;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class HobbyActivity extends BaseActvity implements HobbyFragment.HobbyFragmentListener, DetailHobbyFragment.DetailHobbyListener {

    private HobbyFragment mHobbyFragment;

    private DetailHobbyFragment mDetailHobbyfragment;

    ToolbarHelper mToolbarHelper;
    @Inject
    DetailHobbyPresenter detailHobbyPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        this.mToolbarHelper = helper;
    }


    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("兴趣小宇宙");
        mHobbyFragment = HobbyFragment.newInstance();
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mHobbyFragment);

        ThrdStatisticsAPI.submitLog("pv_hobby_little_cosmos");
    }

    @Override
    public void detailHobby(String hobby, String hint, ArrayList<String> hobbys) {

        // mToolbarHelper.commit here pairs with mToolbarHelper.back in menuSubmited, around the
        // title and menu changes for the detail view.
        mToolbarHelper.commit();
        // The detail fragment comes from the presenter, not a new instance, and its arguments
        // carry the hint, hobby and hobbys.
        mDetailHobbyfragment = (DetailHobbyFragment) detailHobbyPresenter.getView();
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putString("hobby", hobby);
        bundle.putStringArrayList("hobbys",hobbys);
        mDetailHobbyfragment.setArguments(bundle);
        //点击跳转到具体维度的视图
        ActivityUtils.replaceFragmentToActivityBack(getSupportFragmentManager(), R.id.fragment_container_layout, mDetailHobbyfragment);
        //设置标题
        mToolbarHelper.setTitle(hint);
        //添加submit
        mToolbarHelper.setMenuTitle("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the view up through the presenter on each tap, instead of holding the
                // field.
                detailHobbyPresenter.getView().menuSubmit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // interceptBackPress returning true consumes the press; the Runnable lets the fragment
        // finish it later by calling super directly, which skips this check so the press isn't
        // held a second time.
        if(mDetailHobbyfragment!=null&&mDetailHobbyfragment.isAdded()){
            if(mDetailHobbyfragment.interceptBackPress(new Runnable() {
                @Override
                public void run() {
                    HobbyActivity.super.onBackPressed();
                }
            })){
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void menuSubmited() {
        // The order is: restore the toolbar, pop the detail view through the normal back path,
        // then refresh the hobby list.
        mToolbarHelper.back();
        onBackPressed();
        mHobbyFragment.refresh();
    }
}
