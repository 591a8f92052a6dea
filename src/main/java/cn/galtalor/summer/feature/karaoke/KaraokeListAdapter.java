/*
 * Shows songs in a RecyclerView as a header row, one row per song and a footer row, and asks a
 * listener for more songs as the user scrolls near the bottom. A song row shows lyrics and title.
 * When someone has sung the song, it also shows that singer's details, a player bar, a vote button
 * and a report menu. Votes, deletes and reports go through use cases, and votes and deletes
 * refresh the list on success. The scroll listener and setEnd share the paging state: a scroll
 * sets isLoading and calls load, and the caller must call setEnd after each load to allow the next
 * one. mList is held by reference, so the caller adds songs to it and notifies the adapter.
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
import android.widget.LinearLayout;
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
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.FragmentUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Positions map as follows: 0 is the header, 1 to size are songs at mList index position - 1, and
 * size + 1 is the footer.
 */
public class KaraokeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Resources mResources;
    /**
     * Set by the scroll listener when it requests a page and cleared only by setEnd. While it is
     * true, no further load is requested.
     */
    private boolean isLoading = false;
    /**
     * Once true, scrolling no longer requests pages and the footer shows the end text.
     */
    private boolean isEnd = false;
    /**
     * Number of rows from the end at which loading starts.
     */
    private int threshhold = 5;
    private List<Karaoke> mList;
    private BaseLoadFragment fm;
    LoadMoreListener loadMoreListener;
    private RecyclerView mRecyclerView;
    /**
     * When true, the footer shows the retry text, which takes precedence over the end and spinner
     * states.
     */
    private boolean loadError = false;
    private static final int item_type_item = 0;
    private static final int item_type_prog = 1;
    private static final int item_type_header = 2;
    /**
     * Controls both whether the header image is visible and which tag is passed when the record
     * screen opens.
     */
    private boolean showHeader = true;

    /**
     * The RecyclerView must already have a LinearLayoutManager set, because it is cast here and
     * used on every scroll. The scroll listener is registered once, during construction.
     */
    public KaraokeListAdapter(final BaseLoadFragment fm, List<Karaoke> list, RecyclerView recyclerView, boolean showHeader) {
        this.mList = list;
        this.fm = fm;
        this.mRecyclerView = recyclerView;
        this.mResources = fm.getResources();
        this.showHeader = showHeader;

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The count includes the header and footer rows, so it is two more than the number
                // of songs.
                int cnt = linearLayoutManager.getItemCount();
                int last = linearLayoutManager.findLastVisibleItemPosition();
                // Loading starts only when the list holds at least one default page, so a short
                // first page never triggers paging. With threshhold 5, 30 rows and a last visible
                // position of 25 give 30 <= 30, which fires.
                if (!isEnd && !isLoading && cnt >= Const.default_limit && cnt <= last + threshhold) {
                    // Set before the listener is called, so further scroll events in the same
                    // gesture do not request the same page again. It stays set even when no
                    // listener is registered.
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
        // getItemViewType only produces the three constants handled here, so the null default is
        // not reached from it.
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_item:
                // Inflated against the parent but not attached, so the row gets the RecyclerView's
                // layout params without being added twice.
                View itemView = inflater.inflate(R.layout.item_karaoke_list_item, parent, false);
                holder = new ItemHolder(itemView);
                break;
            case item_type_prog:
                View progressView = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                holder = new ProgHolder(progressView);
                break;
            case item_type_header:
                View headerView = inflater.inflate(R.layout.item_karaoke_list_header, parent, false);
                holder = new HeaderHolder(headerView);
                break;
            default:
                holder = null;
        }

        return holder;
    }

    /**
     * Every visibility and listener is set again on each call because holders are recycled across
     * positions. Each show has a matching hide in the opposite branch so no state carries over
     * from an earlier song.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context ctx = holder.itemView.getContext();
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // position 0 is the header row
            final Karaoke item = mList.get(position - 1);
            // Listeners capture this bind's song. Setting them on every bind replaces the listener
            // left from the holder's previous song.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KaraokeDetailActivity.startSelf(v.getContext(), item, 0);
                }
            });
            itemHolder.letMeSingTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag depends only on showHeader, and both sing buttons pass the same one.
                    KaraokeRecordActivity.startSelf(v.getContext(), item, showHeader ? "small_k_song_list_home" : "small_k_song_ta_sings");
                }
            });
            itemHolder.singTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KaraokeRecordActivity.startSelf(v.getContext(), item, showHeader ? "small_k_song_list_home" : "small_k_song_ta_sings");

                }
            });
            holder.itemView.findViewById(R.id.report_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reason listener is null when the top sing belongs to the current user,
                    // and the same isMySelf result is passed as a later flag. The report call
                    // receives the top sing's id.
                    new ReportUtil(ToolUtils.isMySelf(item.top_sing.user.getId()) ? null : new ReportUtil.OnReportReasonSelectListener() {
                        @Override
                        public void onSelected(String type, String reason) {
                            // Runs the report request, with a loading dialog shown until it
                            // answers.
                            KaraokeListAdapter.this.onItemReport(type, reason);

                        }

                        @Override
                        public void onShield() {
                            // Shields the top singer's user id through the fragment.
                            FragmentUtils.shieldUser(fm, item.top_sing.user.getId());
                        }
                    },
                            true,
                            new ReportUtil.OnOptionSelectListener() {
                        @Override
                        public void onFavOrUnfav() {

                        }

                        @Override
                        public void onDelete() {
                            // Deletion asks for confirmation first. The request is sent only from
                            // the dialog's confirm button.
                            showDeleteDialog(item);
                        }
                    }, ToolUtils.isMySelf(item.top_sing.user.getId()), false, false).report(fm, item.top_sing.id);
                }
            });

            // Each lyric line is hidden when null or empty, so a song with one lyric shows a
            // single line.
            if (!TextUtils.isEmpty(item.lyric_one)) {
                itemHolder.lyricOneTV.setVisibility(View.VISIBLE);
                itemHolder.lyricOneTV.setText(item.lyric_one);
            } else {
                itemHolder.lyricOneTV.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.lyric_two)) {
                itemHolder.lyricTwoTV.setVisibility(View.VISIBLE);
                itemHolder.lyricTwoTV.setText(item.lyric_two);
            } else {
                itemHolder.lyricTwoTV.setVisibility(View.GONE);
            }
            // Song name and singer are joined with two spaces.
            itemHolder.nameAndSingerTV.setText(ToolUtils.getSongName(item.name) + "  " + item.singer);
            // The singer block needs a positive sing count and a top sing with a user. If any of
            // these is missing, the else branch shows the sing button instead.
            if (item.sings_count > 0 && item.top_sing != null && item.top_sing.user != null) {
                itemHolder.hasSingerLL.setVisibility(View.VISIBLE);
                itemHolder.letMeSingTV.setVisibility(View.GONE);
                itemHolder.singCountTV.setVisibility(View.VISIBLE);
                itemHolder.singCountTV.setText(item.sings_count + "人唱过");
                // An avatar is loaded only when one is set, with a fixed image query appended to
                // its URL.
                if (!TextUtils.isEmpty(item.top_sing.user.getAvatar())) {
                    ImageUtils.load(ctx, itemHolder.avatar_iv, Uri.parse(item.top_sing.user.getAvatar() + "?imageView2/1/w/150/h/150"));
                }
                itemHolder.nicknameTV.setText(item.top_sing.user.getNickname());
                itemHolder.schoolTV.setText(item.top_sing.user.getSchoolName());
                itemHolder.dateTV.setText(DateUtils.getDisplayTime(item.top_sing.created_at));
                // The player is shown only when the top sing has an audio URL. The bar receives
                // the URL, the singer's avatar and the song.
                if (!TextUtils.isEmpty(item.top_sing.url)) {
                    itemHolder.audioPlayerContainer.setVisibility(View.VISIBLE);
                    itemHolder.audioPlayerBar.setAudioUrl(item.top_sing.url, item.top_sing.user.getAvatar(), item);
                } else {
                    itemHolder.audioPlayerContainer.setVisibility(View.GONE);
                }
                itemHolder.likeCntTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A vote is sent only while voted is false. The analytics event is sent
                        // right after the request starts, not after it succeeds.
                        if (!item.top_sing.voted) {
                            onItemVote(item);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("user_id", item.top_sing.user.getId());
                            map.put("sing_id", item.top_sing.id);
                            map.put("song_id", item.id);
                            map.put("song_name", item.name);
                            ThrdStatisticsAPI.submitLog("ev_small_k_song_pleasant_to_hear", map);
                        }
                    }
                });
                // A voted sing shows orange text with the plain icon and a label. Other sings show
                // a gray count with the icon tinted translucent black.
                if (item.top_sing.voted) {
                    itemHolder.likeCntTV.setText("好听  " + item.top_sing.votes_count);
                    Drawable drawable = mResources.getDrawable(R.drawable.liked_icon);
                    itemHolder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    itemHolder.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
                } else {
                    TintedBitmapDrawable drawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
                    itemHolder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    itemHolder.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
                    // Adding an empty string turns the int count into text.
                    itemHolder.likeCntTV.setText(item.top_sing.votes_count + "");
                }
                itemHolder.moreKaraokeTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this singer's list of sings and logs the same four fields as the
                        // vote event.
                        KaraokeMainActivity.startUserSings(v.getContext(), item.top_sing.user);
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_id", item.top_sing.user.getId());
                        map.put("sing_id", item.top_sing.id);
                        map.put("song_id", item.id);
                        map.put("song_name", item.name);
                        ThrdStatisticsAPI.submitLog("ev_small_k_song_more_sings_by_ta", map);
                    }
                });
            } else {
                // The count is set INVISIBLE rather than GONE, so it still takes its layout space.
                itemHolder.hasSingerLL.setVisibility(View.GONE);
                itemHolder.letMeSingTV.setVisibility(View.VISIBLE);
                itemHolder.singCountTV.setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof ProgHolder) {
            // The footer state is chosen in order: error text, then end text, then spinner. For
            // example, 5 songs give a count of 7, which is below 20, so the end text shows even
            // while isEnd is false.
            if (loadError) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).tv.setText("网络有点慢哦~请重试");
            } else if (isEnd || getItemCount() < 20) {
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                // The end text is hidden when the list is null or empty, so an empty list shows no
                // footer text.
                if (mList != null &&
                        mList.size() > 0
                        ) {
                    ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                } else {
                    ((ProgHolder) holder).tv.setVisibility(View.GONE);

                }
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }
        } else if (holder instanceof HeaderHolder) {
            // The header row is always present. When showHeader is false only its image is hidden,
            // so the row keeps the padding set in HeaderHolder.
            if (showHeader) {
                ((HeaderHolder) holder).content.setVisibility(View.VISIBLE);
            } else {
                ((HeaderHolder) holder).content.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Forwards a playback event to the player bar of each song row currently attached to the
     * RecyclerView. Rows that are not attached receive no event.
     */
    public void notifyMediaEvent(MediaPlayEvent mediaPlayEvent) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).audioPlayerBar.notifyState(mediaPlayEvent);
            }
        }
    }

    /**
     * The dialog is built on the fragment's context, and only the positive button deletes.
     */
    private void showDeleteDialog(final Karaoke karaoke) {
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
                        KaraokeListAdapter.this.onItemDelete(karaoke);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    @Override
    public int getItemCount() {
        // header and footer rows are always present
        if (mList == null) {
            // A null list still yields the header and footer rows.
            return 2;
        } else {
            // For example, 10 songs give 12 rows.
            return mList.size() + 2;

        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a null or empty list the count is 2, so position 1 is the footer and no song row is
        // created.
        if (position == 0) {
            return item_type_header;
        } else if (position == getItemCount() - 1) {
            return item_type_prog;
        } else {
            return item_type_item;
        }
    }

    /**
     * isLoading is cleared only by setEnd, so each load must be followed by a setEnd call or no
     * further page is requested.
     */
    public interface LoadMoreListener {
        void load();
    }

    /**
     * Ends one page load: clears isLoading and records whether more pages exist, and passing false
     * lets the next scroll load again. It does not refresh rows, so the footer shows the new state
     * only after the caller notifies the adapter.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Shows a loading dialog that both callbacks hide, then posts a report under the small karaoke
     * sing category with the chosen type and reason.
     */
    private void onItemReport(String type, String reason) {
        fm.showLoadingDialog();
        PostCommonReportsUseCase useCase = new PostCommonReportsUseCase(new CommonRepo());
        useCase.execute(new CommonReportsReq("small_karaoke_sing", type, reason), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                fm.hideLoadingDialog();
                Toast.makeText(fm.getContext(), "举报成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                fm.hideLoadingDialog();
                fm.showErrorToast(resp.getMessage());
            }
        });
    }

    /**
     * Sends the top sing's id for deletion. On success the song loses its top sing and one from
     * its count, so a count of 1 becomes 0. The full refresh then rebinds the row through the
     * no-singer branch.
     */
    private void onItemDelete(final Karaoke karaoke) {
        fm.showLoadingDialog();
        new DeleteKaraokeSingUseCase(new KaraokeRepo()).execute(new IdReq(karaoke.top_sing.id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                fm.hideLoadingDialog();
                Toast.makeText(fm.getContext(), "已删除", Toast.LENGTH_SHORT).show();
                karaoke.top_sing = null;
                karaoke.sings_count--;
                notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                fm.hideLoadingDialog();
                fm.showErrorToast(resp.getMessage());
            }
        });
    }

    /**
     * Votes for the top sing. On success the vote flag and count change locally, so 4 votes become
     * 5 and the row switches to the voted style without reloading the list.
     */
    private void onItemVote(final Karaoke karaoke) {
        fm.showLoadingDialog();
        new VoteKaraokeSingUseCase(new KaraokeRepo()).execute(new IdReq(karaoke.top_sing.id), new UseCase.UseCaseCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                fm.hideLoadingDialog();
                karaoke.top_sing.voted = true;
                karaoke.top_sing.votes_count++;
                notifyDataSetChanged();
            }

            @Override
            public void onError(CodeMessageResp resp) {
                fm.hideLoadingDialog();
                fm.showErrorToast(resp.getMessage());
            }
        });
    }

    /**
     * Footer holder, with a spinner for loading and a text for the end and error states.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
        /**
         * Holds the same view as itemView.
         */
        View view;

        public ProgHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The header image fills the screen width minus 20 dp, and the row is padded so it sits below
     * the status bar.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        ImageView content;
        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // An empty click listener makes the row clickable, so taps on it are consumed.
            itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // consume
                }
            });
            // The cast requires the image's parent in the header layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
            layoutParams.width = ToolUtils.getScreenWidth(itemView.getContext())- UnitUtils.dip2px(20);
            // Height is 0.211 of the width, so a width of 1000 px gives 211 px.
            layoutParams.height = (int) (layoutParams.width * 0.211f);
            content.setLayoutParams(layoutParams);

            // Status bar height plus 45 dp is added to the layout's own top padding. This happens
            // once per holder, because the constructor runs only when the holder is created.
            itemView.setPadding(
                    itemView.getPaddingLeft(),
                    itemView.getPaddingTop() + ToolUtils.getStatusBarHeight(itemView.getContext()) + UnitUtils.dip2px(45),
                    itemView.getPaddingRight(),
                    itemView.getPaddingBottom()
            );

        }
    }

    /**
     * Song row holder; ButterKnife.bind in the constructor fills these fields through the matching
     * binding class.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lyric_one_tv)
        TextView lyricOneTV;
        @BindView(R.id.lyric_two_tv)
        TextView lyricTwoTV;
        @BindView(R.id.name_and_singer_tv)
        TextView nameAndSingerTV;
        @BindView(R.id.sing_count_tv)
        TextView singCountTV;
        @BindView(R.id.let_me_sing_tv)
        TextView letMeSingTV;
        @BindView(R.id.sing_tv)
        TextView singTV;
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
}
