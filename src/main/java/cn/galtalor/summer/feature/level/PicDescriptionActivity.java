/*
 * Opens a single picture page under a caller-chosen title. startSelf packs title and url extras,
 * and initActivity puts the title on the toolbar and passes the full extras bundle to a
 * PicFragment as its arguments. The "url" key is the same one LevelIntroducationFragment uses when
 * it builds PicFragment arguments.
 */
package cn.galtalor.summer.feature.level;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class PicDescriptionActivity extends BaseNoInjectActvity {

    private PicFragment fragment;
    ToolbarHelper mToolbarHelper;

    public static void startSelf(Context context, String title, String url) {
        Intent intent = new Intent(context, PicDescriptionActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper toolbar) {
        this.mToolbarHelper = toolbar;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // getStringExtra returns null when the title extra is missing.
        String title = getIntent().getStringExtra("title");
        this.mToolbarHelper.setTitle(title);
        fragment = PicFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, fragment);
    }
}
