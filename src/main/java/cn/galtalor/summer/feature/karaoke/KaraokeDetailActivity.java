/*
 * Hosts KaraokeDetailFragment for one karaoke song. startSelf puts the song and the initial tab
 * index into the intent extras. initActivity hands the whole extras bundle to the fragment as its
 * arguments, so the fragment reads both under the same keys. The base activity's toolbar is hidden
 * and the status bar is made transparent with dark icons, so the fragment draws its own header.
 */
package cn.galtalor.summer.feature.karaoke;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ActivityUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

public class KaraokeDetailActivity extends BaseNoInjectActvity {
    ToolbarHelper mToolbarHelper;
    private KaraokeDetailFragment mFragment;

    /**
     * data must be non-null, because its id and name are read for the page-view log sent right
     * after the activity starts; the fragment reads the song back with getSerializable.
     */
    public static void startSelf(Context context, Karaoke data, int initTab) {
        Intent intent = new Intent(context, KaraokeDetailActivity.class);
        intent.putExtra(KaraokeDetailFragment.KEY_INIT_TAB, initTab);
        intent.putExtra("karaoke", data);
        context.startActivity(intent);
        HashMap<String, String> map = new HashMap();
        map.put("song_id",data.id);
        map.put("song_name",data.name);
        ThrdStatisticsAPI.submitLog("pv_small_k_song_follow_sings_list",map);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        // Kept so that initActivity can hide the toolbar.
        mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        mToolbarHelper.hide();
        mFragment = KaraokeDetailFragment.newInstance();
        // Passes the intent extras unchanged, so the fragment sees init_tab and karaoke as its
        // arguments.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                R.id.fragment_container_layout, mFragment);
    }
}
