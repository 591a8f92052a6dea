/*
 * Screen for taking part in a topic. It hosts the injected presenter's view fragment, passes it
 * the topic id and title from the starting intent, and adds a toolbar action that submits through
 * that view. initActivity uses the helper saved by initToolbar, so it depends on initToolbar
 * running first, and participatePresenter must be injected before initActivity runs.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.main.presentation.presenter.ParticipatePresenter;
import cn.galtalor.summer.util.ActivityUtils;

import javax.inject.Inject;

public class ParticipateActivity extends BaseActvity {
    /**
     * Keys the starting intent must use; their values are forwarded to the fragment as topic_title
     * and topic_id.
     */
    public static final String extra_title = "title";
    public static final String extra_id = "id";
    ToolbarHelper mToolbarHelper;

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        this.mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        mToolbarHelper.setTitle("参与话题");

        mToolbarHelper.setMenuTitle("发表", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is fetched from the presenter at tap time, not captured when the menu
                // is set up.
                participatePresenter.getView().submit();
            }
        });
        String topicId = getIntent().getStringExtra(extra_id);
        String title = getIntent().getStringExtra(extra_title);
        // The presenter's view must be a ParticipateFragment, or this cast throws.
        ParticipateFragment view = (ParticipateFragment) participatePresenter.getView();
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topicId);
        bundle.putString("topic_title", title);
        // Arguments are set before the fragment is added, as fragments require once they are
        // attached.
        view.setArguments(bundle);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, view);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }


    /**
     * Package-visible so ParticipateActivity_MembersInjector can assign it directly.
     */
    @Inject
    ParticipatePresenter participatePresenter;
}
