/*
 * Feeds a RecyclerView of wall questions: an optional header holder, an optional topic-entry row,
 * an optional recommended-users row, question rows, and one trailing footer that shows a spinner,
 * end text or error text; the RecommendAdapter superclass may insert rows of its own when
 * hasRecommend is set. getItemCount, getItemViewType and getItemIndex together decide which row
 * sits at each position and which questionList entry a question row shows, so they must stay in
 * agreement. A scroll listener calls loadMoreListener near the bottom, and setEnd must follow each
 * load. Row actions go to onItemClickListener, while score voting and certificate sharing run here
 * and refresh a single row through a payload.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.common.view.OptionDetailLayout;
import cn.galtalor.summer.common.view.OptionLayout;
import cn.galtalor.summer.common.view.RecommendUsersHolder;
import cn.galtalor.summer.common.view.SingleImageWrapView;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostBoardAnswersUseCase;
import cn.galtalor.summer.feature.main.domain.VoteWallQuestionUseCase;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.model.WallAnswer;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.WallVoting;
import cn.galtalor.summer.feature.main.presentation.model.req.VoteWallQuestionReq;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.QuestionScoreCertificationView;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.WallFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.WallMySchoolActivity;
import cn.galtalor.summer.feature.outlink.LinkBar;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.galtalor.summer.util.ABTestUtils;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.DownloadUtils;
import cn.galtalor.summer.util.FileUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToastUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.hyphenate.easeui.ui.EasePreviewActivity;
import com.hyphenate.util.DensityUtil;
import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.qiniu.pili.droid.shortvideo.video.activity.PLVideoViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WallAdapter extends RecommendAdapter {

    private static final String TAG = "WallAdapter";
    /**
     * Owned by the caller. The adapter reads entries by index and may change fields of a question
     * (voting, answer count), but it does not add or remove entries.
     */
    List<WallQuestion> questionList;
    /**
     * Four fifths of the screen width, recomputed in onCreateViewHolder and passed to
     * loadThumbnail as the size bound for a single large image; on a 1080 px screen it is 1080 * 4
     * / 5 = 864.
     */
    private int limit;
    private Resources mResources;
    /**
     * Set when a file row's file area is tapped and consumed by onSharedResume, which shows the
     * download confirmation once and then clears it.
     */
    private WallQuestion downloadFileQuestion;

    /**
     * Only the first topic is displayed, in the topic-entry row.
     */
    List<Topic> topicList;
    /**
     * Supplied by the caller and returned unchanged for item_type_head. When set, it takes
     * position 0 and shifts every question index down by one.
     */
    private RecyclerView.ViewHolder headerViewHolder;
    /**
     * View types produced by getItemViewType and matched in onCreateViewHolder to choose the
     * layout and holder class.
     */
    public static final int item_type_head = 0;
    public static final int item_type_item = 1;
    public static final int item_type_prog = 2;
    public static final int item_type_recommend_users = 3;
    public static final int item_topic_entry = 4;
    private BaseLoadFragment fm;
    /**
     * isLoading blocks further load requests until setEnd clears it; isEnd stops requests entirely
     * and switches the footer to its end text.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;
    private Context mContext;
    /**
     * How many rows from the end loading starts: with 30 rows and the last visible row at 25, 30
     * <= 25 + 5 holds and a load is requested.
     */
    private int threshhold = 5;
    /**
     * Delete is offered in the report menu only when this is true and the question belongs to the
     * current user.
     */
    private boolean mCanDelete = false;
    private boolean hasRecommend = false;
    /**
     * When set, the footer shows retry text, and this takes precedence over the end text.
     */
    private boolean loadError = false;
    private boolean showDate = true;
    private boolean showMySchoolTag = false;
    /**
     * Shared by every school label. It reads the Boolean tag set during binding and opens the
     * my-school scope only when that tag is true, so the tag must be set before the label can be
     * clicked.
     */
    private View.OnClickListener onClickSchool = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            final boolean showTag = (boolean) v.getTag();
            if (!showTag) return;
            WallMySchoolActivity.startSelfAsMySchoolScope(mContext);
        }
    };
    /**
     * Chooses the score-detail layout (options voting, rating, certificate) or the normal layout
     * for every question row, and picks the action_type value logged with detail views.
     */
    private boolean showScoreDetail = false;
    /**
     * Adapter position of the recommended-users row; -1 means no such row. The row also requires a
     * non-empty recommendUsers list.
     */
    private int recommendUsersIndex = -1;
    private List<User> recommendUsers;
    private boolean canShowHotTag = true;
    private RecyclerView mRecyclerView;
    /**
     * Position of the topic-entry row, used only when hasRecommend is true; a negative value means
     * no entry.
     */
    private int topicEntryIndex = -1;
    /**
     * Created on the first certificate tap and then reused for later taps.
     */
    private ShareManager shareManager;
    private QuestionScoreCertificationView mQuestionScoreCertificationView;

    /**
     * The RecyclerView must already have a LinearLayoutManager or a subclass of it, because the
     * layout manager is cast here and then captured by the scroll listener.
     */
    public WallAdapter(BaseLoadFragment fm, RecyclerView rv, List<WallQuestion> questionList, List<Topic> topicList, boolean canDelete, boolean hasRecommend) {
        this.questionList = questionList;
        this.fm = fm;
        this.topicList = topicList;
        this.mCanDelete = canDelete;
        this.hasRecommend = hasRecommend;
        this.mContext = rv.getContext();
        // Passes 10 dp, converted to pixels, to the superclass as the bottom padding of its
        // recommend layout.
        this.setRecommendLayoutPaddingBottom(UnitUtils.dip2px(10));
        this.mRecyclerView = rv;
        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = manager.getItemCount();
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                // A load is requested only when the list has not ended, no load is running, at
                // least Const.default_limit_10 rows exist, and the last visible row is within
                // threshhold of the end. isLoading is set before the call so later scroll events
                // during the same load do nothing.
                if (!isEnd && !isLoading && totalItemCount >= Const.default_limit_10 && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // End has not been reached
                    isLoading = true;
                    // With no listener set, isLoading still becomes true and stays so until setEnd
                    // is called.
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    public void setShowMySchoolTag(boolean showMySchoolTag) {
        this.showMySchoolTag = showMySchoolTag;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setShowScoreDetail(boolean showScoreDetail) {
        this.showScoreDetail = showScoreDetail;
    }

    /**
     * Asking for the current index again skips the refresh. Any change rebinds the whole list,
     * because every position after the new row shifts by one.
     */
    public void showRecommendUsersAt(int index) {
        if (recommendUsersIndex == index) return;
        recommendUsersIndex = index;
        notifyDataSetChanged();
    }

    public void setCanShowHotTag(boolean canShowHotTag) {
        this.canShowHotTag = canShowHotTag;
    }

    public void setRecommendUsers(List<User> recommendUsers) {
        this.recommendUsers = recommendUsers;
    }

    /**
     * This does not notify the adapter, so the new position layout takes effect only at the next
     * refresh.
     */
    public void setHeaderView(RecyclerView.ViewHolder vh) {
        this.headerViewHolder = vh;
    }

    /**
     * If a file area was tapped, shows the download confirmation for that question and clears it,
     * so each tap yields at most one dialog.
     */
    public void onSharedResume() {
        if (downloadFileQuestion != null) {
            DownloadUtils.showQuestionFileDownloadConfirmDialog(fm, downloadFileQuestion);
            downloadFileQuestion = null;
        }
    }

    /**
     * The superclass gets the first chance: a non-null holder means the view type belongs to it.
     * mResources is assigned here before any ItemHolder exists, which refreshVote relies on.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder != null) return holder;
        limit = ToolUtils.getScreenWidth(parent.getContext()) * 4 / 5;
        mResources = parent.getContext().getResources();

        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == item_type_head) {
            // Returns the caller's holder as it is instead of inflating a layout.
            return headerViewHolder;
        } else if (viewType == item_type_item) {
            View v = inflater.inflate(R.layout.item_wall_question, parent, false);
            viewHolder = new ItemHolder(v);
            ItemHolder holder1 = (ItemHolder) viewHolder;
            // The image grid has three columns, each cell with 5 dp right and bottom spacing.
            // Decorations are added once at creation, so reusing the holder does not stack them.
            holder1.imageRV.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
            holder1.imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = UnitUtils.dip2px(parent.getContext(), 5);
                    outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5);
                }
            });
            // The score grid has five columns, no right gap, and 5 dp between rows.
            holder1.scoreRV.setLayoutManager(new GridLayoutManager(parent.getContext(), 5));
            holder1.scoreRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = 0;
                    outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5);
                }
            });
        } else if (viewType == item_type_prog) {
            viewHolder = new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
        } else if (viewType == item_type_recommend_users) {
            viewHolder = RecommendUsersHolder.instance(this, parent, UnitUtils.dip2px(10), "黑板墙推荐");
        } else if (viewType == item_topic_entry) {
            viewHolder = new TopicEntryHolder(inflater.inflate(R.layout.item_wall_head_topic, parent, false));
        }
        return viewHolder;
    }

    /**
     * Passes the media event to the audio bar and link bar of question rows currently attached to
     * the RecyclerView; rows that have scrolled off are not notified.
     */
    public void notifyMediaEvent(MediaPlayEvent event) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (viewHolder instanceof ItemHolder) {
                ItemHolder holder = (ItemHolder) viewHolder;
                holder.audioPlayerBar.notifyState(event);
                holder.linkBar.notifyState(event);
            }
        }
    }

    /**
     * Handles partial refreshes: notifyItemChanged(position, id) from voting or commenting arrives
     * with a non-empty payload, and only the counters and the score or images area are redrawn,
     * leaving text and listeners as they were. An empty payload falls back to the full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        if (holder instanceof ItemHolder) {
            WallQuestion question = questionList.get(getItemIndex(position));
            ItemHolder holder1 = (ItemHolder) holder;
            refreshVote(holder1, question);
            if (showScoreDetail) {
                showScoreDetailLayout(mContext, position, holder1, question);
            } else {
                showNormalLayout(mContext, position, holder1, question);
            }
        }
    }

    /**
     * A voted question shows the like icon untinted with orange text; otherwise the same icon is
     * tinted with a fixed color and the text is gray. The share count is blank when zero, so 0
     * shows nothing and 3 shows "3".
     */
    private void refreshVote(ItemHolder holder, WallQuestion question) {
        if (question.isVoted()) {
            Drawable drawable = mResources.getDrawable(R.drawable.liked_icon);
            holder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
        } else {
            TintedBitmapDrawable drawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
            holder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
        }
        holder.likeCntTV.setText(String.format(Locale.getDefault(), "%d", question.getVotes_count()));
        holder.commentCntTV.setText(String.format(Locale.getDefault(), "%d", question.getAnswers_count()));
        holder.shareTV.setText(question.getShares_count() > 0 ? String.format(Locale.getDefault(), "%d", question.getShares_count()) : "");
    }

    /**
     * Opens the topic detail screen with the topic's title and id as extras.
     */
    private void openTopic(Context context, Topic topic) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("title", topic.getTitle());
        intent.putExtra("id", topic.getId());
        context.startActivity(intent);
    }

    /**
     * The superclass binds first so it can fill its own rows; the instanceof chain then handles
     * this adapter's holders.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Context context = holder.itemView.getContext();
        if (holder instanceof TopicEntryHolder) {
            TopicEntryHolder holder1 = (TopicEntryHolder) holder;
            // An empty topicList hides the row but keeps its position in the list.
            if (topicList.size() > 0) {
                holder1.itemView.setVisibility(View.VISIBLE);
                final Topic topic = topicList.get(0);
                holder1.nickNameTV.setText("今日话题");
                holder1.contentTV.setMaxLines(3);
                // TextUtils.isEmpty treats null and empty alike, so either value hides the content
                // or title view.
                if (!TextUtils.isEmpty(topic.getContent())) {
                    holder1.contentTV.setText(topic.getContent());
                    holder1.contentTV.setVisibility(View.VISIBLE);
                } else {
                    holder1.contentTV.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(topic.getTitle())) {
                    holder1.titleTV.setText(topic.getTitle());
                    holder1.titleTV.setVisibility(View.VISIBLE);
                } else {
                    holder1.titleTV.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(topic.getBanner())) {
                    holder1.bannerContainer.setVisibility(View.VISIBLE);
                    ImageUtils.loadRoundedCorners(context, holder1.bannerIV, Uri.parse(topic.getBanner()), DensityUtil.dip2px(context, 4));
                } else {
                    holder1.bannerContainer.setVisibility(View.GONE);
                }
                // Tapping the banner previews the full banner image, while taps on the title, the
                // content or the row itself open the topic detail.
                holder1.bannerIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EasePreviewActivity.startAvatar(v.getContext(), topic.getBanner());
                    }
                });

                holder1.titleTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTopic(v.getContext(), topic);
                    }
                });
                holder1.contentTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTopic(v.getContext(), topic);
                    }
                });
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTopic(v.getContext(), topic);
                    }
                });
            } else {
                holder1.itemView.setVisibility(View.GONE);
            }
        } else if (holder instanceof ItemHolder) {
            // index is the question's place in questionList, derived from the adapter position.
            // The listeners below capture both values, so they refer to the row as it was at bind
            // time.
            int index = getItemIndex(position);
            final ItemHolder holder1 = (ItemHolder) holder;
            final WallQuestion question = questionList.get(index);
            // Row, content and comment-count taps all open the question screen and log
            // pv_blackboard_details; the comment tap logs ev_blackboard_go_reply before that.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, QuestionActivity.class).putExtra("question_id", question.getId()));
                    HashMap<String, String> stat = getCommonStatisticsParams(question);
                    stat.put("action_type", showScoreDetail ? "face_score_home_list" : "blackboard_list");
                    ThrdStatisticsAPI.submitLog("pv_blackboard_details", stat);
                }
            });
            holder1.contentTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, QuestionActivity.class).putExtra("question_id", question.getId()));
                    HashMap<String, String> stat = getCommonStatisticsParams(question);
                    stat.put("action_type", showScoreDetail ? "face_score_home_list" : "blackboard_list");
                    ThrdStatisticsAPI.submitLog("pv_blackboard_details", stat);
                }
            });
            holder1.commentCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, QuestionActivity.class).putExtra("question_id", question.getId()));
                    ThrdStatisticsAPI.submitLog("ev_blackboard_go_reply", WallFragment.getCommonStatParams(question));
                    HashMap<String, String> stat = getCommonStatisticsParams(question);
                    stat.put("action_type", showScoreDetail ? "face_score_home_list" : "blackboard_list");
                    ThrdStatisticsAPI.submitLog("pv_blackboard_details", stat);
                }
            });
            View report_iv = holder.itemView.findViewById(R.id.report_iv);
            // The report dialog receives a reason listener only for other users' questions (null
            // for one's own), a delete flag that is true only when mCanDelete is set and the
            // question is one's own, a not-own flag, and the current favorite state.
            report_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isMySelf = ToolUtils.isMySelf(question.getUser().getId());
                    ReportUtil reportUtil = new ReportUtil(isMySelf ? null : new ReportUtil.OnReportReasonSelectListener() {
                        @Override
                        public void onSelected(String content, String id) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemReport(content, id);
                            }
                        }

                        @Override
                        public void onShield() {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemShield(question);
                            }
                        }
                    }, true, new ReportUtil.OnOptionSelectListener() {
                        @Override
                        public void onFavOrUnfav() {
                            if (onItemClickListener != null) {
                                // The favorite option toggles: a question already in favorites
                                // triggers onItemUnFav, otherwise onItemFav.
                                if (question.favorite) {
                                    onItemClickListener.onItemUnFav(position, index, question.getId());
                                } else {
                                    onItemClickListener.onItemFav(position, index, question.getId());
                                }
                            }
                        }

                        @Override
                        public void onDelete() {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemDelete(index, question.getId());
                            }
                        }
                    }, mCanDelete && isMySelf, !isMySelf, question.favorite);
                    reportUtil.report(fm, question.getId());
                }
            });
            // Poll questions (type 2) append each option on a new line after the content, prefixed
            // from OptionLayout.option_index. Content "Which?" with options A and B becomes
            // "Which?\n" + prefix0 + "A\n" + prefix1 + "B", so option_index needs at least as many
            // entries as there are options.
            StringBuilder sb = new StringBuilder();
            sb.append(question.getContent());
            if (question.getQuestion_type() == 2) {
                List<String> list = question.getOptions();
                for (int i = 0; i < list.size(); i++) {
                    String prefix = OptionLayout.option_index[i];
                    String text = list.get(i);
                    sb.append("\n");
                    sb.append(prefix);
                    sb.append(text);
                }
            }
            if (question.getTitle() != null) {
                holder1.tv_title.setVisibility(View.VISIBLE);
                holder1.tv_title.setText(question.getTitle());
            } else {
                holder1.tv_title.setVisibility(View.GONE);
            }
            // Type 9 uses the question's own spannable text, so the built string is not used for
            // it.
            if (question.getQuestion_type() == 9) {
                SpannableStringBuilder builder = question.getGetLoverTypeContent(context);
                holder1.contentTV.setText(builder);
            } else {
                holder1.contentTV.setAutoLinkText(sb.toString());
            }
            holder1.contentTV.setMaxLines(3);

            // Text color and VIP icon are reset first because holders are reused; without this a
            // VIP style could carry over to the next row bound here.
            holder1.nicknameTV.setTextColor(Color.parseColor("#666666"));
            holder1.nicknameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            // Both branches load the same avatar and nickname; only the non-anonymous branch can
            // apply the VIP color and icon.
            if (question.isAnonymous()) {
                ImageUtils.load(context, holder1.avatarIV, Uri.parse(question.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
                holder1.nicknameTV.setText(question.getUser().getNickname());
            } else {
                ImageUtils.load(context, holder1.avatarIV, Uri.parse(question.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
                holder1.nicknameTV.setText(question.getUser().getNickname());
                if (question.getUser().isVip() && question.getUser().show_vip) {
                    holder1.nicknameTV.setTextColor(Color.parseColor("#FEc43a"));
                    holder1.nicknameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_vip_small, 0);
                }
            }
            // Runs before the file block below, so the file area visibility set by the score
            // layout is overridden for type 8 on a full bind.
            if (showScoreDetail) {
                showScoreDetailLayout(context, position, holder1, question);
            } else {
                showNormalLayout(context, position, holder1, question);
            }
            // File questions (type 8) show the file name and a line with the download count and
            // the size from FileUtils.convertFileSize.
            if (question.getQuestion_type() == 8) {
                holder1.fileLL.setVisibility(View.VISIBLE);
                holder1.fileNameTV.setText(question.file_name);
                holder1.fileDescTV.setText("下载" + question.download_users_count + "次 - " + FileUtils.convertFileSize(question.file_size));
            } else {
                holder1.fileLL.setVisibility(View.GONE);
            }
            // The file area first hands the question to onItemShare and then stores it, so a later
            // onSharedResume shows the download confirmation for it.
            holder1.fileLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemShare(question);
                    }
                    downloadFileQuestion = question;
                }
            });
            // A suffix is added only when both school_limit and showMySchoolTag are true, and the
            // same flag becomes the tag read by onClickSchool.
            if (question.getUser() != null) {
                holder1.schoolTV.setText(String.format("%s%s", question.getUser().getSchoolName(), question.school_limit && showMySchoolTag ? "·专区" : ""));
            }
            holder1.schoolTV.setTag(question.school_limit && showMySchoolTag);
            holder1.schoolTV.setOnClickListener(onClickSchool);
            // An empty published_at leaves dateTV as it is.
            if (!TextUtils.isEmpty(question.getPublished_at())) {
                holder1.dateTV.setText(DateUtils.getDisplayTime(question.getPublished_at()));
            }
            // INVISIBLE keeps the tag's space in the row. The icon shows the school label when
            // school_limit is set and the hot label otherwise.
            holder1.iv_hot_tag.setVisibility(canShowHotTag && question.is_hot ? View.VISIBLE : View.INVISIBLE);
            if (question.school_limit) {
                holder1.iv_hot_tag.setImageResource(R.drawable.icon_lebal_school);
            } else {
                holder1.iv_hot_tag.setImageResource(R.drawable.icon_lebal_hot);
            }
            // Anonymous questions ignore avatar taps, so the author's profile cannot be opened
            // from them.
            holder1.avatarIV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (question.isAnonymous()) return;
                    OtherActivity.startSelf(context, question.getUser().getId(), "黑板", "blackboard");
                }
            });

            refreshVote(holder1, question);

            // Vote and unvote are delegated to the listener with the adapter position and list
            // index; the adapter does not change the counts itself.
            holder1.likeCntTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        if (question.isVoted()) {
                            onItemClickListener.onItemUnvote(position, index, question.getId());
                        } else {
                            onItemClickListener.onItemVote(position, index, question.getId());
                        }
                    }
                }
            });
            holder1.shareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemShare(question);
                    }
                }
            });

            // The link bar appears only for a non-empty outchain and is given the parsed link,
            // image, title and author.
            if (!TextUtils.isEmpty(question.outchain)) {
                holder1.linkBar.setVisibility(View.VISIBLE);
                holder1.linkBar.setData(question.outchain, question.parsed_outchain, question.outchain_img, question.outchain_title, question.outchain_author);
            } else {
                holder1.linkBar.setVisibility(View.GONE);
            }
        } else if (holder instanceof ProgHolder) {
            // Footer precedence: error text, then end text, then a spinner while questions exist.
            // With an empty list and neither flag set, the footer keeps whatever it last showed.
            if (loadError) {
                ProgHolder holder1 = (ProgHolder) holder;
                holder1.tv.setVisibility(View.VISIBLE);
                holder1.pb.setVisibility(View.GONE);
                holder1.tv.setText("网络有点慢哦~请重试");
            } else if (isEnd) {
                ProgHolder holder1 = (ProgHolder) holder;
                holder1.tv.setVisibility(View.VISIBLE);
                holder1.pb.setVisibility(View.GONE);
                holder1.tv.setText("没有更多啦~(｡˘•ε•˘｡)");
            } else if (questionList.size() > 0) {
                ProgHolder holder1 = (ProgHolder) holder;
                holder1.tv.setVisibility(View.GONE);
                holder1.pb.setVisibility(View.VISIBLE);
                holder1.pb.setIndeterminate(true);
            }
        } else if (holder instanceof RecommendUsersHolder) {
            ((RecommendUsersHolder) holder).setData(recommendUsers);
        }
    }

    /**
     * Hides the score area and the audio player and shows the images area before choosing how to
     * show the images.
     */
    private void showNormalLayout(Context context, int position, ItemHolder holder1, WallQuestion question) {
        holder1.questionScoreLL.setVisibility(View.GONE);
        holder1.questionImagesLL.setVisibility(View.VISIBLE);
        holder1.audioPlayerContainer.setVisibility(View.GONE);
        showImagesLayout(context, position, holder1, question);
    }

    /**
     * Picks one image presentation. No images hides all image views. One image in score mode shows
     * a large clickable thumbnail, so the audio branch is reached only outside score mode. A
     * single audio item shows the player bar. One or two images go to single_iv, and three or more
     * go to the grid.
     */
    private void showImagesLayout(Context context, int position, ItemHolder holder1, WallQuestion question) {
        List<ImageExt> imageList = question.images;
        if (imageList == null || imageList.isEmpty()) {
            holder1.itemIVContainer.setVisibility(View.GONE);
            holder1.imageRV.setVisibility(View.GONE);
            holder1.single_iv.setVisibility(View.GONE);
        } else {
            if (imageList.size() == 1 && showScoreDetail) {
                holder1.itemIVContainer.setVisibility(View.VISIBLE);
                holder1.itemIV.setVisibility(View.VISIBLE);
                holder1.imageRV.setVisibility(View.GONE);
                holder1.single_iv.setVisibility(View.GONE);

                final ImageExt imgExt = imageList.get(0);
                ImageUtils.loadThumbnail(imgExt, holder1.itemIV, holder1.gifCover, holder1.coverTips, this.limit);

                holder1.itemIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A video item opens the video player; any other type opens the preview
                        // screen with its URL and type.
                        if ("video".equals(imgExt.getType())) {
                            PLVideoViewActivity.startSelf(context, imgExt.getUrl());
                        } else {
                            context.startActivity(new Intent(context, EasePreviewActivity.class)
                                    .putExtra("extra_url", imgExt.getUrl())
                                    .putExtra("extra_type", imgExt.getType()));
                        }
                    }
                });
            } else if (imageList.size() == 1 && "audio".equals(imageList.get(0).getType())) {
                holder1.itemIVContainer.setVisibility(View.VISIBLE);
                holder1.itemIV.setVisibility(View.VISIBLE);
                holder1.imageRV.setVisibility(View.GONE);
                holder1.single_iv.setVisibility(View.GONE);
                holder1.audioPlayerContainer.setVisibility(View.VISIBLE);
                holder1.itemIVContainer.setVisibility(View.GONE);
                ImageExt imageExt = imageList.get(0);
                // Anonymous audio uses the identity avatar when one is present and a
                // "default_avatar" value otherwise, so the author's avatar is never passed for it.
                if (question.isAnonymous()) {
                    if (question.identity != null) {
                        holder1.audioPlayerBar.setAudioUrl(imageExt.getUrl(), question.identity.getAvatar(), question);
                    } else {
                        holder1.audioPlayerBar.setAudioUrl(imageExt.getUrl(), "default_avatar", question);
                    }
                } else {
                    holder1.audioPlayerBar.setAudioUrl(imageExt.getUrl(), question.getUser().getAvatar(), question);
                }
            } else {
                holder1.itemIVContainer.setVisibility(View.GONE);
                if (imageList.size() < 3) {
                    holder1.single_iv.setVisibility(View.VISIBLE);
                    holder1.imageRV.setVisibility(View.GONE);
                    holder1.single_iv.setImages(imageList);
                } else {
                    holder1.imageRV.setVisibility(View.VISIBLE);
                    holder1.single_iv.setVisibility(View.GONE);
                    // Each cell is a third of the screen width minus 40 dp: on a 1080 px screen at
                    // density 3, (1080 - 120) / 3 = 320 px.
                    ImageAdapter adapter = new ImageAdapter(context, imageList, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(40)) / 3, 3);
                    holder1.imageRV.setAdapter(adapter);
                    // An ACTION_UP on the grid performs the row's click, so tapping the images
                    // opens the question. Returning false still lets the grid process the touch.
                    holder1.imageRV.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                holder1.itemView.performClick();
                            }
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Shows score and image areas, then fills the score area by question type: 2 and 5 list
     * options, 6 is rating, and any other type hides all score views.
     */
    private void showScoreDetailLayout(Context context, int position, ItemHolder holder1, WallQuestion question) {
        holder1.questionScoreLL.setVisibility(View.VISIBLE);
        holder1.questionImagesLL.setVisibility(View.VISIBLE);
        showImagesLayout(context, position, holder1, question);
        int question_type = question.getQuestion_type();
        if (question_type == 2 || question_type == 5) {
            holder1.scoreRV.setVisibility(View.GONE);
            holder1.scoreTV.setVisibility(View.GONE);
            holder1.scoreResultTV.setVisibility(View.GONE);
            holder1.optionsTitleLL.setVisibility(View.GONE);
            List<String> options = question.getOptions();
            // Without options it returns after hiding the score views, leaving optionsLL with
            // whatever visibility it had before.
            if (options == null || options.size() <= 0) return;
            holder1.optionsLL.setVisibility(View.VISIBLE);
            holder1.genCertificationTV.setVisibility(View.GONE);
            initOptions(holder1.optionsLL, options, question.voting);
            // Only type 5 gets the vote button. The chosen index comes from optionsLL's tag, which
            // initOptions resets to -1, so a tap before any option is picked shows a prompt
            // instead of voting.
            if (question.getQuestion_type() == 5) {
                holder1.optionsTitleLL.setVisibility(View.VISIBLE);
                holder1.optionsVoteTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selected = (Integer) holder1.optionsLL.getTag();
                        if (selected < 0) {
                            ToastUtils.show("请选择您的投票选项");
                            return;
                        }
                        onOptionVoteClicked(question.getId(), position, selected, question);
                    }
                });
                // A non-null voting means the user already voted: the title changes to results and
                // the button is hidden.
                if (question.voting != null) {
                    holder1.optionsTitle.setText("投票结果：");
                    holder1.optionsVoteTV.setVisibility(View.GONE);
                } else {
                    holder1.optionsTitle.setText("请投票");
                    holder1.optionsVoteTV.setVisibility(View.VISIBLE);
                }
            }
        } else if (question_type == 6) {
            holder1.optionsLL.setVisibility(View.GONE);
            holder1.optionsTitleLL.setVisibility(View.VISIBLE);
            holder1.genCertificationTV.setVisibility(View.GONE);
            // Not yet rated: a new WallScoreAdapter is created on each bind, so any earlier
            // selection on a reused holder is discarded, and submitting needs a selected index of
            // zero or more.
            if (question.voting == null) {
                holder1.optionsTitle.setText("请评分");
                holder1.optionsVoteTV.setText("提交分数");
                holder1.optionsVoteTV.setVisibility(View.VISIBLE);
                holder1.scoreTV.setVisibility(View.INVISIBLE);
                holder1.scoreResultTV.setVisibility(View.GONE);
                holder1.scoreRV.setVisibility(View.VISIBLE);
                holder1.mWallScoreAdapter = new WallScoreAdapter(mContext);
                holder1.scoreRV.setAdapter(holder1.mWallScoreAdapter);
                holder1.optionsVoteTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder1.mWallScoreAdapter.getSelectedIndex() < 0) {
                            ToastUtils.show("请选择您的评分");
                            return;
                        }
                        onOptionVoteClicked(question.getId(), position, holder1.mWallScoreAdapter.getSelectedIndex(), question);
                    }
                });
            } else {
                holder1.optionsTitle.setText("平均分");
                holder1.optionsVoteTV.setVisibility(View.GONE);
                holder1.scoreTV.setVisibility(View.VISIBLE);
                holder1.scoreTV.setText(question.voting.avg);
                holder1.scoreResultTV.setVisibility(View.VISIBLE);
                holder1.scoreRV.setVisibility(View.GONE);
                // The user's own score comes from formatScore on voting.option_index, so that
                // index must fall inside WallScoreAdapter.scores.
                holder1.scoreResultTV.setText("男生评分：" + question.voting.male_avg + "       女生评分：" + question.voting.female_avg + "\n你的评分：" + formatScore(question.voting.option_index) + "       评分人数：" + question.voting.votings_count + "人");
                // Only the question's author can generate a certificate.
                if (ToolUtils.isMySelf(question.getUser().getId())) {
                    holder1.genCertificationTV.setVisibility(View.VISIBLE);
                    holder1.genCertificationTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("score", question.voting.avg);
                            map.put("action_type", "face_score_home_list");
                            ThrdStatisticsAPI.submitLog("ev_face_score_share_create_certificate", map);
                            // The share manager and its callback are created on the first tap; the
                            // callback logs the confirm event when a share is made.
                            if (shareManager == null) {
                                shareManager = new ShareManager(fm);
                                shareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                                    @Override
                                    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                                        submitShareEvent(question);
                                    }
                                });
                            }
                            if (mQuestionScoreCertificationView == null) {
                                mQuestionScoreCertificationView = new QuestionScoreCertificationView(v.getContext());
                            }
                            // The loading dialog appears before setData, and the runnable renders
                            // the certificate view as a 300 by 489 dp image for sharing after the
                            // data is set.
                            fm.showLoadingDialog("正在准备分享信息..");
                            mQuestionScoreCertificationView.setData(question, new Runnable() {
                                @Override
                                public void run() {
                                    shareManager.shareViewAsImage(mQuestionScoreCertificationView, UnitUtils.dip2px(300), UnitUtils.dip2px(489), "颜值测评", true);
                                }
                            });
                        }
                    });
                }
            }
        } else {
            // Hides every score view, including fileLL; on a full bind the file block in
            // onBindViewHolder sets fileLL again afterwards.
            holder1.optionsLL.setVisibility(View.GONE);
            holder1.scoreRV.setVisibility(View.GONE);
            holder1.optionsTitleLL.setVisibility(View.GONE);
            holder1.optionsVoteTV.setVisibility(View.GONE);
            holder1.scoreResultTV.setVisibility(View.GONE);
            holder1.fileLL.setVisibility(View.GONE);
        }
    }

    private void submitShareEvent(WallQuestion question) {
        HashMap<String, String> map = new HashMap<>();
        map.put("score", question.voting.avg);
        map.put("action_type", "face_score_home_list");
        ThrdStatisticsAPI.submitLog("ev_face_score_share_certificate_confirm", map);
    }

    /**
     * score is the zero-based index: the statistics entry adds one, so index 3 logs "4", while the
     * request sends 3. On success the response becomes question.voting and the row is refreshed
     * through the payload path, which redraws it with the results.
     */
    private void onOptionVoteClicked(final String id, final int position, int score, final WallQuestion question) {
        HashMap<String, String> params = new HashMap<>();
        params.put("score", score + 1 + "");
        params.put("action_type", "face_score_home_list");
        ThrdStatisticsAPI.submitLog("ev_face_score_post_score", params);
        fm.showLoadingDialog();
        new VoteWallQuestionUseCase(new QuestionsRepo()).execute(new VoteWallQuestionReq(id, score), new UseCase.UseCaseCallback<WallVoting>() {
            @Override
            public void onSuccess(WallVoting response) {
                fm.hideLoadingDialog();
                question.voting = response;
                notifyItemChanged(position, question.getId());
            }

            @Override
            public void onError(CodeMessageResp error) {
                fm.hideLoadingDialog();
                ToastUtils.show(error.getMessage());
            }
        });
    }

    /**
     * Posts the comment as an answer. On success it increments the answer count locally and
     * refreshes the row through the payload path, which redraws the comment count.
     */
    private void sendScoreComment(final int position, final WallQuestion question, String comment, boolean anonymous) {
        HashMap<String, String> map = WallFragment.getCommonStatParams(question);
        map.put("action_type", "face_score_home_list");
        ThrdStatisticsAPI.submitLog("ev_face_score_give_beautiful_comment", map);
        Answer answer = new Answer(question.getId(), comment, anonymous, null);
        fm.showLoadingDialog();
        new PostBoardAnswersUseCase(new QuestionsRepo()).execute(answer, new UseCase.UseCaseCallback<WallAnswer>() {
            @Override
            public void onSuccess(WallAnswer wallAnswer) {
                fm.hideLoadingDialog();
                question.setAnswers_count(question.getAnswers_count() + 1);
                notifyItemChanged(position, question.getId());
                ToastUtils.show("评论已提交");
            }

            @Override
            public void onError(CodeMessageResp resp) {
                fm.hideLoadingDialog();
                ToastUtils.show(resp);
            }
        });
    }

    /**
     * Appends ".0" to the score at optionIndex: if scores[optionIndex] were "7" the result would
     * be "7.0". An index outside the array throws.
     */
    private String formatScore(int optionIndex) {
        return WallScoreAdapter.scores[optionIndex] + ".0";
    }

    /**
     * Rebuilds the option rows on every bind because holders are reused. When voting is present,
     * each row shows the count and rate at its index and the user's own choice gets a prefix, so
     * options_count needs an entry for every option.
     */
    private void initOptions(LinearLayout layout, List<String> options, WallVoting voting) {
        layout.removeAllViews();
        // The selection is kept per options list, in its tag: -1 until an option is tapped, which
        // is then the only one checked.
        layout.setTag(-1);
        // One listener is shared by all rows: tapping row i stores i in the tag and unchecks every
        // other row.
        OptionDetailLayout.OptionItemListener rowListener = new OptionDetailLayout.OptionItemListener() {
            @Override
            public void onClick(int index) {
                layout.setTag(index);
                for (int j = 0; j < layout.getChildCount(); j++) {
                    ((OptionDetailLayout) layout.getChildAt(j)).setChecked(j == index);
                }
            }
        };
        for (int i = 0; i < options.size(); i++) {
            OptionDetailLayout optionLayout = new OptionDetailLayout(mContext);
            String voteText = null;
            // Without voting, voteText stays null and each row is set up with no result text.
            if (voting != null) {
                voteText = voting.options_count.get(i).count + "(" + voting.options_count.get(i).rate + ")";
                if (voting.option_index == i) {
                    voteText = "你的选择:" + voteText;
                }
            }
            optionLayout.initOption(i, options.get(i), rowListener, voteText);
            layout.addView(optionLayout);
        }
    }

    public void setLoadError(boolean flag) {
        this.loadError = flag;
    }

    /**
     * Undoes each inserted row in turn: header, recommended users, topic entry, then the
     * superclass rows. With a header and recommended users at 3, position 5 becomes 4 after the
     * header and 3 after the users row, since 4 >= 3.
     */
    private int getItemIndex(int position) {
        int index = position;
        if (headerViewHolder != null) {
            index = position - 1;
        }
        if (recommendUsersIndex >= 0 && recommendUsers.size() > 0 && index >= recommendUsersIndex) {
            index--;
        }
        if (hasRecommend && index >= topicEntryIndex && topicEntryIndex >= 0) {
            index--;
        }
        if (hasRecommend) {
            index = super.calculateIndexWithRecommend(index, position);
        }
        return index;
    }

    @Override
    public int getItemCount() {
        // Starts at 1 for the footer. With 20 questions, a header, and recommended users at 6 with
        // users present, the count is 1 + 20 + 1 + 1 = 23, before the superclass adjusts it when
        // hasRecommend is set.
        int count = 1;
        if (questionList != null) {
            count += questionList.size();
        }
        if (headerViewHolder != null) count++;
        // The topic entry is counted only when topicEntryIndex is non-negative and no greater than
        // the number of questions.
        if (hasRecommend && questionList.size() >= topicEntryIndex && topicEntryIndex >= 0) {
            count++;
        }
        // The users row is counted only when its index lies below the count reached so far.
        if (recommendUsersIndex >= 0 && recommendUsersIndex < count && recommendUsers.size() > 0) {
            count++;
        }
        if (hasRecommend) {
            count = super.calculateItemCountWithRecommend(count);
        }
        return count;
    }

    @Override
    public int getHeaderOffset() {
        // Reports how many rows come before the content: 1 with a header holder, 0 without.
        if (headerViewHolder == null) return 0;
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Order of checks: superclass rows, the recommended-users row, position 0 (header; the
        // footer when the footer is the only row; otherwise a question), the topic entry, the last
        // position as footer, and a question for everything else.
        if (hasRecommend) {
            int type = super.getItemViewTypeWithRecommend(position);
            if (type >= 0) {
                // When a superclass row lands on topicEntryIndex, the topic entry moves down by
                // one position.
                if (position == topicEntryIndex) {
                    topicEntryIndex++;
                }
                return type;
            }
        }
        if (recommendUsersIndex >= 0 && recommendUsers.size() > 0 && position == recommendUsersIndex) {
            return item_type_recommend_users;
        }
        if (position == 0) {
            if (headerViewHolder != null) {
                return item_type_head;
            } else if (position == getItemCount() - 1) {
                return item_type_prog;
            } else {
                return item_type_item;
            }
        } else if (position == topicEntryIndex && hasRecommend) {
            return item_topic_entry;
        } else if (position == getItemCount() - 1) {
            return item_type_prog;
        }
        return item_type_item;
    }

    /**
     * realPos is the questionList index from getItemIndex, and position is the adapter position at
     * bind time.
     */
    public interface OnItemClickListener {
        void onItemClicked(WallQuestion answer);

        void onItemVote(int position, int realPos, String questionId);

        void onItemUnvote(int position, int realPos, String questionId);

        void onItemFav(int position, int realPos, String questionId);

        void onItemReport(String reason, String questionId);

        void onItemUnFav(int position, int realPos, String questionId);

        void onItemDelete(int realPos, String questionId);

        void onItemShield(WallQuestion question);

        void onItemShare(WallQuestion question);
    }

    /**
     * Footer row: the progress bar while loading, or the text for end-of-list and error states.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;

        View view;

        public ProgHolder(View v) {
            super(v);
            this.view = v;
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Hashtags and URLs in the content are highlighted, but only URL taps open a web page.
     */
    static class TopicEntryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTV;
        @BindView(R.id.content_tv)
        AutoLinkTextView contentTV;
        @BindView(R.id.banner_iv_container)
        View bannerContainer;
        @BindView(R.id.banner_iv)
        ImageView bannerIV;
        @BindView(R.id.cover)
        View gifCover;
        @BindView(R.id.cover_tips)
        TextView coverTips;
        @BindView(R.id.nickname_tv)
        TextView nickNameTV;

        /**
         * Opens the topic list screen. It is connected to more_tv through the debounced listener
         * set by its binding.
         */
        @OnClick(R.id.more_tv)
        public void onMoreClicked() {
            itemView.getContext().startActivity(new Intent(itemView.getContext(), TopicActivity.class));
        }

        public TopicEntryHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            contentTV.addAutoLinkMode(
                    AutoLinkMode.MODE_HASHTAG,
                    AutoLinkMode.MODE_URL);

            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setHashtagModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        CommonWebActivity.startSelf(contentTV.getContext(), matchedText);
                    }
                }
            });
        }
    }

    /**
     * The school label's visibility is fixed once per holder from ABTestUtils.getBBSSchoolIsHidden
     * and is not changed during binding.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wall_question_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.wall_question_nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.wall_question_school_tv)
        TextView schoolTV;
        @BindView(R.id.wall_question_content_tv)
        AutoLinkTextView contentTV;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.wall_question_date_tv)
        TextView dateTV;
        @BindView(R.id.iv_hot_tag)
        ImageView iv_hot_tag;
        @BindView(R.id.single_iv)
        SingleImageWrapView single_iv;
        @BindView(R.id.wall_question_like_cnt_tv)
        TextView likeCntTV;
        @BindView(R.id.wall_question_comment_cnt_tv)
        TextView commentCntTV;
        @BindView(R.id.share_tv)
        TextView shareTV;
        @BindView(R.id.options_ll)
        LinearLayout optionsLL;
        @BindView(R.id.options_title)
        TextView optionsTitle;
        @BindView(R.id.options_vote_tv)
        TextView optionsVoteTV;
        @BindView(R.id.score_rv)
        RecyclerView scoreRV;
        @BindView(R.id.options_title_ll)
        LinearLayout optionsTitleLL;
        @BindView(R.id.score_result_tv)
        TextView scoreResultTV;
        @BindView(R.id.gen_certification_tv)
        TextView genCertificationTV;
        @BindView(R.id.score_tv)
        TextView scoreTV;
        @BindView(R.id.question_score_ll)
        View questionScoreLL;
        @BindView(R.id.question_images_ll)
        View questionImagesLL;
        @BindView(R.id.activity_item_image_iv)
        ImageView itemIV;
        @BindView(R.id.activity_item_image_iv_container)
        View itemIVContainer;
        @BindView(R.id.activity_image_rv)
        RecyclerView imageRV;
        @BindView(R.id.cover)
        View gifCover;
        @BindView(R.id.cover_tips)
        TextView coverTips;
        @BindView(R.id.audio_player_bar_container)
        View audioPlayerContainer;
        @BindView(R.id.audio_player_bar)
        AudioPlayerBar audioPlayerBar;
        @BindView(R.id.link_bar)
        LinkBar linkBar;
        @BindView(R.id.file_ll)
        View fileLL;
        @BindView(R.id.file_name_tv)
        TextView fileNameTV;
        @BindView(R.id.file_desc_tv)
        TextView fileDescTV;
        /**
         * Replaced on each bind of an unrated type-6 question and read by that row's submit
         * button.
         */
        private WallScoreAdapter mWallScoreAdapter;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            contentTV.addAutoLinkMode(
                    AutoLinkMode.MODE_HASHTAG,
                    AutoLinkMode.MODE_URL);
            contentTV.setHashtagModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        CommonWebActivity.startSelf(contentTV.getContext(), matchedText);
                    }
                }
            });
            schoolTV.setVisibility(ABTestUtils.getBBSSchoolIsHidden() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Either listener may be null; every call site checks before using it.
     */
    OnItemClickListener onItemClickListener;
    LoadMoreListener loadMoreListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 设置数据解析完成
     * @param isE
     */
    public void setEnd(boolean isE) {
        // Clearing isLoading is what lets the scroll listener request the next page. This does not
        // notify the adapter, so the footer text changes only at the next refresh.
        this.isLoading = false;
        this.isEnd = isE;
    }

    public interface LoadMoreListener {
        void load();
    }

    /**
     * The creator's user and school ids are added only when the question has a user, and that
     * user's school must then be present; the question id and a fixed dynamic_type are always
     * added.
     */
    private HashMap<String, String> getCommonStatisticsParams(WallQuestion question) {
        HashMap<String, String> map = new HashMap<>();
        if (question.getUser() != null) {
            map.put("create_user_id", question.getUser().getId());
            map.put("create_school_id", question.getUser().getSchool().getId());
        }
        map.put("dynamic_id", question.getId());
        map.put("dynamic_type", "blackboard");
        return map;
    }
}
