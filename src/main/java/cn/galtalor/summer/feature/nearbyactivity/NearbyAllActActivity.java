/*
 * Opens the nearby-activity list screen in one of two modes. Each static starter puts a "scope"
 * extra of "all" or "recommend" into the intent. initActivity reads that extra to choose the
 * toolbar title and relies on mToolbarHelper having already been stored by initToolbar. It then
 * passes all intent extras to a list fragment, so the fragment sees the same scope. A toolbar menu
 * entry opens the user's own activities with "created".
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.util.ActivityUtils;

public class NearbyAllActActivity extends BaseNoInjectActvity {
    /**
     * Stored by initToolbar and read only in initActivity.
     */
    private ToolbarHelper mToolbarHelper;

    public static void startAll(Context context) {
        Intent intent = new Intent(context, NearbyAllActActivity.class);
        intent.putExtra("scope", "all");
        context.startActivity(intent);
    }
    public static void startRecommend(Context context) {
        Intent intent = new Intent(context, NearbyAllActActivity.class);
        intent.putExtra("scope", "recommend");
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper=mToolbarHelper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Any scope other than "recommend", including "all", gets the city-wide title.
        if (getIntent().getStringExtra("scope").equals("recommend")) {
            mToolbarHelper.setTitle("推荐的活动");
        }else {
            mToolbarHelper.setTitle("   同城活动");
        }
        mToolbarHelper.setMenuTitle("我的活动", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineNearbyActMainActivity.startSelf(NearbyAllActActivity.this, "created");
            }
        });
        mToolbarHelper.hideMenuTitleEdge();

        NearbyActListFragment fragment = NearbyActListFragment.newInstance();
        // Handing over the whole extras bundle lets the fragment read "scope" itself rather than
        // receive it separately.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }
}
