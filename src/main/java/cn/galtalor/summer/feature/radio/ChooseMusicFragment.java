/*
 * Lists music for the user to pick and hands the tapped item to the host ChooseMusicActivity.
 * Items load page by page from one of two sources, chosen by the "type" argument. A refresh (the
 * first load, a swipe, a search or refreshData) resets the offset and bumps a generation counter
 * before fetching, while load-more fetches from the current offset. Both paths end in onDataGeted,
 * which replaces or extends the list, sets the adapter's end flag and toggles the empty view.
 * Media play events from EventBus are passed to the adapter between registration in initView and
 * unregistration in onDestroy.
 */
package cn.galtalor.summer.feature.radio;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.radio.domain.GetAllRadioMusicCase;
import cn.galtalor.summer.feature.radio.domain.GetAllVideoMusicCase;
import cn.galtalor.summer.feature.radio.domain.RadioRepo;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.MediaPlayEvent;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChooseMusicFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener,ChooseMusicAdapter.OnItemClickListener {
    @Bind(R.id.rv)
    RecyclerView mRecyclerView;
    @Bind(R.id.emptyView)
    View emptyView;
    @Bind(R.id.sswipe)
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    @Bind(R.id.input)
    EditText inputET;
    @Bind(R.id.search)
    TextView searchTV;
    @Bind(R.id.delete_iv)
    ImageView deleteIV;
    ChooseMusicAdapter mAdapter;
    /**
     * Changed only in onDataGeted: cleared when a first page arrives and appended to for every
     * page.
     */
    List<Music> mList  = new ArrayList<>();
    /**
     * Start index of the next page to request; set to mList.size() after each page and back to 0
     * by onRefresh.
     */
    private int offset;

    /**
     * ChooseMusicActivity.TYPE_RADIO_MUSIC pages through radio music; any other value queries
     * video music with the search text.
     */
    private int type;

    public static ChooseMusicFragment newInstance() {
        return new ChooseMusicFragment();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Read from the fragment arguments, which newInstance does not set, so the creator must
        // supply a Bundle with "type".
        type = getArguments().getInt("type");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter  = new ChooseMusicAdapter(this,mRecyclerView,mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more keeps the current generation, so its page is appended unless a refresh starts
        // before it returns.
        mAdapter.setLoadMoreListener(new ChooseMusicAdapter.LoadMoreListener() {
            @Override
            public void load() {
                getData(offset);
            }
        });
        mSummerSwipeRefreshLayout.setOnRefreshListener(this);
        inputET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field holds text.
                if (TextUtils.isEmpty(s)) {
                    deleteIV.setVisibility(View.INVISIBLE);
                } else {
                    deleteIV.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing text that was there also reloads the list without the search text;
                // clearing an already blank field only resets it.
                if (!TextUtils.isEmpty(inputET.getText().toString().trim())) {
                    inputET.setText("");
                    goSearch();
                }
                inputET.setText("");


            }
        });

        inputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false keeps the
                // editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                return false;
            }
        });
        // The first page is requested as soon as the views are wired.
        onRefresh();
        EventBus.getDefault().register(this);
    }


    /**
     * Hides the keyboard and restarts from the first page; getData reads the search text when it
     * builds the request.
     */
    public void goSearch() {
        KeyboardUtils.hideSoftInput(inputET);
        onRefresh();
    }


    @Override
    protected int getLayoutResId() {
        return  R.layout.fragment_choose_radio_music;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name; the event
     * goes to the adapter unchanged.
     */
    public void onEventMainThread(MediaPlayEvent event) {
        mAdapter.notifyMediaEvent(event);
    }

    /**
     * Handles pages from both sources. An offset of 0 means this is a first page, so the old list
     * is dropped. A page shorter than Const.default_limit, empty or null marks the end. If the
     * limit were 20, a first page of 13 ends loading and leaves offset at 13, while a page of 20
     * leaves loading open.
     */
    public void onDataGeted(List<Music> data) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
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
        offset = mList.size();
        mAdapter.notifyDataSetChanged();
        // The empty view follows the whole list, not just the last page.
        if (mList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Resetting offset makes onDataGeted clear the list when the page arrives, and incrementing
     * loadGeneration makes callbacks from earlier requests drop their results.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        loadGeneration++;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(offset);
    }

    /**
     * Each request remembers this value when it starts and ignores its result if a later refresh
     * has begun, so a slow earlier page cannot land in a new search's list.
     */
    private int loadGeneration;

    private void getData(int offset) {
        final int generation = loadGeneration;
        if (type == ChooseMusicActivity.TYPE_RADIO_MUSIC) {
            // Radio music is paged by limit and offset only; the search text is not sent.
            new GetAllRadioMusicCase(new RadioRepo()).execute(new PageReq(Const.default_limit, offset), new UseCase.UseCaseCallback<List<Music>>() {
                @Override
                public void onSuccess(List<Music> musicList) {
                    if (generation != loadGeneration)
                        return;
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(musicList);
                }

                @Override
                public void onError(CodeMessageResp messageResp) {
                    if (generation != loadGeneration)
                        return;
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    // A failed page clears the end flag, so the list is not marked finished.
                    mAdapter.setEnd(false);
                    showErrorToast(messageResp.getMessage());
                }
            });
        } else {
            // Video music is queried with the trimmed search text and the offset; no limit is
            // passed here.
            new GetAllVideoMusicCase(new CommonRepo()).execute(new IdPageReq(inputET.getText().toString().trim(),offset), new UseCase.UseCaseCallback<List<Music>>() {
                @Override
                public void onSuccess(List<Music> musicList) {
                    if (generation != loadGeneration)
                        return;
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(musicList);
                }

                @Override
                public void onError(CodeMessageResp messageResp) {
                    if (generation != loadGeneration)
                        return;
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEnd(false);
                    showErrorToast(messageResp.getMessage());
                }
            });
        }

    }

    /**
     * The base refresh runs first, then the list restarts from the first page.
     */
    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    /**
     * Casts the host activity to ChooseMusicActivity, so this fragment must be hosted there.
     */
    @Override
    public void onItemChoosed(Music item) {
        ((ChooseMusicActivity)getActivity()).onMusicSelected(item);
    }
}
