/*
 * Shows a paged list of karaoke recordings: the all-users feed when no "userId" argument is given,
 * otherwise one user's recordings. onRefresh resets offset to 0 and calls getData, which picks a
 * use case by userId and requests from offset. onDataGeted merges the page into mList, moves
 * offset to the new list size and tells the adapter whether more pages exist. The adapter's
 * load-more callback calls getData again, so offset and mList are shared state that must stay in
 * step. EventBus events trigger a reload, a local delete, or media updates forwarded to the
 * adapter, and a scroll listener fades in the title bar.
 */
package cn.galtalor.summer.feature.karaoke;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.karaoke.domain.GetAllKaraokeUseCase;
import cn.galtalor.summer.feature.karaoke.domain.GetUserKaraokeUseCase;
import cn.galtalor.summer.feature.karaoke.domain.KaraokeRepo;
import cn.galtalor.summer.feature.karaoke.event.KaraokeEvent;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class KaraokeListFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title_bar_ll)
    View titleBarLL;
    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;
    @BindView(R.id.title_iv)
    TextView titleTV;
    @BindView(R.id.menu_iv)
    TextView menuTV;
    @BindView(R.id.srl)
    SummerSwipeRefreshLayout mSRL;
    @BindView(R.id.rv)
    RecyclerView mRV;
    KaraokeListAdapter mAdapter;
    @BindView(R.id.mic_iv)
    ImageView micIV;

    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call.
     */
    List<Karaoke> mList = new ArrayList<>();
    /**
     * Count of items already loaded, used as the start of the next page request; reset to 0 by
     * onRefresh.
     */
    private int offset;

    @BindView(R.id.load_empty_rl)
    View emptyView;
    /**
     * Null or empty selects the all-users feed; otherwise the list shows this user's recordings.
     */
    private String userId;

    public static KaraokeListFragment newInstance() {
        return new KaraokeListFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // newInstance sets no arguments, so a fragment built that way always runs in feed mode.
        if(getArguments() != null) {
            userId = getArguments().getString("userId");
        }

        // Feed mode shows the mic button, and the menu opens the current user's own recordings.
        if (TextUtils.isEmpty(userId)) {
            micIV.setVisibility(View.VISIBLE);
            titleTV.setText("小K歌");
            menuTV.setVisibility(View.VISIBLE);
            menuTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KaraokeMainActivity.startUserSings(getContext(), SummerApplication.getInstance().getCurrentUser());
                }
            });
        } else {
            micIV.setVisibility(View.INVISIBLE);
            // The user's own list gets no menu action.
            if (ToolUtils.isMySelf(userId)) {
                titleTV.setText("我唱的歌");
                menuTV.setVisibility(View.INVISIBLE);
            } else {
                // Another user's list builds the title from the "userName" argument, and its menu
                // opens the karaoke main screen for the viewer.
                titleTV.setText(getArguments().getString("userName") + "唱的歌");
                menuTV.setVisibility(View.VISIBLE);
                menuTV.setText("我要唱");
                menuTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KaraokeMainActivity.startSelf(getContext());
                    }
                });
            }
        }
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRV.setLayoutManager(llm);

        // Refresh header inset is the status bar height converted to dp, plus 45.
        mSRL.setHeaderInsetStart(UnitUtils.px2dip(getContext(), ToolUtils.getStatusBarHeight(getContext())) + 45);
        mSRL.setStyleWhite();
        mSRL.setOnRefreshListener(this);

        // The last argument is true only in feed mode.
        mAdapter = new KaraokeListAdapter(this, mList, mRV, TextUtils.isEmpty(userId));
        // getData reads the current offset, so each load-more request asks for the page right
        // after the loaded items.
        mAdapter.setLoadMoreListener(new KaraokeListAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        mRV.setAdapter(mAdapter);


        toolbarShadow.setVisibility(View.INVISIBLE);

        mRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll distance divided by title bar height, clamped to 0..1; e.g. 75 px
                // scrolled under a 150 px bar gives 0.5 and alpha 127.
                float progress = getScrollYDistance(mRV) / (float) titleBarLL.getHeight();
                if (progress < 0) {
                    progress = 0;
                } else if (progress > 1) {
                    progress = 1;
                }
                // The shadow appears only once the bar is fully opaque.
                if (progress >= 1) {
                    toolbarShadow.setVisibility(View.VISIBLE);
                } else {
                    toolbarShadow.setVisibility(View.INVISIBLE);
                }
                int alpha = (int) (progress * 255);
                titleBarLL.setBackgroundColor(Color.argb(alpha, 254, 196, 58));
            }
        });

        //padding white status bar
        titleBarLL.setPadding(titleBarLL.getPaddingLeft(), titleBarLL.getPaddingTop() + ToolUtils.getStatusBarHeight(getContext()), titleBarLL.getPaddingRight(), titleBarLL.getPaddingBottom());
        // Registration comes after the views are set up and is undone in onDestroy; onRefresh then
        // starts the first load.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    /**
     * 获取滑动距离
     */
    private int getScrollYDistance(RecyclerView recyclerView) {
        // Estimates scroll as the first visible index times that row's height minus its top; e.g.
        // position 3, height 200, top -50 gives 650. This assumes the LinearLayoutManager set in
        // initView.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching the fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(MediaPlayEvent event) {
        // Playback events are passed straight to the adapter so it can update its rows.
        mAdapter.notifyMediaEvent(event);
    }

    public void onEventMainThread(KaraokeEvent event) {
        // TYPE_ADD reloads from offset 0. TYPE_DELETE removes the item locally without a request.
        // Other types are ignored.
        if (event.type == KaraokeEvent.TYPE_ADD) {
            onRefresh();
        } else if(event.type == KaraokeEvent.TYPE_DELETE) {
            deleteItemById(event.karaoke.id);
        }
    }

    /**
     * Linear scan by id that removes only the first match and then redraws the whole adapter; each
     * item needs a non-null id, because equals is called on it.
     */
    private void deleteItemById(String id) {
        if(mList != null && mList.size() > 0) {
            Karaoke toDel = null;
            for (Karaoke k: mList) {
                if(k.id.equals(id)) {
                    toDel = k;
                    break;
                }
            }
            if (mList != null) {
                mList.remove(toDel);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.other_back_iv)
    public void goback() {
        getActivity().finish();
    }

    @OnClick(R.id.mic_iv)
    public void gotoKaraoke() {
        KaraokeLyricsSearchResultActivity.startRandomList(getContext());
    }

    /**
     * Feed mode sends PageReq(offset) and user mode sends IdPageReq(userId, offset). Both stop the
     * refresh spinner either way, and on error the list and offset stay as they were.
     */
    private void getData() {
        if (TextUtils.isEmpty(userId)) {
            new GetAllKaraokeUseCase(new KaraokeRepo()).execute(new PageReq(offset), new UseCase.UseCaseCallback<List<Karaoke>>() {
                @Override
                public void onSuccess(List<Karaoke> response) {
                    mSRL.setRefreshing(false);
                    onDataGeted(response);
                }

                @Override
                public void onError(CodeMessageResp response) {
                    mSRL.setRefreshing(false);
                }
            });
        } else {
            new GetUserKaraokeUseCase(new KaraokeRepo()).execute(new IdPageReq(userId, offset), new UseCase.UseCaseCallback<List<Karaoke>>() {
                @Override
                public void onSuccess(List<Karaoke> response) {
                    mSRL.setRefreshing(false);
                    onDataGeted(response);
                }

                @Override
                public void onError(CodeMessageResp response) {
                    mSRL.setRefreshing(false);
                }
            });
        }
    }

    /**
     * An offset of 0 means this is the first page, so older items are dropped. A page shorter than
     * Const.default_limit, or an empty page, marks the adapter as ended.
     */
    private void onDataGeted(List<Karaoke> list) {
        if (offset == 0) {
            mList.clear();
        }
        if (list == null || list.isEmpty()) {
            mAdapter.setEnd(true);
        } else if (list.size() < Const.default_limit) {
            mAdapter.setEnd(true);
        } else {
            mAdapter.setEnd(false);
        }
        if (list != null) {
            mList.addAll(list);
        }
        // Offset comes from the list size rather than a running sum; e.g. 20 loaded plus 12
        // received gives offset 32.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();

        // The empty view is driven by the merged list, so an empty later page does not hide rows
        // already shown.
        if(mList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting offset first makes onDataGeted clear the old items when the reply arrives.
        offset = 0;
        mSRL.setRefreshing(true);
        getData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_karaoke_list;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        // An external refresh request reloads from the first page.
        onRefresh();
    }
}
