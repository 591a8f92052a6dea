/*
 * Loads karaoke lyrics page by page into a RecyclerView with pull-to-refresh, from either the
 * random recommended source or a name and singer search, as the arguments choose. onRefresh resets
 * offset to 0 and bumps requestSeq before calling getData, while the adapter's load-more callback
 * calls getData directly at the current offset. Each request captures requestSeq and drops its
 * callback if a refresh happened meanwhile. onDataGeted merges results into mList, decides whether
 * more pages exist and moves offset to the list size.
 */
package cn.galtalor.summer.feature.karaoke;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.karaoke.domain.GetRandomKaraokeLyricUseCase;
import cn.galtalor.summer.feature.karaoke.domain.KaraokeRepo;
import cn.galtalor.summer.feature.karaoke.domain.SearchKaraokeLyricUseCase;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.feature.karaoke.mode.SearchLyricReq;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class KaraokeLyricsSearchResultFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    SummerSwipeRefreshLayout mSRL;
    RecyclerView mRV;
    View emptyView;
    List<Karaoke> mList = new ArrayList<>();
    /**
     * Start position for the next request. A value of 0 means a fresh load that replaces mList.
     */
    private int offset;
    /**
     * Generation counter, incremented by each onRefresh so that responses to older requests are
     * ignored.
     */
    private int requestSeq;
    private String name;
    private String singer;
    private boolean isRecommendedList;
    private boolean isNewActivity;
    KaraokeLyricsListAdapter mAdapter;

    public static KaraokeLyricsSearchResultFragment newInstance() {
        return new KaraokeLyricsSearchResultFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_karaoke_lyric_list;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        super.initView(root, savedInstanceState);

        // Arguments are required, because getArguments() is dereferenced; the activity supplies
        // its Intent extras here.
        name = getArguments().getString("name");
        singer = getArguments().getString("singer");
        isRecommendedList = getArguments().getBoolean("isRecommendedList");
        isNewActivity = getArguments().getBoolean("isNewActivity");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRV.setLayoutManager(layoutManager);

        mSRL.setOnRefreshListener(this);
        mAdapter = new KaraokeLyricsListAdapter(this, mList, mRV);
        mAdapter.setIsRecommendedList(isRecommendedList);
        mAdapter.setIsNewActivity(isNewActivity);
        mAdapter.setLoadMoreListener(new KaraokeLyricsListAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        mRV.setAdapter(mAdapter);

        // The first load runs as a refresh once the views and adapter are set up.
        onRefresh();
    }

    private void getData() {
        // Example: a load-more starts while requestSeq is 3, then the user pulls to refresh, which
        // makes it 4. The load-more response sees 3 != 4 and returns without touching mList or the
        // spinner.
        final int seq = requestSeq;
        if (isRecommendedList) {
            GetRandomKaraokeLyricUseCase getRandomKaraokeLyricUseCase = new GetRandomKaraokeLyricUseCase(new KaraokeRepo());
            // The random list sends only the offset, while the search below also sends a page size
            // of 20.
            PageReq pageReq = new PageReq(offset);
            getRandomKaraokeLyricUseCase.execute(pageReq, new UseCase.UseCaseCallback<List<Karaoke>>() {
                @Override
                public void onSuccess(List<Karaoke> data) {
                    if (seq != requestSeq) {
                        return;
                    }
                    mSRL.setRefreshing(false);
                    onDataGeted(data);
                }

                @Override
                public void onError(CodeMessageResp error) {
                    if (seq != requestSeq) {
                        return;
                    }
                    mSRL.setRefreshing(false);
                    ToastUtils.show(error.getMessage());
                }
            });
            return;
        }
        SearchKaraokeLyricUseCase searchKaraokeLyricUseCase = new SearchKaraokeLyricUseCase(new KaraokeRepo());
        SearchLyricReq searchLyricReq = new SearchLyricReq(name, singer, offset, 20);
        searchKaraokeLyricUseCase.execute(searchLyricReq, new UseCase.UseCaseCallback<List<Karaoke>>() {
            @Override
            public void onSuccess(List<Karaoke> data) {
                if (seq != requestSeq) {
                    return;
                }
                mSRL.setRefreshing(false);
                onDataGeted(data);
            }

            @Override
            public void onError(CodeMessageResp error) {
                if (seq != requestSeq) {
                    return;
                }
                mSRL.setRefreshing(false);
                ToastUtils.show(error.getMessage());
            }
        });
    }

    private void onDataGeted(List<Karaoke> data) {
        // A response for offset 0 replaces the list; later pages append to it.
        if (offset == 0) {
            mList.clear();
        }
        if (data != null && !data.isEmpty()) {
            // A short page ends paging. Example: if Const.default_limit equals the 20 that search
            // requests, a page of 12 marks the end and a full page of 20 keeps load-more on. A
            // null or empty page also marks the end.
            if (data.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            }else {
                mAdapter.setEnd(false);
            }
        }else {
            mAdapter.setEnd(true);
        }
        if (data != null) {
            mList.addAll(data);
        }
        // The next offset is the item count. Example: 20 items and then 12 more gives offset 32.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
        // The empty view shows only when the whole list is empty, not merely the last page.
        if (mList.size() > 0 ) {
            emptyView.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        offset = 0;
        requestSeq++;
        // Either callback of the current request turns the spinner off again.
        mSRL.setRefreshing(true);
        getData();
    }

    @Override
    public void refreshData() {
        // A reload through the base class also restarts from offset 0 with a new requestSeq.
        super.refreshData();
        onRefresh();
    }

    public void onCreateLyricClicked() {
        // Opens the create-lyric dialog with this fragment and a source tag.
        CreateKaraokeLyricDialogFragment createKaraokeLyricDialogFragment = CreateKaraokeLyricDialogFragment.newInstance(this, "search_song_lyrics_list");
        createKaraokeLyricDialogFragment.show(getFragmentManager(), "create_karaoke_lyric");
    }
}
