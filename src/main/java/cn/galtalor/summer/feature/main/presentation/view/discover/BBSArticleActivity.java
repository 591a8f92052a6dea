/*
 * Hosts a single forum article. It reads the article id from the launching intent, passes it to a
 * new BBSArticleFragment under the same key, and adds that fragment to the container. The toolbar
 * gets a fixed title and a share icon that asks ShareManager for share data for this id.
 * initActivity uses mToolbarHelper, so it relies on initToolbar having run first.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;

public class BBSArticleActivity extends BaseNoInjectActvity {
    public static final String extra_article_id = "article_id";
    ToolbarHelper mToolbarHelper;

    BBSArticleFragment mFragment;
    private ShareManager shareManager;
    private String articalId;

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("帖子");
        // The listener reads shareManager and articalId only when clicked; by then both have been
        // assigned below.
        mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareManager.getInfoToShare(ShareManager.SHARE_TYPE_BBS, articalId);
            }
        });
        mFragment = BBSArticleFragment.newInstance();
        // ShareManager is built around the fragment created just above.
        shareManager = new ShareManager(mFragment);
        articalId = getIntent().getStringExtra(extra_article_id);
        Bundle args = new Bundle();
        // The same key as the intent extra is reused, so a launch without the extra passes a null
        // id to the fragment.
        args.putString(extra_article_id, articalId);
        mFragment.setArguments(args);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout,
                mFragment);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }
}
