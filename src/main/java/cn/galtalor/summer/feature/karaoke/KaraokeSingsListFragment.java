/*
 * Shows one karaoke's song entries as a pull-to-refresh list that pages in more entries as the
 * user scrolls. initView reads the "sort" and "karaoke" arguments, wires the swipe layout and the
 * adapter's load-more callback into getData, registers on EventBus and starts the first load.
 * getData waits for a location first when sort is "nearby" on the first page, then getDataReal
 * sends a page request starting at offset. Replies tagged with an outdated requestGen are dropped,
 * and the rest go to onDataGeted, which fills the shared list and updates the end flag, offset and
 * empty view. Posted edit events change the loaded list in place or reload it.
 */
package cn.galtalor.summer.feature.karaoke;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.LocationManager;
import cn.galtalor.summer.feature.karaoke.domain.GetKaraokeSingsUseCase;
import cn.galtalor.summer.feature.karaoke.domain.KaraokeRepo;
import cn.galtalor.summer.feature.karaoke.event.KaraokeSingEvent;
import cn.galtalor.summer.feature.karaoke.mode.GetKaraokeSingsReq;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSing;
import cn.galtalor.summer.util.MediaPlayEvent;

import com.amap.api.location.AMapLocation;
import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 点歌列表
 */

public class KaraokeSingsListFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener  {
    @BindView(R.id.srl)
    SummerSwipeRefreshLayout mSRL;
    @BindView(R.id.rv)
    RecyclerView mRV;
    @BindView(R.id.load_empty_rl)
    View emptyView;
    KaraokeSingsListAdapter mAdapter;
    /**
     * The adapter is built with this same list, so changes made here plus notifyDataSetChanged are
     * what it shows.
     */
    List<KaraokeSing> mList = new ArrayList<KaraokeSing>();
    /**
     * Count of entries already loaded, used as the next page's start; set to 0 by onRefresh and to
     * mList.size() after each reply.
     */
    private int offset;
    private Karaoke karaoke;

    private String sort;
    /**
     * Request generation: each request captures it and its callbacks do nothing if it has changed
     * since. For example, a load-more sent at 3 is ignored once a refresh makes it 4, so it cannot
     * append to the reloaded list.
     */
    private int requestGen;


    public static KaraokeSingsListFragment newInstance() {
        KaraokeSingsListFragment fragment = new KaraokeSingsListFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_karaoke_sings_list;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        super.initView(v, savedInstanceState);
        // Arguments must be set with a "karaoke" entry before the view is created; getDataReal
        // reads karaoke.id.
        sort = getArguments().getString("sort");
        karaoke = (Karaoke) getArguments().getSerializable("karaoke");

        LinearLayoutManager mLM = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRV.setLayoutManager(mLM);

        mSRL.setStyleWhite();
        mSRL.setOnRefreshListener(this);

        mAdapter = new KaraokeSingsListAdapter(this, mList, mRV, karaoke);
        mAdapter.setLoadMoreListener(new KaraokeSingsListAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData();
            }
        });
        mRV.setAdapter(mAdapter);
        // Paired with unregister in onDestroy; the onEventMainThread methods are the EventBus
        // handlers, delivered on the main thread.
        EventBus.getDefault().register(this);
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(MediaPlayEvent event) {
        mAdapter.notifyMediaEvent(event);
    }

    /**
     * TYPE_ADD reloads from the first page. TYPE_UPDATE copies the new fields onto every item with
     * the same id. TYPE_DELETE removes the first item with that id. Other types are ignored.
     */
    public void onEventMainThread(KaraokeSingEvent event) {
        if (event.type == KaraokeSingEvent.TYPE_ADD) {
            onRefresh();
        } else if(event.type == KaraokeSingEvent.TYPE_DELETE){
            deleteItemById(event.karaokeSing.id);
        }else if(event.type == KaraokeSingEvent.TYPE_UPDATE){
            updateItem(event.karaokeSing);
        }
    }

    /**
     * Stops at the first entry whose id equals the given id; every loaded entry needs a non-null
     * id for equals.
     */
    private void deleteItemById(String id) {
        if (mList != null && mList.size() > 0) {
            KaraokeSing data = null;
            for (KaraokeSing re : mList) {
                if (re.id.equals(id)) {
                    data = re;
                    break;
                }
            }
            if (mList != null) {
                mList.remove(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Unlike delete, does not stop at the first match, and refreshes the whole list even when
     * nothing matched.
     */
    private void updateItem(KaraokeSing data) {
        if (mList != null && mList.size() > 0) {
            for (KaraokeSing re : mList) {
                if (re.id.equals(data.id)) {
                    re.copy(data);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only a "nearby" first page waits for the location callback, and the request goes ahead even
     * when the location is null. Later pages and other sorts request at once. getContext must be
     * an Activity here.
     */
    private void getData() {
        if("nearby".equals(sort) && offset == 0) {
            LocationManager.getInstance().requestLocation((Activity) getContext(), new LocationManager.OnLocationListener() {
                @Override
                public void onLocation(AMapLocation location) {
                    if (location == null) {
                        mSRL.setRefreshing(false);
                    }
                    getDataReal();
                }
            });
        }else{
            getDataReal();
        }
    }
    /**
     * Pages are 20 entries. Coordinates are sent only for "nearby" and come from the current user,
     * which must then be non-null.
     */
    private void getDataReal() {
        GetKaraokeSingsReq req = new GetKaraokeSingsReq();
        req.id = karaoke.id;
        req.limit = 20;
        req.offset = offset;
        req.sort = sort;
        User user = SummerApplication.getInstance().getCurrentUser();
        if("nearby".equals(sort)) {
            req.lat = user.getLat();
            req.lng = user.getLng();
        }

        // Captured now so the callbacks can tell whether a refresh happened while this request was
        // in flight.
        final int gen = requestGen;
        GetKaraokeSingsUseCase useCase = new GetKaraokeSingsUseCase(new KaraokeRepo());
        useCase.execute(req, new UseCase.UseCaseCallback<List<KaraokeSing>>() {
            @Override
            public void onSuccess(List<KaraokeSing> data) {
                if (gen != requestGen) {
                    return;
                }
                mSRL.setRefreshing(false);
                onDataGeted(data);
            }

            @Override
            public void onError(CodeMessageResp resp) {
                if (gen != requestGen) {
                    return;
                }
                mSRL.setRefreshing(false);
            }
        });
    }

    /**
     * A reply to an offset-0 request replaces the list; any other reply appends to it. The adapter
     * is told the list has ended when the reply is null, empty or shorter than
     * Const.default_limit.
     */
    private void onDataGeted(List<KaraokeSing> data) {
        if (offset == 0) {
            mList.clear();
        }
        if (data == null || data.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if (data.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (data != null) {
            mList.addAll(data);
        }
        // Taken from the list size, so with 20 entries shown and 20 more received, the next
        // request starts at 40.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
        // Checked after every reply, so an empty first page shows the empty view and a later
        // non-empty refresh hides it.
        if (mList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // The generation is bumped before offset is reset, so any reply still in flight is
        // discarded rather than mixed into the reload.
        requestGen++;
        offset = 0;
        mSRL.setRefreshing(true);
        getData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }
}
