/*
 * Shows karaoke lyrics either as a recommended list or as search results for a song name and
 * singer, hosting KaraokeLyricsSearchResultFragment in the shared container layout. The three
 * static starters put extras into the Intent, and initActivity reads them back to set the toolbar.
 * It then passes the whole extras bundle unchanged to the fragment as its arguments, so the keys
 * used here must match the ones the fragment reads. The activity stays registered with EventBus
 * from onCreate to onDestroy and closes itself on CloseSearchPagesEvent unless it shows the
 * recommended list.
 */
package cn.galtalor.summer.feature.karaoke;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseNoInjectActvity;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.feature.interestgroup.SearchActivity;
import cn.galtalor.summer.feature.karaoke.event.CloseSearchPagesEvent;
import cn.galtalor.summer.util.ActivityUtils;
import cn.galtalor.summer.util.ToolUtils;

import de.greenrobot.event.EventBus;

public class KaraokeLyricsSearchResultActivity extends BaseNoInjectActvity {
    /**
     * Read from the Intent in initActivity, and also decides whether CloseSearchPagesEvent
     * finishes this activity.
     */
    private boolean isRecommendedList;
    private ToolbarHelper mToolbarHelper;
    private boolean isNewActivity;
    /**
     * Search mode leaves isRecommendedList absent, so initActivity reads false and titles the
     * toolbar from the song name.
     */
    public static void startSelf(Context context, String name, String singer){
        Intent intent = new Intent(context, KaraokeLyricsSearchResultActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("singer", singer);
        context.startActivity(intent);
    }

    public static void startRandomList(Context context){
        Intent intent = new Intent(context, KaraokeLyricsSearchResultActivity.class);
        intent.putExtra("isRecommendedList", true);
        context.startActivity(intent);
    }

    /**
     * Recommended list with isNewActivity set, which drops the search icon here and is forwarded
     * to the fragment and its adapter.
     */
    public static void startNewActivityRandomList(Context context){
        Intent intent = new Intent(context, KaraokeLyricsSearchResultActivity.class);
        intent.putExtra("isRecommendedList", true);
        intent.putExtra("isNewActivity", true);
        context.startActivity(intent);
    }

    @Override
    protected void initToolbar(ToolbarHelper mToolbarHelper) {
        // initActivity dereferences this field, so it relies on initToolbar having run first.
        this.mToolbarHelper = mToolbarHelper;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        isRecommendedList = getIntent().getBooleanExtra("isRecommendedList", false);
        isNewActivity = getIntent().getBooleanExtra("isNewActivity", false);
        if (isRecommendedList) {
            mToolbarHelper.setTitle("推荐歌曲");
            // Only the plain recommended list gets a search icon; the isNewActivity variant has
            // none.
            if (!isNewActivity) {
                mToolbarHelper.setRightIv(R.drawable.icon_group_search_black, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchActivity.startSearch(KaraokeLyricsSearchResultActivity.this, "small_karaoke_song");
                    }
                });
            }
        }else {
            mToolbarHelper.setTitle(ToolUtils.getSongName(getIntent().getStringExtra("name")));
        }
        KaraokeLyricsSearchResultFragment fragment = KaraokeLyricsSearchResultFragment.newInstance();
        // Every extra, including name, singer and both flags, becomes the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), R.id.fragment_container_layout, fragment);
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
     * Only search-result pages close. KaraokeRecordActivity posts this event 500 ms after starting
     * a recording, so a search page leaves the back stack while a recommended list stays.
     */
    public void onEventMainThread(CloseSearchPagesEvent event){
        if (!isRecommendedList) {
            finish();
        }
    }
}
