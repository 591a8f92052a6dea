/*
 * Hosts the comment screen for one topic reply. It takes the reply id from the launching intent,
 * passes it to the presenter's fragment as an argument and places that fragment in the container,
 * then adds a toolbar share button for the same id. It relies on the presenter being injected and
 * the toolbar helper being stored before initActivity runs.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicReplyPresenter;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

public class TopicReplyActivity extends BaseActvity {
    /**
     * Intent extra key under which the launcher must put the reply id.
     */
    public static final String extra_id = "id";
    @Inject
    TopicReplyPresenter topicReplyPresenter;
    ToolbarHelper mToolbarHelper;
    private ShareManager shareManager;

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
        mToolbarHelper.setTitle("评论");
        String id = getIntent().getStringExtra(extra_id);
        // The fragment is the view the presenter already owns; the cast assumes that view is a
        // TopicReplyFragment.
        TopicReplyFragment view = (TopicReplyFragment) topicReplyPresenter.getView();
        Bundle bundle = new Bundle();
        bundle.putString(TopicReplyFragment.args_id, id);
        view.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(
                getSupportFragmentManager(), R.id.fragment_container_layout, view);

        shareManager = new ShareManager(view);
        mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // share
                shareManager.getInfoToShare(ShareManager.SHARE_TYPE_TOPIC_REPLY, id);
            }
        });
    }
}
