/*
 * Shows one user's diary by hosting a UserDiaryFragment for the user id passed in the intent. The
 * activity hides its toolbar and makes the status bar transparent with dark text. It offers a
 * publish button only when SummerKeeper.isMySelf reports that the id belongs to the signed-in
 * user. Callers open it through show, which puts the id into the intent.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class UserDiaryActivity extends BaseNoInjectActvity {
    public static final String extra_id = "id";

    ToolbarHelper mToolbarHelper;
    private String id;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_diary_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
        mToolbarHelper = toolbarHelper;
    }

    /**
     * 打开该用户的日记页
     */
    public static void show(Context context ,String id){
        Intent intent = new Intent(context, UserDiaryActivity.class);
        intent.putExtra(extra_id, id);
        context.startActivity(intent);
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        id = getIntent().getStringExtra(extra_id);
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)   // 状态栏字体是深色，不写默认为亮色
                .init();
        mToolbarHelper.hide();
        View fab = findViewById(R.id.diary_fab);
        // The button is shown only for the user's own diary; the click listener below is still
        // attached either way, but a GONE view receives no clicks.
        if (SummerKeeper.isMySelf(id)) {
            fab.setVisibility(View.VISIBLE);
        }else {
            fab.setVisibility(View.GONE);
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishActivity.startPublishDiary(UserDiaryActivity.this);
            }
        });

        UserDiaryFragment fragment = UserDiaryFragment.newInstance();
        Bundle bundle = new Bundle();
        // The fragment receives the id under the literal key user_id rather than a shared
        // constant.
        bundle.putString("user_id", id);
        fragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }

}
