/*
 * Hosts SearchResultFragment for either a keyword search or a media-type listing. Both are started
 * through static helpers that pass the scope plus keywords or a media type in the intent. The
 * toolbar title is chosen from those extras, and the full extras bundle becomes the fragment's
 * arguments. Like SearchActivity, it listens for CloseSearchPagesEvent between onCreate and
 * onDestroy, so one event closes both search screens.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.karaoke.event.CloseSearchPagesEvent;
import cn.galtalor.summer.feature.search.SearchHistoryHelper;
import cn.galtalor.summer.third.litepal.SearchHistory;
import cn.galtalor.summer.util.ActivityUtils;

import de.greenrobot.event.EventBus;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BaseNoInjectActvity {

    public static final String extra_keywords = "keywords";
    public static final String extra_media_type = "media_type";
    SearchResultFragment mFragment;
    ToolbarHelper mToolbarHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    /**
     * Media listing launch: no keywords are sent and nothing is saved to search history.
     */
    public static void startSearchMedia(Context context, String scope, String mediaType) {
        Intent intent = new Intent();
        intent.setClass(context, SearchResultActivity.class);
        intent.putExtra(SearchActivity.extra_scope, scope);
        intent.putExtra(extra_media_type, mediaType);
        context.startActivity(intent);
    }

    public static void startSearch(Context context, String scope, String keywords) {
        // Empty keywords are dropped here without feedback, in addition to the toast check in
        // SearchFragment.goSearch.
        if(TextUtils.isEmpty(keywords)){
            return;
        }
        // History is saved before the launch, recorded with both the scope and the keywords.
        SearchHistoryHelper.save(new SearchHistory(scope, keywords));//保存搜索记录
        Intent intent = new Intent();
        intent.setClass(context, SearchResultActivity.class);
        intent.putExtra(SearchActivity.extra_scope, scope);
        intent.putExtra(extra_keywords, keywords);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper helper) {
        this.mToolbarHelper = helper;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        String keywords = getIntent().getStringExtra(extra_keywords);
        String media_type = getIntent().getStringExtra(extra_media_type);
        // Keywords take priority; the media type sets the title only when keywords are empty, and
        // with neither no title is set.
        if(!TextUtils.isEmpty(keywords)) {
            mToolbarHelper.setTitle("搜索\"" + keywords + "\"");
        }
        else if(!TextUtils.isEmpty(media_type)){
            // Only "audio" gets the voice title; any other non-empty media type gets the video
            // title.
            if(media_type.equals("audio")){
                mToolbarHelper.setTitle("搜索\"带语音的\"");
            }
            else{
                mToolbarHelper.setTitle("搜索\"带视频的\"");
            }
        }
        mFragment = SearchResultFragment.newInstance();
        // Scope, keywords and media type reach the fragment through this bundle.
        mFragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, mFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The onEventMainThread name makes this EventBus deliver the event on the main thread;
     * finishing here closes the results screen together with SearchActivity.
     */
    public void onEventMainThread(CloseSearchPagesEvent event) {
        finish();
    }

}
