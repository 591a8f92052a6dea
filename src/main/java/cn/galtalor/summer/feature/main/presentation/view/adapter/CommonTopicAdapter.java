/*
 * Feeds a RecyclerView with a paged list of topic posts, plus an optional header row, an optional
 * recommended-users row, rows owned by the RecommendAdapter base and one footer row for loading or
 * end state. getItemCount, getItemViewType and getItemIndex must agree on that layout: the header
 * is at position 0 when set, the footer is last, and getItemIndex maps a post row back to an index
 * in mList. onBindViewHolder fills each post row and routes its taps to OnItemClickListener,
 * OnItemPrivacyListener and the report menu, logging statistics events chosen by the host fragment
 * type and showType. A scroll listener asks LoadMoreListener for the next page, and the host must
 * call setEnd afterwards to allow the next request.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.common.view.RecommendUsersHolder;
import cn.galtalor.summer.feature.interestgroup.InterestGroupDetailActivity;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.loverzone.LoverZoneDetailFragment;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.ActivityFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicUtils;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;
import cn.galtalor.summer.feature.outlink.LinkBar;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.easeui.ui.EasePreviewActivity;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.qiniu.pili.droid.shortvideo.video.activity.PLVideoViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CommonTopicAdapter extends RecommendAdapter {

    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row not owned
     * by the base class is created; the hobby-tag click uses it.
     */
    Context mContext;
    /**
     * Set once, together with limit, when onCreateViewHolder first creates a row of its own;
     * refreshVote reads it, which works because RecyclerView creates a holder before binding it.
     */
    Resources mResources;
    /**
     * Pixel width given to a single thumbnail: screen width minus 30dp. For example, a 1080px
     * screen at density 3 gives 1080 - 90 = 990.
     */
    int limit = 0;
    /**
     * The caller's list, held by reference; the adapter only reads it, so the owner changes it and
     * then calls a notify method.
     */
    List<CommonTopic> mList;
    private BaseLoadFragment fm;
    /**
     * Delete is offered only when this is true and the post belongs to the current user.
     */
    private boolean mCanDelete;
    private boolean showHobbyGroupTag;
    /**
     * Favoriting is offered only when this is true and the post belongs to someone else.
     */
    private boolean mCanFav;
    /**
     * notifyMediaEvent walks this view's attached children to reach the post rows on screen.
     */
    private RecyclerView mRecyclerView;
    OnItemClickListener onItemClickListener;
    OnItemPrivacyListener onItemPrivacyListener;

    public static final int TYPE_COMMON_TOPIC = 0;
    public static final int TYPE_INTEREST_GROUP_DETAIL = 1;
    /**
     * Set by the scroll listener when it asks for a page and cleared only by setEnd, so no second
     * request starts while one is pending.
     */
    private boolean isLoading = false;
    /**
     * When true, the scroll listener makes no more requests and the footer shows noMoreText.
     */
    private boolean isEnd = false;
    LoadMoreListener loadMoreListener;
    /**
     * A page is requested once the last visible row is within this many positions of the end.
     */
    private int threshhold = 5;
    public static final int item_type_item = 0;
    public static final int item_type_prog = 1;
    public static final int item_type_header = 3;
    public static final int item_type_recommend_users = 4;
    /**
     * Takes precedence over isEnd when the footer is bound: while true, the footer shows a retry
     * message whatever the end state.
     */
    private boolean loadError = false;
    /**
     * Supplied by the host through setHeaderView. onCreateViewHolder hands back this one instance
     * for the header type, so at most one header row exists.
     */
    private RecyclerView.ViewHolder headerViewHolder;
    private boolean showSchoolNameTag = true;
    private List<User> recommendUsers;
    /**
     * Counted in adapter positions. The row is only counted, typed and skipped in index mapping
     * while recommendUsers is also non-empty.
     */
    private int recommendUsersIndex = -1;//-1不展示，0-n展示在指定位置

    /**
     * Only checked for null: while set, tapping a post's hobby-group tag does not open the group
     * page.
     */
    private InterestGroup mInterestGroupInfo = null;//应该再记录下当前的兴趣小组
    /**
     * Selects which statistics events are logged when the host is not an ActivityFragment.
     */
    private int showType = TYPE_COMMON_TOPIC;
    /**
     * Footer text after the last page; setNoMoreText replaces it.
     */
    private String noMoreText = "没有更多啦~(｡˘•ε•˘｡)";

    /**
     * The RecyclerView must already have a LinearLayoutManager, because it is cast here and
     * captured by the scroll listener. The listener is added once and lives as long as the view.
     */
    public CommonTopicAdapter(BaseLoadFragment fm, RecyclerView recyclerView, List<CommonTopic> array, boolean canDelete,
                              boolean canFav, boolean showHobbyGroupTag) {
        this.mList = array;
        this.fm = fm;
        this.mCanDelete = canDelete;
        this.mCanFav = canFav;
        this.showHobbyGroupTag = showHobbyGroupTag;
        setRecommendLayoutPaddingBottom(UnitUtils.dip2px(10));

        mRecyclerView = recyclerView;
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // The check asks for four things: the list is not finished, nothing is loading,
                // there is at least one default page of rows, and the last visible row is within
                // threshhold of the end. With 20 rows, last visible position 15 triggers a load
                // (20 <= 15 + 5), while 14 does not. The row count includes header and footer
                // rows, so a short first page never triggers.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit && totalItemCount <= (lastVisibleItem + threshhold)) {
                    //load more
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    /**
     * Rebinds everything only when the index actually changes, so repeating the same index costs
     * nothing.
     */
    public void showRecommendUsersAt(int index) {
        if (recommendUsersIndex != index) {
            recommendUsersIndex = index;
            notifyDataSetChanged();
        }
    }
    /**
     * No notify is sent here; the row appears on the next refresh, for example from
     * showRecommendUsersAt. The list must be non-null whenever recommendUsersIndex is
     * non-negative, because the count, type and index methods call size() on it.
     */
    public void setRecommendUsers(List<User> users) {
        this.recommendUsers = users;
    }

    /**
     * Read only when the footer is bound, so the footer must be rebound before the change shows.
     */
    public void setLoadError(boolean error) {
        this.loadError = error;
    }

    public void setInterestGroupInfo(InterestGroup interestGroupInfo) {
        this.mInterestGroupInfo = interestGroupInfo;
    }

    public void setShowType(int type) {
        this.showType = type;
    }

    public void setCanDelete(boolean canDelete) {
        this.mCanDelete = canDelete;
    }

    /**
     * Only rows currently attached to the RecyclerView get the event; each post row forwards it to
     * its audio bar and its link bar.
     */
    public void notifyMediaEvent(MediaPlayEvent event) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (holder instanceof ActivityHolder) {
                ((ActivityHolder) holder).audioPlayerBar.notifyState(event);
                ((ActivityHolder) holder).linkBar.notifyState(event);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base class gets the first chance; a non-null holder means viewType is one of its
        // recommend types.
        RecyclerView.ViewHolder recommendViewHolder = super.onCreateViewHolder(parent, viewType);
        if (recommendViewHolder != null) {
            return recommendViewHolder;
        }
        mContext = parent.getContext();
        // Resources and the thumbnail width are computed only on the first call; later calls reuse
        // them.
        if (mResources == null) {
            mResources = parent.getResources();
            limit = ToolUtils.getScreenWidth(parent.getContext()) - UnitUtils.dip2px(30);
        }
        RecyclerView.ViewHolder viewHolder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_item:
                viewHolder = new ActivityHolder(inflater.inflate(R.layout.recycler_view_activity_view, parent, false));
                // The inner image grid is set up once per holder here; binding only swaps its data
                // through initAdapter.
                ImageRecycleViewHelper.init(((ActivityHolder) viewHolder).imageRV);
                break;
            case item_type_prog:
                viewHolder = new BasePageAdapter.ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
                break;
            case item_type_header:
                // The same header instance is returned every time this type is requested.
                viewHolder = this.headerViewHolder;
                break;
            case item_type_recommend_users:
                // The host's page name plus a fixed suffix is handed to the recommend row,
                // alongside a 10dp value.
                viewHolder = RecommendUsersHolder.instance(this, parent, UnitUtils.dip2px(10), fm.getSTPageName() + "推荐");
                break;
            default:
                viewHolder = null;
                break;
        }

        return viewHolder;
    }

    public void setHeaderView(RecyclerView.ViewHolder headerViewHolder){
        this.headerViewHolder = headerViewHolder;
    }

    /**
     * With payloads, only the vote display of a post row or the header's own refresh is redone;
     * images and listeners stay as bound. An empty payload list falls back to the full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (holder instanceof ActivityHolder) {
            int index = getItemIndex(position);
            CommonTopic bean = mList.get(index);
            ActivityHolder viewHolder = (ActivityHolder) holder;
            refreshVote(position, index, viewHolder, bean);
        } else if (holder instanceof LoverZoneDetailFragment.HeaderHolder) {
            LoverZoneDetailFragment.HeaderHolder viewHolder = (LoverZoneDetailFragment.HeaderHolder) holder;
            viewHolder.refresh();
        }
    }

    /**
     * Sets the like count and styles the like icon and text from bean.voted. position and index
     * are not read. It needs mResources from onCreateViewHolder.
     */
    private void refreshVote(int position, int index, ActivityHolder holder, CommonTopic bean) {
        Drawable d1;
        if (bean.voted) {
            d1 = mResources.getDrawable(R.drawable.liked_icon);
            holder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
            holder.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
        } else {
            // A post that is not voted reuses the same icon, tinted, rather than a separate
            // drawable.
            d1 = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
            holder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(d1, null, null, null);
            holder.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
        }
        holder.likeCntTV.setText(bean.votes_count + "");
    }

    /**
     * Full bind. Every listener is recreated on each bind because it captures this row's bean,
     * position and index; on a recycled holder, old listeners would act on the previous post.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base class binds its own recommend rows first.
        super.onBindViewHolder(holder, position);
        final Context context = holder.itemView.getContext();
        if (holder instanceof ActivityHolder) {
            final ActivityHolder hd = (ActivityHolder) holder;
            final int index = getItemIndex(position);
            final CommonTopic bean = mList.get(index);
            final String id = bean.id;

            holder.itemView.findViewById(R.id.report_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ownership is checked when the menu is opened, and it decides which actions
                    // are built.
                    boolean isMySelf = ToolUtils.isMySelf(bean.user.getId());

                    // For the user's own posts, no report or shield callbacks are built.
                    ReportUtil.OnReportReasonSelectListener onReportReasonSelectListener = isMySelf ? null : new ReportUtil.OnReportReasonSelectListener() {
                        @Override
                        public void onSelected(String reasonTag, String reasonDetail) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemReport(reasonTag, reasonDetail);
                                // An ActivityFragment host takes precedence over showType when
                                // picking the event; other hosts log nothing. The same pattern
                                // repeats in the listeners below.
                                if (fm instanceof ActivityFragment) {
                                    ThrdStatisticsAPI.submitLog("ev_in_school_report_success", ActivityFragment.getCommonStatParams(bean));
                                } else if (showType == TYPE_INTEREST_GROUP_DETAIL) {
                                    ThrdStatisticsAPI.submitLog("ev_hobby_group_report_success", ActivityFragment.getCommonStatParams(bean));
                                }
                            }
                        }

                        @Override
                        public void onShield() {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemShield(bean.user.getId());
                                if (fm instanceof ActivityFragment) {
                                    ThrdStatisticsAPI.submitLog("ev_in_school_shield_success", ActivityFragment.getCommonStatParams(bean));
                                } else if (showType == TYPE_INTEREST_GROUP_DETAIL) {
                                    ThrdStatisticsAPI.submitLog("ev_hobby_group_shield_success", ActivityFragment.getCommonStatParams(bean));
                                }
                            }
                        }
                    };
                    ReportUtil.OnOptionSelectListener onOptionSelectListener = new ReportUtil.OnOptionSelectListener() {
                        @Override
                        public void onFavOrUnfav() {
                            if (onItemClickListener != null) {
                                // Acts as a toggle on bean.favorite; only adding a favorite is
                                // logged.
                                if (bean.favorite) {
                                    onItemClickListener.onItemUnFav(position, index, bean.getId());
                                } else {
                                    onItemClickListener.onItemFav(position, index, bean.getId());
                                    if (fm instanceof ActivityFragment) {
                                        ThrdStatisticsAPI.submitLog("ev_in_school_collect", ActivityFragment.getCommonStatParams(bean));
                                    } else if (showType == TYPE_INTEREST_GROUP_DETAIL) {
                                        ThrdStatisticsAPI.submitLog("ev_hobby_group_collect", ActivityFragment.getCommonStatParams(bean));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onDelete() {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemDelete(index, id);
                            }
                        }

                    };

                    boolean canDelete = mCanDelete && isMySelf;//自己发布的都可以删除
                    boolean canFav = mCanFav && !isMySelf;//自己发布的无法收藏
                    boolean fav = bean.favorite;


                    // Privacy callbacks exist only while an OnItemPrivacyListener is registered. A
                    // status of "self" and the ownership flag are also passed to the menu.
                    ReportUtil reportUtils = new ReportUtil(onReportReasonSelectListener, true, onOptionSelectListener, canDelete, canFav, fav,
                            onItemPrivacyListener != null ? new ReportUtil.OnPrivacySelectListener() {
                                @Override
                                public void onPrivacy() {
                                    if (null != onItemPrivacyListener) {
                                        onItemPrivacyListener.onPrivacyClicked(position, bean);
                                    }
                                }

                                @Override
                                public void canclePrivacy() {
                                    if (null != onItemPrivacyListener) {
                                        onItemPrivacyListener.canclePrivacyClicked(position, bean);
                                    }
                                }
                            } : null, TextUtils.equals(bean.status,"self"), isMySelf);
                    // Opens the menu for this post's id, hosted by fm.
                    reportUtils.report(fm, id);
                }
            });
            // A tap anywhere on the row opens the post detail and logs a page view for the host.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onActivityItemClicked(bean.user.getId(), id);
                        if (fm instanceof ActivityFragment) {
                            HashMap<String, String> statParams = new HashMap<>();
                            statParams.put("action_type", "in_school_list");
                            ThrdStatisticsAPI.submitLog("pv_in_school_details", statParams);
                        } else if (showType == TYPE_INTEREST_GROUP_DETAIL) {
                            HashMap<String, String> statParams = new HashMap<>();
                            statParams.put("action_type", "in_school_list");
                            ThrdStatisticsAPI.submitLog("pv_hobby_group_dynamic_details", statParams);
                        }
                    }
                }
            });
            // The content text opens the detail in the same way, but its logging differs from the
            // row click. It logs the hobby-group event only for interest-group detail when the
            // host is not an ActivityFragment; every other case logs the in-school event.
            hd.contentTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onActivityItemClicked(bean.user.getId(), id);

                        HashMap<String, String> statParams = new HashMap<>();
                        statParams.put("action_type", "in_school_list");
                        if (showType == TYPE_INTEREST_GROUP_DETAIL && !(fm instanceof ActivityFragment)) {
                            ThrdStatisticsAPI.submitLog("pv_hobby_group_dynamic_details", statParams);
                        } else {
                            ThrdStatisticsAPI.submitLog("pv_in_school_details", statParams);
                        }
                    }
                }
            });
            // The comment count also opens the detail, logging a go-reply event before the page
            // view.
            hd.commentCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onActivityItemClicked(bean.user.getId(), id);
                        if (fm instanceof ActivityFragment) {
                            ThrdStatisticsAPI.submitLog("ev_in_school_go_reply", ActivityFragment.getCommonStatParams(bean));
                            HashMap<String, String> statParams = new HashMap<>();
                            statParams.put("action_type", "in_school_list");
                            ThrdStatisticsAPI.submitLog("pv_in_school_details", statParams);
                        } else if (showType == TYPE_INTEREST_GROUP_DETAIL) {
                            ThrdStatisticsAPI.submitLog("ev_hobby_group_go_reply", ActivityFragment.getCommonStatParams(bean));
                            HashMap<String, String> statParams = new HashMap<>();
                            statParams.put("action_type", "in_school_list");
                            ThrdStatisticsAPI.submitLog("pv_hobby_group_dynamic_details", statParams);
                        }
                    }
                }
            });

            // A fixed processing suffix is appended to the avatar URL as-is, so the URL is
            // expected to carry no query string of its own.
            ImageUtils.load(context, hd.avatarIV, Uri.parse(bean.user.getAvatar() + "?imageView2/1/w/150/h/150"));

            hd.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stays null for hosts that are neither an ActivityFragment nor interest-group
                    // detail.
                    String type = null;
                    if (fm instanceof ActivityFragment) {
                        type = "in_school";
                    } else if (showType == TYPE_INTEREST_GROUP_DETAIL) {
                        type = "hobby_group";
                    }
                    OtherActivity.startSelf(context, bean.user.getId(), fm.getSTPageName(), type);
                }
            });

            hd.nicknameTV.setText(bean.user.getNickname());
            // VIP styling needs both isVip and show_vip. Both branches reset the color and the end
            // drawable, because recycled holders keep the previous row's style.
            if (bean.user.isVip() && bean.user.show_vip) {
                hd.nicknameTV.setTextColor(Color.parseColor("#FEc43a"));
                hd.nicknameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_vip_small, 0);
            } else {
                hd.nicknameTV.setTextColor(Color.parseColor("#1a1b1e"));
                hd.nicknameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            if (bean.user.hasSchool()) {
                hd.schoolTV.setText(bean.user.getSchoolName());
            } else {
                hd.schoolTV.setText("");
            }
            // Switches between two date placements: the date inside llData next to the school, or
            // dateTV2 alone.
            if (showSchoolNameTag){
                hd.schoolTV.setVisibility(View.VISIBLE);
                hd.llData.setVisibility(View.VISIBLE);
                hd.dateTV2.setVisibility(View.GONE);
            }else{
                hd.schoolTV.setVisibility(View.GONE);
                hd.llData.setVisibility(View.GONE);
                hd.dateTV2.setVisibility(View.VISIBLE);
            }
            if (bean.time_limit){
                hd.imgTimeLimit.setVisibility(View.VISIBLE);
            }else{
                hd.imgTimeLimit.setVisibility(View.GONE);
            }

            // activity_type 3 with a web title takes precedence over a linked question. That
            // branch clears the click listener so a recycled row cannot open an old question.
            if (bean.activity_type == 3 && !TextUtils.isEmpty(bean.web_title)) {
                hd.webTrendsLL.setVisibility(View.VISIBLE);
                hd.webTrendsTV.setText(bean.web_title);
                hd.webTrendIconIV.setImageResource(R.drawable.icon_log_default);
                hd.webTrendsLL.setOnClickListener(null);
            } else if ("Question".equals(bean.activityable_type)&&bean.question!=null) {
                hd.webTrendsLL.setVisibility(View.VISIBLE);
                hd.webTrendsTV.setText(bean.question.getContent());
                hd.webTrendIconIV.setImageResource(R.drawable.icon_post_default);
                hd.webTrendsLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, QuestionActivity.class).putExtra("question_id", bean.question.getId()));
                    }
                });
            } else {
                hd.webTrendsLL.setVisibility(View.GONE);
                hd.webTrendsLL.setOnClickListener(null);
            }
            //设置外链
            if (!TextUtils.isEmpty(bean.outchain)) {
                hd.linkBar.setVisibility(View.VISIBLE);
                hd.linkBar.setData(bean.outchain, bean.parsed_outchain, bean.outchain_img, bean.outchain_title, bean.outchain_author);
            } else {
                hd.linkBar.setVisibility(View.GONE);
            }


            //设置内容
            if (TextUtils.isEmpty(bean.content)) {
                hd.contentTV.setVisibility(View.GONE);
            } else {
                hd.contentTV.setVisibility(View.VISIBLE);
                hd.contentTV.setAutoLinkText(bean.content);
            }
            List<ImageExt> images = bean.images;
            // Hidden first and shown again only for a single audio item, so a recycled row never
            // keeps a stale player.
            hd.audioPlayerContainer.setVisibility(View.GONE);
            if (images != null && !images.isEmpty()) {
                // Exactly one attachment uses the single-view container; two or more use the grid.
                if (images.size() == 1) {
                    final ImageExt imgExt = images.get(0);
                    hd.itemIVContainer.setVisibility(View.VISIBLE);
                    hd.itemIV.setVisibility(View.VISIBLE);
                    hd.imageRV.setVisibility(View.GONE);
                    //单个音频
                    if ("audio".equals(imgExt.getType())) {
                        hd.audioPlayerContainer.setVisibility(View.VISIBLE);
                        hd.itemIVContainer.setVisibility(View.GONE);
                        hd.audioPlayerBar.setAudioUrl(imgExt.getUrl(), bean.user.getAvatar(), bean);
                    } else {
                        //单个图片/视频
                        final String finalUrl = ImageUtils.loadThumbnail(imgExt, hd.itemIV, hd.gifCover, hd.coverTips, limit);
                        // Videos open in the player. Any other type opens the preview with the
                        // full URL and, as the initial image, the thumbnail URL returned by
                        // loadThumbnail.
                        hd.itemIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if ("video".equals(imgExt.getType())) {
                                    PLVideoViewActivity.startSelf(context, imgExt.getUrl());
                                } else {
                                    context.startActivity(new Intent(context, EasePreviewActivity.class).putExtra("extra_url", imgExt.getUrl())
                                            .putExtra("extra_init_url", finalUrl)
                                            .putExtra("extra_type", imgExt.getType()));
                                }
                            }
                        });
                    }
                } else {
                    hd.itemIVContainer.setVisibility(View.GONE);
                    hd.imageRV.setVisibility(View.VISIBLE);
                    ImageRecycleViewHelper.initAdapter(hd.imageRV, images);
                    // Returns false so the grid still handles the touch itself after passing the
                    // tap to the row.
                    hd.imageRV.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                //多图区域抬起时也触发 item 点击
                                hd.itemView.performClick();
                            }
                            return false;
                        }
                    });

                }
            } else {
                hd.itemIVContainer.setVisibility(View.GONE);
                hd.imageRV.setVisibility(View.GONE);
            }
            // Acts as a toggle on isVoted; only a new vote is logged, and the listener is expected
            // to update the count.
            hd.likeCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        if (bean.isVoted()) {
                            onItemClickListener.onItemUnvote(position, index, bean);
                        } else {
                            onItemClickListener.onItemVote(position, index, bean);
                            if (fm instanceof ActivityFragment) {
                                ThrdStatisticsAPI.submitLog("ev_in_school_vote", ActivityFragment.getCommonStatParams(bean));
                            } else if (showType == TYPE_INTEREST_GROUP_DETAIL) {
                                ThrdStatisticsAPI.submitLog("ev_hobby_group_vote", ActivityFragment.getCommonStatParams(bean));
                            }
                        }
                    }
                }
            });
            // Shares the vote styling with the partial bind path.
            refreshVote(position, index, hd, bean);
            hd.dateTV.setText(DateUtils.getDisplayTime(bean.created_at));
            hd.dateTV2.setText(DateUtils.getDisplayTime(bean.created_at));

            // Formatted with the default locale, so digits follow the device settings.
            hd.commentCntTV.setText(String.format(Locale.getDefault(), "%d", bean.comments_count));

            hd.shareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemShare(bean);
                        if (fm instanceof ActivityFragment) {
                            ThrdStatisticsAPI.submitLog("ev_in_school_share_click", ActivityFragment.getCommonStatParams(bean));
                        } else if (showType == TYPE_INTEREST_GROUP_DETAIL) {
                            ThrdStatisticsAPI.submitLog("ev_hobby_group_share_click", ActivityFragment.getCommonStatParams(bean));
                        }
                    }
                }
            });

            if (!TextUtils.isEmpty(bean.title)) {
                hd.titleTV.setText(bean.title);
                hd.titleTV.setVisibility(View.VISIBLE);
            } else {
                hd.titleTV.setVisibility(View.GONE);
            }

            // The tag needs the flag, a hobby and a non-empty title; otherwise it is hidden.
            if (showHobbyGroupTag && bean.hobby!=null && bean.hobby.title!=null && !TextUtils.isEmpty(bean.hobby.title)) {
                hd.activity_hobby_group_tag_tv.setText(bean.hobby.title);
                hd.activity_hobby_group_tag_tv.setVisibility(View.VISIBLE);
            } else {
                hd.activity_hobby_group_tag_tv.setVisibility(View.GONE);
            }

            // Attached even when the tag is hidden. It does nothing while mInterestGroupInfo is
            // set, which keeps the group detail page from reopening itself.
            hd.activity_hobby_group_tag_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.hobby != null && bean.hobby!=null) {
                        //兴趣小组详情页面不可以点击
                        if(mInterestGroupInfo == null) {
                            InterestGroupDetailActivity.startSelf(mContext, bean.hobby);
                        }
                    }
                }
            });
            // Hashtag taps go to processAutoLinkContent and URL taps open a web page; other link
            // modes are ignored.
            hd.contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    switch (autoLinkMode) {
                        case MODE_HASHTAG:
                            if (bean != null) {
                                CommonTopicUtils.processAutoLinkContent(context, bean, matchedText);
                            }
                            break;
                        case MODE_URL:
                            CommonWebActivity.startSelf(context, matchedText);
                            break;
                    }
                }
            });

            // The location row appears only when point_name is non-empty.
            if (TextUtils.isEmpty(bean.point_name)) {
                hd.locationTV.setVisibility(View.GONE);
            } else {
                hd.locationTV.setVisibility(View.VISIBLE);
                hd.locationTV.setText(bean.point_name);
            }


        } else if (holder instanceof BasePageAdapter.ProgHolder) {
            // The footer has three states: the retry text after an error; the no-more text at the
            // end, hidden for an empty list when the host shows its own empty view; otherwise a
            // spinner, set only when the list has items.
            if (loadError) {
                ((BasePageAdapter.ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((BasePageAdapter.ProgHolder) holder).pb.setVisibility(View.GONE);
                ((BasePageAdapter.ProgHolder) holder).tv.setText("网络有点慢哦~请重试");
            } else {
                if (isEnd) {
                    if (mList.size() <= 0 && fm != null && fm.hasEmptyView()) {
                        ((BasePageAdapter.ProgHolder) holder).tv.setVisibility(View.GONE);
                    } else {
                        ((BasePageAdapter.ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                        ((BasePageAdapter.ProgHolder) holder).tv.setText(noMoreText);
                    }
                    ((BasePageAdapter.ProgHolder) holder).pb.setVisibility(View.GONE);
                } else {
                    if (mList.size() > 0) {
                        ((BasePageAdapter.ProgHolder) holder).tv.setVisibility(View.GONE);
                        ((BasePageAdapter.ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                        ((BasePageAdapter.ProgHolder) holder).pb.setIndeterminate(true);
                    }
                }
            }
        } else if (holder instanceof RecommendUsersHolder) {
            ((RecommendUsersHolder) holder).setData(recommendUsers);
        } else if (holder instanceof LoverZoneDetailFragment.HeaderHolder) {
            LoverZoneDetailFragment.HeaderHolder viewHolder = (LoverZoneDetailFragment.HeaderHolder) holder;
            viewHolder.refresh();
        }

    }

    /**
     * First removes the header offset, then the recommended-users row when pos is at or past its
     * index, then lets the base class adjust for its rows. Example: with a header,
     * recommendUsersIndex 3 and position 5, pos becomes 4, then 3, and then the base class maps
     * it.
     */
    private int getItemIndex(int position) {
        int pos = position;
        if (headerViewHolder != null){
            pos--;
        }
        pos = super.calculateIndexWithRecommend(recommendUsersIndex >= 0 && recommendUsers.size()>0 && pos >= recommendUsersIndex ? pos - 1 : pos, position);
        return pos;
    }

    /**
     * Counts posts plus one footer, plus one for a header, plus one for a recommended-users row
     * whose index fits within that size, and then the base class adds its rows. Example: 10 posts,
     * a header and index 4 give 10 + 1 + 1 = 12; since 4 < 12 the total is 13 before the base
     * class.
     */
    @Override
    public int getItemCount() {
        int size = mList != null ? mList.size() + 1 : 1;
        if (headerViewHolder != null){
            size++;
        }
        size = super.calculateItemCountWithRecommend(recommendUsersIndex >=0 && recommendUsersIndex < size && recommendUsers.size() > 0 ? size+1 : size);
        return size;
    }

    @Override
    public int getHeaderOffset() {
        return headerViewHolder == null ? 0 : 1;
    }

    /**
     * Checks in order: base-class types first, then the recommended-users row at its exact
     * position, then the header at 0, the footer at the last position, and a post row otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewTypeWithRecommend(position);
        if(type>=0){
            return type;
        }
        if(recommendUsersIndex >= 0 && recommendUsers.size()>0 && position == recommendUsersIndex){
            return item_type_recommend_users;
        }
        if(showType == TYPE_INTEREST_GROUP_DETAIL){
            if(headerViewHolder!=null){
                if(position == 0) {
                    return item_type_header;
                }else if(position == getItemCount() - 1){
                    return item_type_prog;
                }else{
                    return item_type_item;
                }
            }else {
                return item_type_prog;
            }
        }else {
            if(headerViewHolder!=null){
                if (position == 0) {
                    return item_type_header;
                } else if (position == getItemCount() - 1) {
                    return item_type_prog;
                } else {
                    return item_type_item;
                }
            }else{
                return position == getItemCount() - 1 ? item_type_prog : item_type_item;
            }
        }
    }

    public void setShowSchoolNameTag(boolean showSchoolNameTag) {
        this.showSchoolNameTag = showSchoolNameTag;
    }

    /**
     * The host calls this after every page load, with true once no pages remain; clearing
     * isLoading here is what re-enables scroll loading.
     */
    public void setEnd(boolean end) {
        isLoading = false;
        isEnd = end;
    }

    public void setNoMoreText(String text) {
        this.noMoreText = text;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemPrivacyListener(OnItemPrivacyListener onItemPrivacyListener){
        this.onItemPrivacyListener = onItemPrivacyListener;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Post row. ButterKnife fills the fields in the constructor, and the fixed display settings
     * are applied once there instead of on each bind.
     */
    static class ActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.activity_nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.activity_school_tv)
        TextView schoolTV;
        @BindView(R.id.activity_title_tv)
        TextView titleTV;

        @BindView(R.id.activity_hobby_group_tag_tv)
        TextView activity_hobby_group_tag_tv;

        @BindView(R.id.activity_share_tv)
        TextView shareTV;

        @BindView(R.id.activity_item_image_iv)
        ImageView itemIV;
        @BindView(R.id.activity_item_image_iv_container)
        View itemIVContainer;
        @BindView(R.id.activity_image_rv)
        RecyclerView imageRV;
        @BindView(R.id.activity_date_tv)
        TextView dateTV;

        @BindView(R.id.ll_data)
        LinearLayout llData;
        @BindView(R.id.img_time_limit)
        ImageView imgTimeLimit;
        @BindView(R.id.activity_date_tv2)
        TextView dateTV2;

        @BindView(R.id.activity_like_cnt_tv)
        TextView likeCntTV;
        @BindView(R.id.activity_comment_cnt_tv)
        TextView commentCntTV;
        @BindView(R.id.comment_text)
        TextView commentInputLabel;

        @BindView(R.id.activity_content_tv)
        AutoLinkTextView contentTV;

        @BindView(R.id.cover)
        View gifCover;
        @BindView(R.id.cover_tips)
        TextView coverTips;

        @BindView(R.id.audio_player_bar_container)
        View audioPlayerContainer;
        @BindView(R.id.audio_player_bar)
        AudioPlayerBar audioPlayerBar;
        @BindView(R.id.location_tv)
        TextView locationTV;
        @BindView(R.id.web_trends_ll)
        View webTrendsLL;
        @BindView(R.id.web_trends_tv)
        TextView webTrendsTV;
        @BindView(R.id.web_trends_icon_iv)
        ImageView webTrendIconIV;

        @BindView(R.id.link_bar)
        LinkBar linkBar;

        public ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The inner image grid does not take part in the outer list's scrolling and cannot
            // take focus from touch.
            imageRV.setNestedScrollingEnabled(false);
            // Titles are capped at 2 lines and content at 5 lines.
            titleTV.setMaxLines(2);
            contentTV.setMaxLines(5);
            imageRV.setFocusableInTouchMode(false);
            // Hashtags and URLs in the content are detected and drawn in the same highlight color.
            contentTV.addAutoLinkMode(AutoLinkMode.MODE_HASHTAG, AutoLinkMode.MODE_URL);
            contentTV.setHashtagModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
        }


    }

    /**
     * position is the adapter position and index is the post's index in mList, as computed by
     * getItemIndex.
     */
    public interface OnItemClickListener {
        void onActivityItemClicked(String otherId, String activityId);
        void onItemVote(int position, int index, CommonTopic activityBean);
        void onItemUnvote(int position, int index, CommonTopic activityBean);
        void onItemShare(CommonTopic activityBean);
        void onItemReport(String reasonTag, String reasonDetail);
        void onItemShield(String otherId);
        void onItemFav(int position, int index, String objectId);
        void onItemUnFav(int position, int index, String objectId);
        void onItemDelete(int index, String objectId);
    }

    /**
     * Called from the report menu, only while this listener is registered.
     */
    public interface OnItemPrivacyListener{
        void onPrivacyClicked(int position, CommonTopic activityBean);
        void canclePrivacyClicked(int position, CommonTopic activityBean);
    }

    /**
     * Called at most once per trigger; the adapter stays in loading state until setEnd.
     */
    public interface LoadMoreListener {
        void load();
    }

    /**
     * Returns the first attachment whose type is "audio", or null for a null list or when no audio
     * is present.
     */
    private ImageExt getAudio(List<ImageExt> images) {
        if (images == null) {
            return null;
        }
        for (ImageExt imgExt : images) {
            if ("audio".equals(imgExt.getType())) {
                return imgExt;
            }
        }
        return null;
    }
}
