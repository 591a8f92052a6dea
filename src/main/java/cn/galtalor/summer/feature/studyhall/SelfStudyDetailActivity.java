/*
 * Shows one self study in SelfStudyDetailFragment, opened either with only an id or with a whole
 * SelfStudy object. The toolbar's share icon uses the id to fetch share info through ShareManager.
 * Back presses go to the fragment first.
 */
package cn.galtalor.summer.feature.studyhall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;

public class SelfStudyDetailActivity extends BaseNoInjectActvity {

    /**
     * Intent keys. The whole extras bundle is also handed to the fragment as its arguments, so the
     * fragment receives these same keys.
     */
    public static final String extra_data = "data";
    public static final String extra_id = "id";
    ToolbarHelper mToolbarHelper;

    private SelfStudyDetailFragment fragment;

    private String id;

    private ShareManager shareManager;

    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, SelfStudyDetailActivity.class);
        intent.putExtra(extra_id, id);
        context.startActivity(intent);
    }

    public static void startSelf(Context context, SelfStudy selfStudy) {
        Intent intent = new Intent(context, SelfStudyDetailActivity.class);
        intent.putExtra(extra_data, selfStudy);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        id = getIntent().getStringExtra(extra_id);
        // When a SelfStudy object is passed, its id replaces any id extra; with neither extra, id
        // stays null.
        SelfStudy selfStudy = (SelfStudy) getIntent().getSerializableExtra(extra_data);
        if (selfStudy != null) {
            id = selfStudy.id;
        }
        mToolbarHelper.setTitle("自习详情");
        mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareManager is built on the first tap, bound to the fragment, and reused on
                // later taps.
                if (shareManager == null) {
                    shareManager = new ShareManager(fragment);
                }
                shareManager.getInfoToShare(ShareManager.SHARE_TYPE_STUDY_HALL, id);
            }
        });
        fragment = SelfStudyDetailFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, fragment);
    }

    @Override
    public void onBackPressed() {
        // A true result means the fragment handled back itself, so the activity stays open.
        if (fragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

}
