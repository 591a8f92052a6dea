/*
 * Screen that lists interest groups in one of three modes and hosts a list fragment that does the
 * loading. Static starters put a type into the intent, and for one mode also a user id and a
 * title. initActivity reads these back to set the toolbar title and an optional menu action. It
 * then passes the same extras to the fragment as its arguments.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import java.util.HashMap;

public class AllInterestGroupActivity extends BaseNoInjectActvity {
    /**
     * Mode codes are stored under the "type" extra. An intent with no type falls back to
     * TYPE_COMMON.
     */
    public static final int TYPE_COMMON = 0;
    public static final int TYPE_RECOMMEND = 1;
    AllInterestGroupFragment mFragment;
    ToolbarHelper mToolbarHelper;

    public static void startAll(Context context) {
        Intent intent = new Intent(context, AllInterestGroupActivity.class);
        intent.putExtra("type", TYPE_COMMON);
        context.startActivity(intent);
    }

    /**
     * Common mode narrowed to one user. The non-empty user_id switches the toolbar to the given
     * title and an "all" menu entry.
     */
    public static void startSepcial(Context context, String userId, String name) {
        Intent intent = new Intent(context, AllInterestGroupActivity.class);
        intent.putExtra("type", TYPE_COMMON);
        intent.putExtra("title", name);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    public static void startRecommend(Context context) {
        Intent intent = new Intent(context, AllInterestGroupActivity.class);
        intent.putExtra("type", TYPE_RECOMMEND);
        context.startActivity(intent);
    }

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
        int type = getIntent().getIntExtra("type", TYPE_COMMON);
        if (type == TYPE_RECOMMEND) {
            // In recommended mode the title reads "Recommended interest groups". Its menu opens
            // the main interest group screen at index 1 and logs a list view event.
            mToolbarHelper.setTitle("推荐的兴趣小组");
            mToolbarHelper.setMenuTitle("全部小组", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainInterestGroupActivity.startSelf(AllInterestGroupActivity.this, 1);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("action_type", "hobby_group_recommend_list");
                    ThrdStatisticsAPI.submitLog("pv_hobby_list_home", map);

                }
            });
            mToolbarHelper.hideMenuTitleEdge();
        } else {
            // Without a user id this is the plain full list with no menu. With a user id the
            // toolbar shows the passed title, and a menu opens the main screen at index 1 without
            // logging.
            if (TextUtils.isEmpty(getIntent().getStringExtra("user_id"))) {
                mToolbarHelper.setTitle("所有兴趣小组");
            } else {
                mToolbarHelper.setTitle(getIntent().getStringExtra("title"));
                mToolbarHelper.setMenuTitle("全部", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainInterestGroupActivity.startSelf(AllInterestGroupActivity.this, 1);

                    }
                });
                mToolbarHelper.hideMenuTitleEdge();
            }
        }
        mFragment = AllInterestGroupFragment.newInstance();
        // All extras are handed on, type included, so the fragment sees the same type, user_id and
        // title the activity used.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }
}
