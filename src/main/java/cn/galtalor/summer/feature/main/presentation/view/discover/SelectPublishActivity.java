/*
 * Hosts SelectPublishFragment under a toolbar whose menu action confirms where the post should go.
 * The extras packed by startSelf are handed unchanged to the fragment as its arguments, so the
 * keys written here must match the keys the fragment reads.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.util.ActivityUtils;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class SelectPublishActivity extends BaseNoInjectActvity {

    SelectPublishFragment mFragment;
    ToolbarHelper mToolbarHelper;

    /**
     * Starts for a result. The caller receives RESULT_OK only after a
     * successful post, and any of the extras may be null.
     */
    public static void startSelf(Fragment fragment, String content, String filter, PoiItem poi, ArrayList<ImageExt> images, String interestGroupId) {
        // Started from the caller fragment with PublishActivity.REQ_SELECT_PUBLISH, so the result
        // is delivered to that fragment's onActivityResult.
        Intent intent = new Intent(fragment.getContext(), SelectPublishActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("filter", filter);
        intent.putExtra("poi", poi);
        intent.putParcelableArrayListExtra("images", images);
        intent.putExtra("interestGroupId", interestGroupId);
        fragment.startActivityForResult(intent, PublishActivity.REQ_SELECT_PUBLISH);
    }

    /**
     * Keeps the helper for initActivity, which calls it and relies on this having run first.
     */
    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("发布到");

        mToolbarHelper.setMenuTitle("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment chooses between the two post types and finishes this activity on
                // success.
                mFragment.confirm();
            }
        });

        mFragment = SelectPublishFragment.newInstance();
        // Passes the whole extras bundle through as the fragment's arguments.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
