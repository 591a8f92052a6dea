/*
 * Drives a RecyclerView feed of Secret posts with an optional search header at the top, an
 * optional row of recommended users at a chosen adapter position, and a footer row that shows a
 * spinner, a retry message or an end message. The base RecommendAdapter gets the first say in
 * counting rows, picking view types, creating holders and mapping positions, and this class
 * handles everything else. A scroll listener set up in the constructor asks LoadMoreListener for
 * the next page when the list nears its end, and the caller must then call setEnd to allow further
 * loads. Post rows show the author, text, media, link bar and counts, and send taps to
 * OnItemClickListener and to statistics logs. Partial binds with a payload only refresh the vote
 * state, and notifyMediaEvent passes playback events to the rows on screen.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.common.view.RecommendUsersHolder;
import cn.galtalor.summer.common.view.SingleImageWrapView;
import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleFragment;
import cn.galtalor.summer.feature.outlink.LinkBar;
import cn.galtalor.summer.feature.search.SearchMainActivityV2;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ABTestUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RabbitHoleAdapter extends RecommendAdapter {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. Only
     * item_type_recommend_users is public.
     */
    public static final int item_type_recommend_users = 3;
    private static final String TAG = "RabbitHoleAdapter";
    private static final int item_type_item = 0;
    private static final int item_type_prog = 1;
    private static final int item_type_head = 2;
    private BaseFragment fm;
    private List<Secret> mSecretList;
    private RecyclerView mRecyclerView;
    OnItemClickListener onItemClickListener;
    LoadMoreListener loadMoreListener;
    private boolean isLoading = false;
    private boolean isEnd = false;
    /**
     * Number of rows from the end at which loading starts. With 30 rows and the last visible
     * position at 25, the check 30 <= 25 + 5 passes and a load is requested.
     */
    private int threshhold = 5;
    /**
     * Reset on every holder creation to four fifths of the screen width. A 1080 px wide screen
     * gives 864.
     */
    int limit = 0;
    /**
     * When true, the footer shows a retry message instead of the spinner. It only shows after the
     * footer is bound again, because the setter does not notify.
     */
    private boolean loadError = false;
    private boolean isShowHeader;
    /**
     * Assigned in onCreateViewHolder before any LeftHolder is built, so refreshVote can read it
     * for every post row.
     */
    private Resources mResources;

    /**
     * Adapter position of the recommended-users row. A negative value means the row is not shown.
     */
    private int recommendUsersIndex = -1;
    /**
     * Its size() is read whenever recommendUsersIndex is zero or more, so it must be set before
     * showRecommendUsersAt is given a non-negative index.
     */
    private List<User> recommendUsers;
    public RabbitHoleAdapter(BaseFragment fm, List<Secret> datas, RecyclerView rv, boolean isShowHeader){
        this.mSecretList = datas;
        this.fm = fm;
        this.mRecyclerView = rv;
        this.isShowHeader = isShowHeader;
        setRecommendLayoutPaddingBottom(UnitUtils.dip2px(10));
        // The cast requires the RecyclerView to already have a LinearLayoutManager, or a subclass
        // of it, when the adapter is constructed.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // No load is requested until at least one full page (Const.default_limit rows) is
                // present, and none is requested while one is in flight or after the end is
                // reached. The row count includes the header, footer and recommended-users rows.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // Set before calling the listener so that later scroll events do not request
                    // the same page twice. Only setEnd clears it, even when no listener is
                    // attached.
                    isLoading = true;
                    if(loadMoreListener != null)
                        loadMoreListener.load();
                }
            }
        });
    }

    public void setLoadError(boolean loadError) {
        this.loadError = loadError;
    }

    /**
     * Setting a new index rebuilds the whole list. Passing the current index does nothing.
     */
    public void showRecommendUsersAt(int index) {
        if (recommendUsersIndex != index) {
            this.recommendUsersIndex = index;
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the adapter, so new users appear only after the next rebind.
     */
    public void setRecommendUsers(List<User> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    /**
     * Any non-empty payload is treated as a vote refresh. Only post rows react to it; every other
     * holder type is left unchanged.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payload) {
        if (payload.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof LeftHolder) {
                int index = getItemIndex(position);
                Secret secret = mSecretList.get(index);
                LeftHolder hd = (LeftHolder) holder;
                refreshVote(position, index, hd, secret);
            }
        }
    }

    /**
     * A post that is already voted gets the orange icon and its click handler removed, so it
     * cannot be voted again from here. Otherwise the icon is tinted with translucent black, the
     * text turns gray, and a tap reports the vote using the position and index captured at bind
     * time. With no listener attached, the tap neither reports nor logs anything.
     */
    private void refreshVote(final int position, final int index, LeftHolder hd, final Secret secret) {
        if (secret.isVoted()) {
            Drawable grayDrawable = mResources.getDrawable(R.drawable.liked_icon);
            hd.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(grayDrawable, null, null, null);
            hd.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
            hd.likeCntTV.setOnClickListener(null);
        } else {
            TintedBitmapDrawable grayDrawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
            hd.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(grayDrawable, null, null, null);
            hd.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
            hd.likeCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemVote(position, index, secret.getId());
                        HashMap<String, String> params = RabbitHoleFragment.getCommonStatParams(secret);
                        ThrdStatisticsAPI.submitLog("ev_rabbit_hole_vote", params);
                    }
                }
            });
        }
        // Concatenating with an empty string turns the int count into text.
        hd.likeCntTV.setText("" + secret.getVotes_count());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows defined by the base class are created there and returned unchanged.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }
        mResources = parent.getResources();
        // Screen width comes from the parent's context, so it is recomputed for every holder.
        limit = ToolUtils.getScreenWidth(parent.getContext()) * 4 / 5;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == item_type_item) {
            view = inflater.inflate(R.layout.recycler_view_item_rabbit_hole, parent, false);
            LeftHolder holder1 = new LeftHolder(view);
            holder = holder1;
            // Images from the third one on sit in a three-column grid. The decoration adds a 5 dp
            // gap to the right and bottom of every cell.
            holder1.imageRV.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
            holder1.imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int gap = UnitUtils.dip2px(parent.getContext(), 5);
                    outRect.right = gap;
                    outRect.bottom = gap;
                }
            });
        } else if (viewType == item_type_prog) {
            view = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
            holder = new ProgHolder(view);
        } else if (viewType == item_type_head) {
            view = inflater.inflate(R.layout.recycler_view_search_head, parent, false);
            holder = new HeadHolder(view);
        } else if (viewType == item_type_recommend_users) {
            // For a view type that matches none of the branches, holder stays null and null is
            // returned.
            holder = RecommendUsersHolder.instance(this, parent, UnitUtils.dip2px(10), "兔子洞推荐");
        }

        return holder;
    }

    /**
     * Only rows currently attached to the RecyclerView receive the event. Each one updates both
     * its audio bar and its link bar.
     */
    public void notifyMediaEvent(MediaPlayEvent event) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (viewHolder instanceof LeftHolder) {
                LeftHolder h = (LeftHolder) viewHolder;
                h.audioPlayerBar.notifyState(event);
                h.linkBar.notifyState(event);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position0) {
        // The base class binds its own rows first. Every branch below is an instanceof check, so
        // other holder types are skipped.
        super.onBindViewHolder(holder, position0);
        final Context context = holder.itemView.getContext();
        int position = position0;
        if (holder instanceof LeftHolder) {
            final int position1 = position;
            final LeftHolder hd = (LeftHolder) holder;
            // Converts the adapter position into an index in mSecretList, skipping the header and
            // recommended-users rows.
            final int index = getItemIndex(position);
            final Secret secret = mSecretList.get(index);
            holder.itemView.findViewById(R.id.report_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the user's own post, no reason listener is passed, so report and shield
                    // callbacks cannot come from this menu. The favorite option does offer
                    // favorite or unfavorite based on secret.favorite at bind time, and it logs a
                    // collect event only when favoriting.
                    new ReportUtil(ToolUtils.isMySelf(secret.getUser().getId()) ? null : new ReportUtil.OnReportReasonSelectListener() {
                        @Override
                        public void onSelected(String key, String value) {
                            if (RabbitHoleAdapter.this.onItemClickListener != null) {
                                RabbitHoleAdapter.this.onItemClickListener.onItemReport(key, value);
                            }
                            HashMap<String, String> params = RabbitHoleFragment.getCommonStatParams(secret);
                            ThrdStatisticsAPI.submitLog("ev_rabbit_hole_report_success", params);
                        }

                        @Override
                        public void onShield() {
                            if (RabbitHoleAdapter.this.onItemClickListener != null) {
                                RabbitHoleAdapter.this.onItemClickListener.onItemShield(secret.getUser().getId());
                            }
                        }
                    }, true, new ReportUtil.OnOptionSelectListener() {
                        @Override
                        public void onFavOrUnfav() {
                            if (RabbitHoleAdapter.this.onItemClickListener != null) {
                                if (secret.favorite) {
                                    RabbitHoleAdapter.this.onItemClickListener.onItemUnFav(position1, index, secret.getId());
                                } else {
                                    RabbitHoleAdapter.this.onItemClickListener.onItemFav(position1, index, secret.getId());
                                    HashMap<String, String> params = RabbitHoleFragment.getCommonStatParams(secret);
                                    ThrdStatisticsAPI.submitLog("ev_rabbit_hole_collect", params);
                                }
                            }
                        }

                        @Override
                        public void onDelete() {

                        }
                    }, false, true, secret.favorite).report(RabbitHoleAdapter.this.fm, secret.getId());
                }
            });
            // The whole row, the content text and the comment count each open the detail activity
            // with the post id and log a page view. The comment count also logs a reply event
            // first.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, RabbitHoleDetailActivity.class).putExtra("id", secret.getId()));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("action_type", "rabbit_hole_list");
                    ThrdStatisticsAPI.submitLog("pv_rabbit_hole_details", params);
                }
            });
            hd.contentTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, RabbitHoleDetailActivity.class).putExtra("id", secret.getId()));
                    HashMap<String, String> params = new HashMap<>();
                    params.put("action_type", "rabbit_hole_list");
                    ThrdStatisticsAPI.submitLog("pv_rabbit_hole_details", params);
                }
            });
            hd.commentCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, RabbitHoleDetailActivity.class).putExtra("id", secret.getId()));
                    HashMap<String, String> params = RabbitHoleFragment.getCommonStatParams(secret);
                    ThrdStatisticsAPI.submitLog("ev_rabbit_hole_go_reply", params);
                    params = new HashMap<>();
                    params.put("action_type", "rabbit_hole_list");
                    ThrdStatisticsAPI.submitLog("pv_rabbit_hole_details", params);
                }
            });
            ImageUtils.load(context, hd.avatarIV, Uri.parse(secret.getAnonymous_user().getAvatar()));
            hd.nameTV.setText(secret.getAnonymous_user().getNickname());
            hd.schoolTV.setText(secret.getUser().getSchoolName());
            if (!TextUtils.isEmpty(secret.getContent())) {
                hd.contentTV.setVisibility(View.VISIBLE);
                hd.contentTV.setText(secret.getContent());
            } else {
                hd.contentTV.setVisibility(View.GONE);
            }
            // Overrides the five-line limit set in the LeftHolder constructor, on every bind.
            hd.contentTV.setMaxLines(3);
            List<ImageExt> list = secret.getImages();
            // Reset on each bind because holders are reused. Only the audio branch shows it again.
            hd.audioPlayerContainer.setVisibility(View.GONE);
            // Media layout depends on the attachments: none hides every media view, a single audio
            // item shows the audio bar, one or two items use single_iv, and three or more use the
            // grid. For example, 2 images go to single_iv and 4 go to the grid.
            if (list == null || list.isEmpty()) {
                hd.itemIVContainer.setVisibility(View.GONE);
                hd.imageRV.setVisibility(View.GONE);
                hd.imageRV.setVisibility(View.GONE);
                hd.single_iv.setVisibility(View.GONE);
            } else if (list.size() == 1 && "audio".equals(list.get(0).getType())) {
                hd.imageRV.setVisibility(View.GONE);
                hd.itemIVContainer.setVisibility(View.GONE);
                hd.imageRV.setVisibility(View.GONE);
                hd.single_iv.setVisibility(View.GONE);
                ImageExt imageExt = list.get(0);
                hd.audioPlayerContainer.setVisibility(View.VISIBLE);
                hd.audioPlayerBar.setAudioUrl(imageExt.getUrl(), secret.getAnonymous_user().getAvatar(), secret);
            } else {
                if (list.size() < 3) {
                    hd.single_iv.setVisibility(View.VISIBLE);
                    hd.imageRV.setVisibility(View.GONE);
                    hd.single_iv.setImages(list);
                } else {
                    hd.single_iv.setVisibility(View.GONE);
                    hd.imageRV.setVisibility(View.VISIBLE);
                    // Cell size is the screen width minus 65 dp, divided by 3. On a 1080 px screen
                    // at 3x density, (1080 - 195) / 3 = 295 px. A new adapter is created on every
                    // bind.
                    ImageAdapter adapter = new ImageAdapter(context, list, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(65)) / 3, 3);
                    hd.imageRV.setAdapter(adapter);
                    // A finger lift on the grid is passed on as a click on the row, so tapping
                    // images opens the detail page. Returning false lets the grid still handle the
                    // event.
                    hd.imageRV.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                hd.itemView.performClick();
                            }
                            return false;
                        }
                    });
                }
            }
            // The link bar appears only when the post has an outchain, and it receives the parsed
            // link, image, title and author together.
            if (!TextUtils.isEmpty(secret.outchain)) {
                hd.linkBar.setVisibility(View.VISIBLE);
                hd.linkBar.setData(secret.outchain, secret.parsed_outchain, secret.outchain_img, secret.outchain_title, secret.outchain_author);
            } else {
                hd.linkBar.setVisibility(View.GONE);
            }

            refreshVote(position1, index, hd, secret);
            hd.commentCntTV.setText("" + secret.getComments_count());
            // A share count of zero shows as blank. A count of 7 shows as "7".
            hd.shareTV.setText(secret.getShares_count() > 0 ? String.format(Locale.getDefault(), "%d", secret.getShares_count()) : "");
            hd.shareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like voting, sharing neither calls back nor logs when no listener is
                    // attached.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemShare(secret.getId());
                        HashMap<String, String> params = RabbitHoleFragment.getCommonStatParams(secret);
                        ThrdStatisticsAPI.submitLog("ev_rabbit_hole_share_click", params);
                    }
                }
            });
            if (TextUtils.isEmpty(secret.point_name)) {
                hd.locationTV.setVisibility(View.GONE);
            } else {
                hd.locationTV.setVisibility(View.VISIBLE);
                hd.locationTV.setText(secret.point_name);
            }
        } else if (holder instanceof ProgHolder) {
            // Footer states are chosen in order: an error shows retry text, then reaching the end
            // or having fewer than 20 rows shows the no-more text, and otherwise the spinner
            // shows. The no-more text is invisible rather than gone when the list is empty. The
            // row count used here includes the header, footer and recommended-users rows.
            if (loadError) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).tv.setText("网络有点慢哦~请重试");
            } else if (isEnd || getItemCount() < 20) {
                if (mSecretList != null && mSecretList.size() > 0) {
                    ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                } else {
                    ((ProgHolder) holder).tv.setVisibility(View.INVISIBLE);
                }
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }
        } else if (holder instanceof RecommendUsersHolder) {
            ((RecommendUsersHolder) holder).setData(recommendUsers);
        }
    }

    /**
     * With the header shown and recommended users at index 3, position 5 first becomes 4 for the
     * header, then 3 because the recommended row comes before it. The base class then adjusts the
     * result, also using the original position.
     */
    private int getItemIndex(int position0) {
        int position = position0;
        if (isShowHeader) {
            position--;
        }

        // The recommended-users row is subtracted only for positions at or after its index, and
        // only when users are present.
        position = super.calculateIndexWithRecommend(recommendUsersIndex >= 0 && recommendUsers.size() > 0 &&
                position >= recommendUsersIndex ? position - 1 : position, position0);
        return position;
    }

    /**
     * One footer row, plus one row per post, plus a header if shown, plus the recommended-users
     * row. For example, 10 posts with a header and users at index 4 gives 1 + 10 + 1 + 1 = 13
     * before the base class adjusts the total.
     */
    @Override
    public int getItemCount() {
        int cnt = 1;
        if (mSecretList != null) {
            cnt += mSecretList.size();
        }
        if (isShowHeader) {
            cnt++;
        }
        // An index at or beyond the current count adds no row.
        if (recommendUsersIndex >= 0 && recommendUsersIndex < cnt && recommendUsers.size() > 0) {
            cnt++;
        }
        return super.calculateItemCountWithRecommend(cnt);
    }

    /**
     * Checks run in order: base-class types, the recommended-users row, the header at position 0,
     * the footer at the last position, and otherwise a post. Because the recommended-users check
     * comes first, an index of 0 takes position 0 from the header.
     */
    @Override
    public int getItemViewType(int position0) {
        int pos = super.getItemViewTypeWithRecommend(position0);
        if (pos >= 0) {
            return pos;
        }

        if (recommendUsersIndex >= 0 && recommendUsers.size() > 0 && position0 == recommendUsersIndex) {
            return item_type_recommend_users;
        }
        if (isShowHeader) {
            if (position0 == 0) {
                return item_type_head;
            } else if (position0 == getItemCount() - 1) {
                return item_type_prog;
            }
        }
        else {
            if (position0 == getItemCount() - 1) {
                return item_type_prog;
            }
        }
        return item_type_item;
    }

    /**
     * Must be called after every load, whether it worked or failed, to re-arm the scroll listener.
     * Passing true stops all further load requests.
     */
    public void setEnd(boolean isEnd) {
        this.isLoading = false;
        this.isEnd = isEnd;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener){
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the views of a post row, bound by ButterKnife. Setup that is the same for every post
     * is done once here, not on each bind.
     */
    public static class LeftHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.name_tv)
        TextView nameTV;
        @BindView(R.id.school_tv)
        TextView schoolTV;
        @BindView(R.id.location_tv)
        TextView locationTV;
        @BindView(R.id.content_tv)
        TextView contentTV;
        @BindView(R.id.image_rv)
        RecyclerView imageRV;
        @BindView(R.id.like_cnt_tv)
        TextView likeCntTV;
        @BindView(R.id.comment_cnt_tv)
        TextView commentCntTV;
        @BindView(R.id.single_iv)
        SingleImageWrapView single_iv;
        @BindView(R.id.cover_tips)
        TextView coverTips;
        @BindView(R.id.bottom_split)
        View bottomSplit;
        @BindView(R.id.item_iv_container)
        View itemIVContainer;
        @BindView(R.id.item_iv)
        ImageView imageIV;
        @BindView(R.id.gif_cover)
        View gifCover;
        @BindView(R.id.audio_player_container)
        View audioPlayerContainer;
        @BindView(R.id.audio_player)
        AudioPlayerBar audioPlayerBar;
        @BindView(R.id.share_tv)
        TextView shareTV;
        @BindView(R.id.link_bar)
        LinkBar linkBar;

        public LeftHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Nested scrolling is turned off so the inner image grid does not take scroll gestures
            // from the outer list.
            imageRV.setNestedScrollingEnabled(false);
            contentTV.setMaxLines(5);
            imageRV.setFocusableInTouchMode(false);
            bottomSplit.setVisibility(View.VISIBLE);
            // The school label's visibility is read from an A/B flag once, when the holder is
            // created.
            schoolTV.setVisibility(ABTestUtils.getBBSSchoolIsHidden() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Footer row showing either the progress bar or a text message, as chosen in onBindViewHolder.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb)
        ProgressBar pb;
        View view;
        @BindView(R.id.tv)
        TextView tv;

        public ProgHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header row that opens search with the "secret" scope when tapped.
     */
    public static class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchMainActivityV2.startSearch(v.getContext(), "secret");
                }
            });
        }
    }

    /**
     * Callbacks for actions on posts. Position is the adapter position and index is the
     * mSecretList index from getItemIndex.
     */
    public interface OnItemClickListener {
        void onItemClicked(String id);
        void onItemFav(int position, int index, String id);
        void onItemUnvote(String id);
        void onItemVote(int position, int index, String id);
        /**
         * From the report menu this receives the reason key and value chosen in ReportUtil, not a
         * post id.
         */
        void onItemReport(String id, String content);
        void onItemShield(String id);
        void onItemUnFav(int position, int index, String id);
        void onItemShare(String id);
    }

    /**
     * Called by the constructor's scroll listener when more rows are needed. The receiver must
     * answer with setEnd.
     */
    public interface LoadMoreListener{
        void load();
    }
}
