/*
 * Hosts the topic-detail screen. It reads the topic title and id from the launching Intent, shows
 * the title in the toolbar and hands both values to the presenter's TopicDetailFragment as
 * arguments before adding it to the container. A toolbar share icon shares the whole topic. As the
 * fragment's TopicDetailListener, the activity opens the reply screen when a reply's comment
 * action is tapped.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicDetailPresenter;
import cn.galtalor.summer.feature.main.presentation.presenter.TopicReplyPresenter;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

public class TopicDetailActivity extends BaseActvity implements TopicDetailFragment.TopicDetailListener {

    @Inject
    TopicDetailPresenter topicDetailPresenter;
    @Inject
    TopicReplyPresenter topicReplyPresenter;
    ToolbarHelper mToolbarHelper;
    private ShareManager shareManager;
    /**
     * Launchers must put the title and id under these keys. initActivity reads both and passes
     * them on to the fragment.
     */
    public static final String extra_title= "title";
    public static final String extra_id = "id";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(extra_title);
        String id = getIntent().getStringExtra(extra_id);
        mToolbarHelper.setTitle(title);
        // Arguments are attached before the fragment is added, because the fragment's initData
        // reads the id and title from them.
        TopicDetailFragment topicDetailFragment = (TopicDetailFragment) topicDetailPresenter.getView();
        Bundle args = new Bundle();
        args.putString(TopicDetailFragment.args_id, id);
        args.putString(TopicDetailFragment.args_title, title);
        topicDetailFragment.setArguments(args);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, topicDetailFragment);
        // Built around the fragment rather than the activity. The share click below reuses this
        // instance each time.
        shareManager = new ShareManager(topicDetailFragment);
        // The id captured here is the topic id read from the Intent at startup.
        mToolbarHelper.setRightIv(R.drawable.icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single replies in TopicDetailFragment use SHARE_TYPE_TOPIC_REPLY.
                shareManager.getInfoToShare(ShareManager.SHARE_TYPE_TOPIC, id);
            }
        });
    }

    /**
     * Called from TopicDetailFragment.onItemComment through TopicDetailListener. It starts
     * TopicReplyActivity with the reply id under the "id" extra.
     */
    @Override
    public void gotoComment(String id) {
        Intent intent = new Intent(this, TopicReplyActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }
}
