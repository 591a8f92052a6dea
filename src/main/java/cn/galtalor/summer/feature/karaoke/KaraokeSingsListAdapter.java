/*
 * Shows the sings of one karaoke song as rows in a RecyclerView, with one extra footer row at the
 * end that shows a spinner, an end message or a retry message. The constructor adds a scroll
 * listener to the given list that asks the LoadMoreListener for the next page near the bottom. The
 * owner then calls setEnd once the page arrives, which clears the loading flag. Each row's buttons
 * lead to reporting, deleting, voting or opening the singer's other sings. Delete and vote call a
 * use case, change the list or the item on success and post a KaraokeSingEvent. The constructor
 * stores the caller's list itself, so a delete here removes the sing from the owner's list too.
 */
package cn.galtalor.summer.feature.karaoke;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.common.domain.PostCommonReportsUseCase;
import cn.galtalor.summer.common.model.req.CommonReportsReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.feature.karaoke.domain.DeleteKaraokeSingUseCase;
import cn.galtalor.summer.feature.karaoke.domain.KaraokeRepo;
import cn.galtalor.summer.feature.karaoke.domain.VoteKaraokeSingUseCase;
import cn.galtalor.summer.feature.karaoke.event.KaraokeSingEvent;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.feature.karaoke.mode.KaraokeSing;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToolUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class KaraokeSingsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows map to this list by position, and deletes remove from it directly.
     */
    private List<KaraokeSing> mList;
    private BaseLoadFragment fm;
    /**
     * isLoading blocks repeat load requests between a trigger and the next setEnd call, and isEnd
     * stops requests until setEnd(false) is called.
     */
    private boolean isLoading = false, isEnd = false;
    /**
     * This is how many positions past the last visible one may remain when a load starts; see the
     * check in onScrolled.
     */
    private int threshhold = 5;

    LoadMoreListener loadMoreListener;
    private RecyclerView mRecyclerView;
    /**
     * These are the view types: every position but the last is a sing row, and the last is the
     * footer.
     */
    private static final int item_type_item = 0;
    private static final int item_type_prog = 1;
    /**
     * The song whose sings are listed. Its id and name go into the statistics logs for vote and
     * more-sings taps.
     */
    private Karaoke karaoke;
    private Resources mResources;

    /**
     * The RecyclerView must already have a LinearLayoutManager, because it is cast here and read
     * on every scroll.
     */
    public KaraokeSingsListAdapter(BaseLoadFragment fm, List<KaraokeSing> list, RecyclerView recyclerView, Karaoke karaoke){
        this.mList = list;
        this.fm = fm;
        this.karaoke = karaoke;
        this.mRecyclerView = recyclerView;
        mResources = fm.getResources();
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // A load starts only once the list holds at least Const.default_limit rows and the
                // last visible position is within threshhold of the end. The count includes the
                // footer. For example, with 21 rows the check passes once position 16 is visible,
                // since 21 <= 16 + 5.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // The flag is set before calling out, so later scroll events in the same
                    // gesture do not ask again; only setEnd clears it.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case item_type_item:
                viewHolder = new ItemHolder(layoutInflater.inflate(R.layout.item_karaoke_sings_list_item, parent, false));
                break;
            case item_type_prog:
                viewHolder = new ProgHolder(layoutInflater.inflate(R.layout.recycler_view_prog_view, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            final KaraokeSing item = mList.get(position);

            // Listeners are set again on every bind, because holders are reused for other
            // positions and each listener captures this bind's item.
            holder.itemView.findViewById(R.id.report_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For the user's own sing, no reason listener is passed and the own-sing flag
                    // is true. For other users' sings, a chosen reason goes to onItemReport and
                    // shielding goes to FragmentUtils.shieldUser. In both cases, onDelete opens
                    // the delete confirmation.
                    ReportUtil reportUtil = new ReportUtil(
                            ToolUtils.isMySelf(item.user.getId()) ? null : new ReportUtil.OnReportReasonSelectListener() {
                                @Override
                                public void onSelected(String code, String reportReason) {
                                    onItemReport(code, reportReason);
                                }

                                @Override
                                public void onShield() {
                                    FragmentUtils.shieldUser(fm, item.user.getId());
                                }
                            }, true, new ReportUtil.OnOptionSelectListener() {
                        @Override
                        public void onFavOrUnfav() {

                        }

                        @Override
                        public void onDelete() {
                            showDeleteDialog(item);
                        }
                    }, ToolUtils.isMySelf(item.user.getId()), false, false
                    );
                    reportUtil.report(fm, item.id);
                }
            });

            // The avatar loads only when a URL is present, with the imageView2 query for width and
            // height 150 appended.
            if(!TextUtils.isEmpty(item.user.getAvatar())) {
                ImageUtils.load(context, itemHolder.avatar_iv, Uri.parse(item.user.getAvatar() + "?imageView2/1/w/150/h/150"));
            }

            itemHolder.avatar_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(v.getContext(), item.user.getId(), "小k歌", "small_k_song");
                }
            });
            itemHolder.nicknameTV.setText(item.user.getNickname());
            itemHolder.schoolTV.setText(item.user.getSchoolName());
            itemHolder.dateTV.setText(DateUtils.getDisplayTime(item.created_at));
            // Rows without an audio URL hide the whole player container, not just the bar.
            if(!TextUtils.isEmpty(item.url)) {
                itemHolder.audioPlayerContainer.setVisibility(View.VISIBLE);
                itemHolder.audioPlayerBar.setAudioUrl(item.url, item.user.getAvatar(), item);
            } else {
                itemHolder.audioPlayerContainer.setVisibility(View.GONE);
            }


            itemHolder.likeCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on an already voted row do nothing. The statistics event is logged as
                    // soon as the vote request starts, before it succeeds or fails.
                    if(!item.voted) {
                        onItemVote(item);
                        HashMap<String,String> params = new HashMap<>();
                        params.put("user_id", item.user.getId());
                        params.put("sing_id", item.id);
                        params.put("song_id", karaoke.id);
                        params.put("song_name", karaoke.name);
                        ThrdStatisticsAPI.submitLog("ev_small_k_song_pleasant_to_hear", params);
                    }
                }
            });
            // Voted rows show the label with the count, the plain icon and orange text. Other rows
            // show only the count, with the icon tinted a translucent black and gray text.
            if(item.voted) {
                itemHolder.likeCntTV.setText("好听  " + item.votes_count);
                Drawable drawable = mResources.getDrawable(R.drawable.liked_icon);
                itemHolder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                itemHolder.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
            } else {
                Drawable drawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
                itemHolder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                itemHolder.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
                itemHolder.likeCntTV.setText("" + item.votes_count);
            }
            itemHolder.moreKaraokeTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KaraokeMainActivity.startUserSings(v.getContext(), item.user);
                    HashMap<String,String> params = new HashMap<>();
                    params.put("user_id", item.user.getId());
                    params.put("sing_id", item.id);
                    params.put("song_id", karaoke.id);
                    params.put("song_name", karaoke.name);
                    ThrdStatisticsAPI.submitLog("ev_small_k_song_more_sings_by_ta", params);
                }
            });
            return;
        }

        if(holder instanceof ProgHolder) {
            // loadError is checked first, so while it is true the footer shows the retry text
            // instead of the spinner or the end message.
            if(loadError){
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.VISIBLE);
                progHolder.pb.setVisibility(View.GONE);
                progHolder.tv.setText("网络有点慢哦~请重试");
                return;
            }
            // getItemCount includes the footer, so fewer than 19 sings count as the end even when
            // isEnd is false; for example, 10 sings give 11 rows, which is below 20. With a null
            // or empty list the end text is hidden too, leaving a blank footer.
            if (isEnd || getItemCount() < 20) {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.pb.setVisibility(View.GONE);
                progHolder.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                if(mList == null || mList.size() <= 0) {
                    progHolder.tv.setVisibility(View.GONE);
                } else {
                    progHolder.tv.setVisibility(View.VISIBLE);
                }
            } else {
                // Otherwise more pages may follow, so the footer shows an indeterminate spinner.
                ProgHolder progHolder = (ProgHolder) holder;

                progHolder.tv.setVisibility(View.GONE);
                progHolder.pb.setVisibility(View.VISIBLE);
                progHolder.pb.setIndeterminate(true);
            }
        }
    }

    /**
     * Passes a playback event to the audio bar of each sing row now attached to the RecyclerView.
     * Rows that are not attached do not receive it.
     */
    public void notifyMediaEvent(MediaPlayEvent event) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if(viewHolder instanceof ItemHolder) {
                ((ItemHolder)viewHolder).audioPlayerBar.notifyState(event);
            }
        }
    }

    /**
     * Asks for confirmation before a delete. Only the positive button calls onItemDelete, and both
     * buttons dismiss the dialog.
     */
    private void showDeleteDialog(final KaraokeSing karaoke) {
        new AlertDialog.Builder(fm.getContext())
                .setMessage("确定删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onItemDelete(karaoke);
                dialog.dismiss();
            }
        })
        .create()
                .show();
    }

    @Override
    public int getItemCount() {
        // There is one row per sing plus the footer, so a null list still gives the footer alone.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so sing rows run from 0 to size - 1.
        if (position == getItemCount() - 1) {
            return item_type_prog;
        }
        return item_type_item;
    }

    /**
     * The owner calls this after a page load finishes. It clears isLoading so the scroll listener
     * may trigger again, and with end true it stops all later triggers.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * The owner implements this to fetch the next page. Until setEnd is called afterwards,
     * isLoading stays true and no later load is requested.
     */
    public interface LoadMoreListener {
        void load();
    }

    /**
     * Posts a report with type small_karaoke_sing, the chosen code and the reason. A loading
     * dialog covers the request and is hidden on both success and error.
     */
    private void onItemReport(String selected, String more) {
        fm.showLoadingDialog();
        new PostCommonReportsUseCase(new CommonRepo()).execute(new CommonReportsReq("small_karaoke_sing", selected, more), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                fm.hideLoadingDialog();
                Toast.makeText(fm.getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp errCode) {
                fm.hideLoadingDialog();
                fm.showErrorToast(errCode.getMessage());
            }
        });
    }

    /**
     * On success the sing is removed from the shared list by object equality, and other screens
     * are told through a TYPE_DELETE event. On error the list is left as it was.
     */
    private void onItemDelete(final KaraokeSing karaoke) {
        fm.showLoadingDialog();
        new DeleteKaraokeSingUseCase(new KaraokeRepo()).execute(new IdReq(karaoke.id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                fm.hideLoadingDialog();
                Toast.makeText(fm.getContext(), "已删除", Toast.LENGTH_SHORT).show();
                mList.remove(karaoke);
                // A full refresh also rebinds the footer, whose text depends on the new row count.
                notifyDataSetChanged();
                EventBus.getDefault().post(new KaraokeSingEvent(KaraokeSingEvent.TYPE_DELETE, karaoke));
            }

            @Override
            public void onError(CodeMessageResp errCode) {
                fm.hideLoadingDialog();
                fm.showErrorToast(errCode.getMessage());
            }
        });
    }

    /**
     * The item is marked voted and its count raised only after success, so a failed vote leaves
     * the row tappable. A TYPE_UPDATE event tells other screens about the change.
     */
    private void onItemVote(final KaraokeSing karaoke) {
        fm.showLoadingDialog();
        new VoteKaraokeSingUseCase(new KaraokeRepo()).execute(new IdReq(karaoke.id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                fm.hideLoadingDialog();
                karaoke.voted = true;
                karaoke.votes_count++;
                // Rebinding every visible row switches this one to the voted look, and its tap
                // handler then ignores further taps.
                notifyDataSetChanged();
                EventBus.getDefault().post(new KaraokeSingEvent(KaraokeSingEvent.TYPE_UPDATE, karaoke));
            }

            @Override
            public void onError(CodeMessageResp errCode) {
                fm.hideLoadingDialog();
                fm.showErrorToast(errCode.getMessage());
            }
        });
    }

    private boolean loadError = false;

    /**
     * Holds the views of one sing row. ButterKnife.bind fills the annotated fields from the row
     * layout, and the binding class assigns these package-visible fields directly.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.has_singer_ll)
        View hasSingerLL;
        @BindView(R.id.avatar_iv)
        ImageView avatar_iv;
        @BindView(R.id.nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.school_tv)
        TextView schoolTV;
        @BindView(R.id.date_tv)
        TextView dateTV;
        @BindView(R.id.audio_player_bar_container)
        View audioPlayerContainer;
        @BindView(R.id.audio_player_bar)
        AudioPlayerBar audioPlayerBar;
        @BindView(R.id.like_cnt_tv)
        TextView likeCntTV;
        @BindView(R.id.more_karaoke_tv)
        TextView moreKaraokeTV;
        @BindView(R.id.report_iv)
        ImageView reportIV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the footer's spinner and text line, which onBindViewHolder shows or hides. The view
     * field keeps the footer's root view.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;

        public ProgHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
