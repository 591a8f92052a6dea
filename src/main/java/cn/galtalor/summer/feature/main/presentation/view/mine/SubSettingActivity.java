/*
 * Hosts one of four settings sub-pages in a single activity. startSelf stores an int under the
 * "type" extra, and initActivity reads it back, sets the toolbar title and adds the matching
 * fragment to fragment_container_layout. initActivity uses the toolbar helper stored by
 * initToolbar, so it relies on initToolbar having run first. The activity also subscribes to the
 * default EventBus and closes itself when an AccountCancleSuccessEvent is posted.
 */
package cn.galtalor.summer.feature.main.presentation.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.event.AccountCancleSuccessEvent;
import cn.galtalor.summer.util.ActivityUtils;

import de.greenrobot.event.EventBus;

public class SubSettingActivity extends BaseNoInjectActvity {

    /**
     * Values accepted for the "type" extra; any other value leaves the container empty and the
     * title unset.
     */
    public static final int TYPE_ABOUT = 0;
    public static final int TYPE_CONTACT_US = 1;
    public static final int TYPE_FEEDBACK = 2;
    public static final int TYPE_ACCOUNT_MANAGER = 3;

    private ToolbarHelper mToolbarHelper;

    private int type;

    public static void startSelf(Context context, int type) {
        Intent intent = new Intent(context, SubSettingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        // Registration happens here and is undone in onDestroy, so onEventMainThread can finish
        // the activity at any point in between.
        EventBus.getDefault().register(this);
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        this.mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // A missing extra falls back to TYPE_ABOUT; for example, an intent built without startSelf
        // opens the about page.
        type = getIntent().getIntExtra("type", TYPE_ABOUT);
        switch (type) {
            case TYPE_ABOUT:
                this.mToolbarHelper.setTitle("关于我们");
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, AboutFragment.newInstance());
                break;
            case TYPE_CONTACT_US:
                this.mToolbarHelper.setTitle("联系我们");
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, LinkFragment.newInstance());
                break;
            case TYPE_FEEDBACK:
                this.mToolbarHelper.setTitle("意见反馈");
                // Held in a final local so the toolbar's submit action calls feedback on this
                // exact instance.
                final FeedbackFragment fm = FeedbackFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fm);
                mToolbarHelper.setMenuTitle("提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fm.feedback();
                    }
                });
                break;
            // For this type the fragment is added before the title is set, the reverse of the
            // other cases; both steps still run before initActivity returns.
            case TYPE_ACCOUNT_MANAGER:
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, AccountManagerFragment.newInstance());
                mToolbarHelper.setTitle("账号管理");
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus finds this method by its name and parameter type and calls it on the main thread.
     * Any AccountCancleSuccessEvent closes the page, whichever type it is showing.
     */
    public void onEventMainThread(AccountCancleSuccessEvent event) {
        finish();
    }
}
