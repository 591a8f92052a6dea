/*
 * Shows a paged list of background music for a room: type 0 is the full catalogue, which has a
 * keyword search and an upload entry, and any other type is the user's favourites. Rows can be
 * picked, previewed, stopped or favourited. onRefresh sets offset to 0, bumps loadGeneration and
 * calls getData; getData runs the use case for the current type; onDataGeted merges the page into
 * mList, sets the adapter's end flag and moves offset forward. The adapter's load-more calls
 * getData with that offset. A preview downloads the track to a cache file named from the MD5 of
 * its URL, then hands the path to the RTC engine's audio mixing.
 */
package cn.galtalor.summer.feature.room.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.feature.room.adapter.SelectBgmAdapter;
import cn.galtalor.summer.feature.room.domain.CollectBGMCase;
import cn.galtalor.summer.feature.room.domain.GetAllBGMCase;
import cn.galtalor.summer.feature.room.domain.GetCollectBGMCase;
import cn.galtalor.summer.feature.room.domain.RoomModel;
import cn.galtalor.summer.feature.room.entity.CollectReq;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;
import cn.galtalor.summer.util.KeyboardUtils;
import cn.galtalor.summer.util.MD5Util;
import cn.galtalor.summer.util.ToastUtils;

import com.hyphenate.easeui.widget.SummerSwipeRefreshLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.qiniu.pili.droid.shortvideo.video.view.CustomProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间-音乐列表 fragment
 */
public class RoomBgmListFragment extends BaseLoadFragment implements SummerSwipeRefreshLayout.OnRefreshListener, SelectBgmAdapter.OnItemClickListener {
    SummerSwipeRefreshLayout mSummerSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    EditText inputET;
    ImageView deleteIV;
    TextView searchTV;
    TextView tvUpload;
    LinearLayout topBar;
    View emptyView;

    List<Music> mList = new ArrayList<>();
    SelectBgmAdapter mAdapter;
    /**
     * Start index for the next page request; it always equals mList.size() after a page lands, and
     * 0 means the next result replaces the list.
     */
    private int offset;
    /**
     * Bumped on each refresh; success callbacks compare it with the value they captured and drop
     * pages from an older refresh, so a slow earlier response cannot be merged into a newer list.
     */
    private int loadGeneration;

    private int type; // 0 全部 1 收藏
    private CustomProgressDialog mProcessingDialog;

    /**
     * The value is stored under "type", which initView reads; only 1 hides the top bar, while
     * getData fetches the full list only for 0 and favourites for anything else.
     */
    public static RoomBgmListFragment newInstance(int fragmentType) {
        RoomBgmListFragment fragment = new RoomBgmListFragment();
        Bundle extras = new Bundle();
        extras.putInt("type", fragmentType);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Assumes the fragment was built through newInstance; without arguments getArguments() is
        // null and this line throws.
        type = getArguments().getInt("type");
        mProcessingDialog = new CustomProgressDialog(getContext());
        // The favourites query takes no keyword, so the search and upload bar is hidden for it.
        if (type == 1) {
            topBar.setVisibility(View.GONE);
        } else {
            topBar.setVisibility(View.VISIBLE);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SelectBgmAdapter(this, mRecyclerView, mList);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // offset here is whatever onDataGeted last set, so each scroll-triggered load asks for the
        // rows after those already shown.
        mAdapter.setLoadMoreListener(new SelectBgmAdapter.LoadMoreListener() {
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
                // INVISIBLE rather than GONE keeps the input's width steady as the clear icon
                // appears and disappears.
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
                // Re-queries only when the box held non-blank text; the text is cleared before the
                // request is issued.
                boolean hadKeyword = !TextUtils.isEmpty(inputET.getText().toString().trim());
                inputET.setText("");
                if (hadKeyword){
                    goSearch();
                }
            }
        });

        inputET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false leaves any
                // further handling of the action to the system.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goSearch();
                }
                return false;
            }
        });

        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UploadRoomBGMActivity.start(getActivity());
            }
        });

        // 刷新数据
        onRefresh();
    }

    /**
     * Hiding the keyboard first, then refreshing from offset 0; getData reads the trimmed keyword
     * from inputET itself, so the term is applied only for type 0.
     */
    public void goSearch() {
        KeyboardUtils.hideSoftInput(inputET);
        onRefresh();
    }

    /**
     * The end flag follows page size: if Const.default_limit were 20, a page of 20 keeps load-more
     * open, while a page of 7, an empty page or null marks the end.
     */
    public void onDataGeted(List<Music> list) {
        mSummerSwipeRefreshLayout.setRefreshing(false);
        // offset is still 0 only for the first page after a refresh, because it is updated further
        // down; later pages are appended.
        if (offset == 0) {
            mList.clear();
        }
        if (list == null || list.isEmpty()) {
            mAdapter.setEnd(true);
        } else {
            if (list.size() < Const.default_limit) {
                mAdapter.setEnd(true);
            } else {
                mAdapter.setEnd(false);
            }
        }
        if (list != null) {
            mList.addAll(list);
        }
        // For example, two full pages of 20 give offset 40 for the next request.
        offset = mList.size();
        mAdapter.notifyDataSetChanged();

        // The empty view depends on the whole list, not the last page, so an empty later page
        // leaves earlier rows showing.
        if (mList.size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Both resets must precede getData: the new request captures the bumped generation, and
        // every request still in flight now fails its check.
        offset = 0;
        loadGeneration++;
        mSummerSwipeRefreshLayout.setRefreshing(true);
        getData(offset);
    }

    private void getData(int offset) {
        // Captured per request so the anonymous callbacks below can tell whether a newer refresh
        // has started since.
        final int generation = loadGeneration;
        if (type == 0) {
            new GetAllBGMCase(new RoomModel()).execute(new IdPageReq(inputET.getText().toString().trim(), offset), new UseCase.UseCaseCallback<List<Music>>() {
                @Override
                public void onSuccess(List<Music> respMusicList) {
                    // A stale page is discarded without touching the spinner, because the newer
                    // refresh owns it.
                    if (generation != loadGeneration) {
                        return;
                    }
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(respMusicList);
                }

                @Override
                public void onError(CodeMessageResp codeMessage) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(codeMessage.getMessage());
                }
            });
        } else {
            //获取收藏列表;
            new GetCollectBGMCase(new RoomModel()).execute(new IdPageReq(offset), new UseCase.UseCaseCallback<List<Music>>() {
                @Override
                public void onSuccess(List<Music> respMusicList) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    onDataGeted(respMusicList);
                }

                @Override
                public void onError(CodeMessageResp codeMessage) {
                    mSummerSwipeRefreshLayout.setRefreshing(false);
                    showErrorToast(codeMessage.getMessage());
                }
            });
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bgm_list;
    }

    @Override
    public boolean hasEmptyView() {
        return true;
    }

    @Override
    public void refreshData() {
        super.refreshData();
        onRefresh();
    }

    /**
     * Casts the host to RoomBGMListActivity; hosting this fragment in any other activity makes a
     * pick throw ClassCastException.
     */
    @Override
    public void onItemChoosed(Music music) {
        ((RoomBGMListActivity) getActivity()).onMusicSelected(music);
    }

    /**
     * Previews go through the download cache, so a track already on disk plays without a network
     * call.
     */
    @Override
    public void onItemPlay(Music music) {
        downloadFileIfNeeded(music);
    }

    /**
     * Stops the engine's mixing directly; the adapter's play marker is not reset here.
     */
    @Override
    public void onItemStop() {
        RTCManager.ins().getRtcEngine().stopAudioMixing();
    }

    @Override
    public void onItemCollect(int position, Music music) {

        // The request carries the favourite state as it was before the tap; the flag is flipped
        // only when the call succeeds, so a failed call leaves the row unchanged.
        new CollectBGMCase(new RoomModel()).execute(new CollectReq(music.id, music.is_favorite), new UseCase.UseCaseCallback<Music>() {
            @Override
            public void onSuccess(Music respMusic) {
                // The local flag is toggled instead of being taken from respMusic, on the tapped
                // item itself.
                music.is_favorite = !music.is_favorite;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp codeMessage) {
                showErrorToast(codeMessage.getMessage());
            }
        });
    }

    // 下载音乐
    private void downloadFileIfNeeded(Music music) {
        String localMusicDir = SDCardUtil.getAudioMixMusicDir();
        // The file name depends only on the URL, so every row with the same URL shares one cached
        // file.
        final String localMusicPath = localMusicDir + MD5Util.getMD5Str(music.url);
        File file = new File(localMusicPath);
        if (file.exists()) {
            playBGM(localMusicPath, music);
            return;
        }

        FileDownloader.getImpl().create(music.url)
                .setPath(localMusicPath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The progress dialog is shown at 0% when the task is queued and stays up
                        // until full progress, completion or error.
                        mProcessingDialog.setProgress(0);
                        mProcessingDialog.show();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // For example, 512 of 2048 bytes gives 0.25, shown as 25.
                        float percent = (float) soFarBytes / totalBytes;
                        mProcessingDialog.setProgress((int) (percent * 100));
                        if (1.f == percent) {

                            mProcessingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        SLog.d("download completed!!!");
                        mProcessingDialog.dismiss();
                        // localPath is recorded before the activity check, so a download that
                        // finishes after the fragment is detached still keeps its path, but
                        // playback is skipped because playBGM needs the host activity.
                        music.localPath = task.getPath();
                        if (getActivity() == null) {
                            return;
                        }
                        playBGM(music.localPath, music);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the dialog is dismissed and a toast is shown; no playback is
                        // attempted.
                        mProcessingDialog.dismiss();
                        SLog.d("download error:" + e.getMessage());
                        ToastUtils.show("配乐下载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

    /**
     * Clearing RTCManager's current music marks this as a preview rather than an added track,
     * which lets clearState stop it later; the bottom layout of the host activity is hidden before
     * mixing starts.
     */
    private void playBGM(String filePath, Music music) {
        RTCManager.ins().setCurrentMusic(null);
        ((RoomBGMListActivity) getActivity()).hideBottomLayout();
        RTCManager.ins().getRtcEngine().startAudioMixing(filePath, true, false, -1);
    }

    /**
     * 停止播放
     */
    public void clearState() {
        // 当配音已添加的时候就不能把当前配音停掉，发现配音添加与显示双方状态不一致时要清除；
        if (mAdapter != null) {
            // Stops only when no track is set as current and the adapter still marks a row as
            // playing, which brings the two back into agreement.
            if (RTCManager.ins().getCurrentMusic() == null) {
                if (mAdapter.getCurrentPlay() > -1) {
                    RTCManager.ins().getRtcEngine().stopAudioMixing();
                    mAdapter.setCurrentPlay(-1);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
