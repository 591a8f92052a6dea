/*
 * Hosts the comment detail screen by taking the fragment from the injected presenter, giving it
 * the item id from the launching Intent, and placing it in the layout's container. The toolbar
 * helper stored by initToolbar sets the title and a share icon. The share icon records a share for
 * the item and then requests share info for it. The presenter must be injected and the toolbar
 * helper stored before initActivity runs, or both lookups fail.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.RabbitHoleDetailPresenter;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

public class RabbitHoleDetailActivity extends BaseActvity {


    /**
     * Intent extra key for the item id. It has the same value as the fragment argument key used in
     * initActivity.
     */
    public static final String extra_id = "id";
    private ShareManager shareManager;


    @Inject
    RabbitHoleDetailPresenter rabbitHoleDetailPresenter;
    ToolbarHelper mToolbarHelper;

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
        final String id = getIntent().getStringExtra(extra_id);
        // The presenter's view is cast to RabbitHoleDetailFragment, so any other view type throws
        // here.
        RabbitHoleDetailFragment fragment = (RabbitHoleDetailFragment) rabbitHoleDetailPresenter.getView();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
        mToolbarHelper.setTitle("评论");

        shareManager = new ShareManager(fragment);
        mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share-count callback is registered before the share info request, so it is
                // in place when that request completes.
                shareManager.setShareLogCountToSummerCustomCallBack("secret",id);
                shareManager.getInfoToShare(ShareManager.SHARE_TYPE_RABBIT, id);
            }
        });
    }

    /**
     * Clears the toolbar's right icon and its click listener.
     */
    public void hideShare(){
        mToolbarHelper.setRightIv(-1, null);
    }
}
