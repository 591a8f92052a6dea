/*
 * Hosts RegisterHobbyFragment to collect a list of hobby entries and hands them back to the
 * calling activity. initActivity reads the title, hobby, hint and hobbys extras, shows the title
 * on the toolbar and adds the fragment with the remaining values. When the fragment confirms,
 * onConfirm puts the category and list into a result intent, sets RESULT_OK and finishes.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

import java.util.ArrayList;

public class RegisterHobbyActivity extends BaseActvity implements RegisterHobbyFragment.HobbyListener {
    private ToolbarHelper mToolbarHelper;

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // A missing hobby extra becomes -1 and is passed to the fragment unchanged.
        int hobby = getIntent().getIntExtra("hobby", -1);
        String hint = getIntent().getStringExtra("hint");
        ArrayList<String> hobbys = getIntent().getStringArrayListExtra("hobbys");
        // Needs initToolbar to have run first; otherwise mToolbarHelper is still null at this
        // point.
        mToolbarHelper.setTitle(title);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,
                RegisterHobbyFragment.newInstance(hobby, hint, hobbys));
    }

    @Override
    public void onConfirm(int hobby, ArrayList<String> hobbys) {
        Intent intent = new Intent();
        intent.putExtra("hobby", hobby);
        intent.putStringArrayListExtra("hobbys", hobbys);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
