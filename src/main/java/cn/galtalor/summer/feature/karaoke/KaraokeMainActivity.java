/*
 * Hosts KaraokeListFragment full screen, with a transparent status bar, dark status-bar icons and
 * the toolbar hidden. startSelf opens it with no extras and logs a page view. startUserSings adds
 * the user's id and nickname as extras, which initActivity passes unchanged as the fragment's
 * arguments.
 */
package cn.galtalor.summer.feature.karaoke;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class KaraokeMainActivity extends BaseNoInjectActvity {

    private ToolbarHelper mToolbarHelper;
    public static void startSelf(Context context){
        context.startActivity(new Intent(context, KaraokeMainActivity.class));
        ThrdStatisticsAPI.submitLog("pv_small_k_song_home_list");
    }

    /**
     * user must be non-null, since getId and getNickname are called on it. Unlike startSelf, this
     * starter logs no page view.
     */
    public static void startUserSings(Context context, User user){
        Intent intent = new Intent(context, KaraokeMainActivity.class);
        intent.putExtra("userId", user.getId());
        intent.putExtra("userName", user.getNickname());
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)
                .init();
        mToolbarHelper.hide();
        KaraokeListFragment fragment = KaraokeListFragment.newInstance();
        // A start through startSelf carries no extras, so getExtras returns null and the fragment
        // gets null arguments.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
    }
}
