/*
 * Shows one paged, two-column grid of radio stations for the tab given in the "type" argument, and
 * keeps it in step with RadioEvent broadcasts. initView builds the grid, the adapter and the
 * refresh hooks and then calls refresh(). refresh() resets the offset, increments loadGeneration
 * and calls getData(); the adapter's load-more callback calls getData() directly to fetch the next
 * page. Each request callback compares its captured generation with the current one and drops
 * results from before the latest refresh. onDataGeted appends the page, sets offset to the list
 * size, and marks the end when a page is shorter than Const.default_limit.
 */
package cn.galtalor.summer.feature.radio;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.radio.domain.GetAllRadioStationsUseCase;
import cn.galtalor.summer.feature.radio.domain.GetCollectedRadioStationsUseCase;
import cn.galtalor.summer.feature.radio.domain.GetFollowedRadioStationsUseCase;
import cn.galtalor.summer.feature.radio.domain.GetMyRadioStationsUseCase;
import cn.galtalor.summer.feature.radio.domain.RadioRepo;
import cn.galtalor.summer.feature.radio.event.RadioEvent;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RadioListFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener {

  /**
   * One of the RadioMainFragment TAB_ constants; getData sends any value other than follow, mine
   * or collect to the all-stations use case.
   */
  private int type;
  private List<RadioStation> mList;
  /**
   * Number of stations already held in mList, sent as the page offset; zero means the next result
   * replaces the list instead of extending it.
   */
  private int offset;

  SummerSwipeRefreshLayout srl;
  RecyclerView rv;
  TextView createTV;
  View emptyView;

  private RadioListAdapter mAdapter;

  public static RadioListFragment newInstance() {
    return new RadioListFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment stays registered from onCreate to onDestroy, so an event can arrive before
    // initView has built the adapter; this is why the event handler checks mAdapter.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  protected void initView(View mRootView, Bundle savedInstanceState) {
    super.initView(mRootView, savedInstanceState);
    // Requires arguments to be set, as RadioMainFragment does; Bundle.getInt returns 0 (TAB_ALL)
    // when the key is absent.
    type = getArguments().getInt("type");
    // Only the follow tab hides the publish shortcut; every other tab shows it.
    if (type != RadioMainFragment.TAB_FOLLOW) {
      createTV.setVisibility(View.VISIBLE);
      createTV.setText("立即发布我的电台");
      createTV.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          PublishRadioMainActivity.startSelf(getContext());
        }
      });
    } else {
      createTV.setVisibility(View.GONE);
    }
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    rv.setLayoutManager(layoutManager);
    srl.setOnRefreshListener(this);
    mList = new ArrayList<>();
    // The adapter shares mList, so onDataGeted and updateIfNeeded change the list in place and
    // then notify the adapter.
    mAdapter = new RadioListAdapter(this, rv, mList, type);
    rv.setAdapter(mAdapter);
    // Load-more skips refresh(), so it fetches the page at the current offset under the current
    // generation.
    mAdapter.setLoadMoreListener(new RadioListAdapter.LoadMoreListener() {
      @Override
      public void load() {
        getData();
      }
    });
    refresh();
  }


  /**
   * Incremented on each refresh. Example: a load-more request starts under generation 1; the user
   * pulls to refresh, which makes it 2 and resets offset to 0; when the old page arrives its check
   * fails and it is dropped instead of being appended to the fresh list.
   */
  private int loadGeneration;

  private void getData() {
    final int generation = loadGeneration;
    // Only the use case differs between branches; the request page and both callbacks behave the
    // same in all four.
    if (type == RadioMainFragment.TAB_FOLLOW) {
      new GetFollowedRadioStationsUseCase(new RadioRepo())
        .execute(new PageReq(Const.default_limit, offset), new UseCase.UseCaseCallback<List<RadioStation>>() {
          @Override
          public void onSuccess(List<RadioStation> response) {
            // A stale reply returns before touching the spinner, so the newer request's refresh
            // indicator stays on.
            if (generation != loadGeneration) return;
            srl.setRefreshing(false);
            onDataGeted(response);
          }

          @Override
          public void onError(CodeMessageResp errorResp) {
            if (generation != loadGeneration) return;
            srl.setRefreshing(false);
            // On error the end flag is cleared rather than set, so a failed page is not treated as
            // the last one.
            mAdapter.setEnd(false);
            showErrorToast(errorResp.getMessage());
          }
        });
    } else if (type == RadioMainFragment.TAB_MINE) {
      new GetMyRadioStationsUseCase(new RadioRepo())
        .execute(new PageReq(Const.default_limit, offset), new UseCase.UseCaseCallback<List<RadioStation>>() {
          @Override
          public void onSuccess(List<RadioStation> response) {
            if (generation != loadGeneration) return;
            srl.setRefreshing(false);
            onDataGeted(response);
          }

          @Override
          public void onError(CodeMessageResp errorResp) {
            if (generation != loadGeneration) return;
            srl.setRefreshing(false);
            mAdapter.setEnd(false);
            showErrorToast(errorResp.getMessage());
          }
        });
    } else if (type == RadioMainFragment.TAB_COLLECT) {
      new GetCollectedRadioStationsUseCase(new RadioRepo())
        .execute(new PageReq(Const.default_limit, offset), new UseCase.UseCaseCallback<List<RadioStation>>() {
          @Override
          public void onSuccess(List<RadioStation> response) {
            if (generation != loadGeneration) return;
            srl.setRefreshing(false);
            onDataGeted(response);
          }

          @Override
          public void onError(CodeMessageResp errorResp) {
            if (generation != loadGeneration) return;
            srl.setRefreshing(false);
            mAdapter.setEnd(false);
            showErrorToast(errorResp.getMessage());
          }
        });
    } else {
      new GetAllRadioStationsUseCase(new RadioRepo())
        .execute(new PageReq(Const.default_limit, offset), new UseCase.UseCaseCallback<List<RadioStation>>() {
          @Override
          public void onSuccess(List<RadioStation> response) {
            if (generation != loadGeneration) return;
            srl.setRefreshing(false);
            onDataGeted(response);
          }

          @Override
          public void onError(CodeMessageResp errorResp) {
            if (generation != loadGeneration) return;
            srl.setRefreshing(false);
            mAdapter.setEnd(false);
            showErrorToast(errorResp.getMessage());
          }
        });

    }
  }


  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_radio_list;
  }


  @Override
  public void onRefresh() {
    refresh();
  }

  /**
   * Example, supposing the limit were 20: a page of 20 after 20 loaded items keeps load-more open
   * and moves offset to 40, while a page of 7 marks the end and moves it to 27.
   */
  private void onDataGeted(List<RadioStation> response) {
    // The list is cleared only when the new first page arrives, not in refresh(), so old items
    // stay visible while it loads.
    if (offset == 0) {
      mList.clear();
    }
    // A null or empty page ends paging and adds nothing; the list is still cleared above if this
    // was a refresh.
    if (response == null || response.isEmpty()) {
      mAdapter.setEnd(true);
    } else if (response.size() < Const.default_limit) {
      mAdapter.setEnd(true);
    } else {
      mAdapter.setEnd(false);
    }
    if (response != null) {
      mList.addAll(response);
    }
    // Offset comes from the list size rather than a running sum, so the next request starts right
    // after what is shown.
    offset = mList.size();
    mAdapter.notifyDataSetChanged();
    // The empty view follows the final list size, including after a refresh that returned nothing.
    if (mList.size() <= 0) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
    }
  }

  /**
   * Offset and generation must change before getData so the request carries offset 0 and the new
   * generation.
   */
  private void refresh() {
    offset = 0;
    loadGeneration++;
    srl.setRefreshing(true);
    getData();
  }

  /**
   * EventBus calls this on the main thread because of the onEventMainThread naming convention, so
   * it can touch the list and views directly.
   */
  public void onEventMainThread(RadioEvent event) {
    // EVENT_CREATE and EVENT_FAV reload only the matching tabs, EVENT_DELETE removes the item
    // from every tab, EVENT_UNFAV removes it only from the collect tab, and EVENT_UPDATE replaces
    // it in place.
    if (event.type == RadioEvent.EVENT_CREATE && (type == RadioMainFragment.TAB_ALL || type == RadioMainFragment.TAB_MINE)) {
      if (mAdapter != null) {
        refresh();
      }
    } else if (event.type == RadioEvent.EVENT_FAV && type == RadioMainFragment.TAB_COLLECT) {
      if (mAdapter != null) {
        refresh();
      }
    } else if (event.type == RadioEvent.EVENT_DELETE || (event.type == RadioEvent.EVENT_UNFAV && type == RadioMainFragment.TAB_COLLECT)) {
      if (mAdapter != null) {
        mAdapter.deleteItem(event.radioStation);
      }
    } else if (event.type == RadioEvent.EVENT_UPDATE) {
      updateIfNeeded(event.radioStation);
    }
  }

  /**
   * Replaces the station whose id matches the event's station and keeps its position; it does
   * nothing when the list is empty, the station is null, or no id matches.
   */
  private void updateIfNeeded(RadioStation radioStation) {
    if (mList == null || mList.size() <= 0) {
      return;
    }
    if (radioStation == null) {
      return;
    }
    int index = -1;
    for (int i = 0; i < mList.size(); i++) {
      RadioStation f = mList.get(i);
      // The event station's id must not be null, since equals is called on it; list items with a
      // null id simply never match.
      if (radioStation.id.equals(f.id)) {
        index = i;
        break;
      }
    }
    // Only the first match is replaced; for example, a match at index 3 is removed and the new
    // object inserted back at index 3.
    if (index >= 0) {
      mList.remove(index);
      mList.add(index, radioStation);
      mAdapter.notifyDataSetChanged();
    }
  }

}
