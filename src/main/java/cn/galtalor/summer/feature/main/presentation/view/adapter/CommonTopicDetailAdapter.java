/*
 * Drives the RecyclerView of a single topic's detail page. The list has a fixed header showing the
 * topic, a title row with voters and the sort control, one row per comment, and a trailing loading
 * or end row. Positions are fixed by getItemViewType, so comment i always sits at position i + 2,
 * and every lookup into mCommentList subtracts 2. Full binds fill rows from bean and mCommentList,
 * while like changes come back as notifyItemChanged payloads that only repaint the like counters.
 * Most user actions go out through OnItemClickListener rather than being handled here; comment
 * likes, which call CommentVoteHelper directly, are the exception.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommentSortPopupWindow;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.common.view.CommentReferLayout;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.ActivityFragment;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicUtils;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;
import cn.galtalor.summer.feature.outlink.LinkBar;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.CommentVoteHelper;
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

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class CommonTopicDetailAdapter extends BasePageAdapter {

    /**
     * View-type codes returned by getItemViewType. Position 0 is the detail header, position 1 the
     * title row, the last position the progress row, and every position in between a comment.
     */
    public static final int item_type_detail = 0x00;
    public static final int item_type_title = 0x01;
    public static final int item_type_comment = 0x02;
    public static final int item_type_prog = 0x03;

    /**
     * Receives the actions the adapter does not handle itself. Each call site checks for null, so
     * those taps are ignored until setOnItemClickListener is called.
     */
    OnItemClickListener onItemClickListener;

    /**
     * Host fragment. It supplies the page name and action type passed to OtherActivity, and it is
     * also handed to ReportUtil and VotersAdapter.
     */
    private BaseFragment fm;
    /**
     * Cached from the first parent in onCreateViewHolder and read by both refresh methods. Those
     * methods therefore rely on a holder having been created first, which always happens before
     * any bind.
     */
    Resources mResources;
    private RecyclerView mRecyclerView;
    /**
     * Maximum width in pixels for the single header image: screen width minus 30dp. For example, a
     * 1080px-wide screen at density 3 gives 1080 - 90 = 990.
     */
    int limit = 0;

    /**
     * Topic shown in the header and title rows. setTopicDetail replaces it, and addVoter,
     * removeVoter and updateUserFollow change it in place.
     */
    CommonTopic bean;

    /**
     * The same list object the constructor received. Changes made to it elsewhere show up on the
     * next notify, and refreshMuteState removes entries from it directly.
     */
    List<Comment> mCommentList;
    /**
     * Created on the first title-row bind and reused afterwards, so voter additions and removals
     * go through it rather than through a rebind.
     */
    private VotersAdapter mVotersAdapter;
    /**
     * When false, the title row hides its sort label.
     */
    private boolean mCanSortComment = true;
    /**
     * Read on each header bind. It controls the school label and whether the report icon keeps its
     * space.
     */
    private boolean showSchoolNameTag = true;

    /**
     * Read on each header bind to show or hide the share button.
     */
    private boolean showShareIcon = true;

    private boolean mCanFav;

    /**
     * Page kind. The value 4 selects the hobby-group statistics events for vote and share, and any
     * other value selects the in-school ones. It is also passed unchanged to
     * CommentVoteHelper.vote.
     */
    private int type;

    /**
     * commentList may be null; getItemCount then still reports the three fixed rows.
     */
    public CommonTopicDetailAdapter(BaseFragment fm,
                                    RecyclerView recyclerView,
                                    CommonTopic topic,
                                    List<Comment> commentList,
                                    boolean canFav) {
        super(recyclerView);
        this.fm = fm;
        this.mRecyclerView = recyclerView;
        bean = topic;
        mCommentList = commentList;
        mCanFav = canFav;
    }

    /**
     * Only affects header binds that happen afterwards, because nothing is notified here.
     */
    public void hideShareIcon(){
        showShareIcon = false;
    }

    /**
     * Set before binding; the like and share clicks and comment likes read it when tapped.
     */
    public void setType(int type){
        this.type = type;
    }

    /**
     * Takes effect on the next title-row bind.
     */
    public void setCanSortComment(boolean canSort) {
        mCanSortComment = canSort;
    }

    /**
     * Replaces the header topic without notifying, so the caller must trigger a rebind for the new
     * data to appear. Click listeners read bean at tap time, so they already see the new topic.
     */
    public void setTopicDetail(CommonTopic topic) {
        bean = topic;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        // create a new view
        if(mResources == null) {
            // Resources and limit depend on the device rather than the row, so they are computed
            // only once, from the first parent.
            mResources = parent.getResources();
            limit = ToolUtils.getScreenWidth(parent.getContext()) - UnitUtils.dip2px(30);
        }
        // Each view type inflates its own layout and wraps it in the matching holder, whose
        // constructor binds the views.
        RecyclerView.ViewHolder holder = null;
        View v;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType){
            case item_type_detail:
                v = inflater.inflate(R.layout.recycler_view_activity_details_header, parent, false);
                holder = new ActivityHolder(v);
                ActivityHolder castHolder = (ActivityHolder) holder;
                // The image grid is set up once per holder here; onBindViewHolder only swaps its
                // adapter.
                ImageRecycleViewHelper.init(castHolder.imageRV);
                // The header layout contains a comment_text view that this page always hides.
                View commentTextView = holder.itemView.findViewById(R.id.comment_text);
                commentTextView.setVisibility(View.GONE);
                break;
            case item_type_title:
                v = inflater.inflate(R.layout.recycler_view_comment_title, parent, false);
                holder = new TitleHolder(v);
                break;
            case item_type_comment:
                v = inflater.inflate(R.layout.recycler_view_activity_comment, parent, false);
                holder = new CommentHolder(v);
                break;
            case item_type_prog:
                v = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                holder = new ProgHolder(v);
                break;
            default:
                break;
        }
        return holder;

    }

    /**
     * Partial rebind. An empty payload list falls through to the full bind. Any payload, such as
     * the voter or comment id sent by addVoter, removeVoter or a comment like, only repaints the
     * like state, so images are not reloaded and listeners are not replaced.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof ActivityHolder) {
                refreshVoters((ActivityHolder) holder);
            }else if(holder instanceof CommentHolder) {
                // Comment rows start at position 2, so position 2 maps to index 0.
                Comment comment = mCommentList.get(position - 2);
                refreshCommentVote((CommentHolder) holder, comment);
            }
        }
    }

    /**
     * Shows the comment's like count. If the current user has liked it, the counter is orange with
     * the plain icon; otherwise it is gray with a tinted copy of the icon. Both branches set the
     * icon and the colour because holders are reused.
     */
    private void refreshCommentVote(CommentHolder holder, Comment comment) {
        holder.thumbNumTV.setText(comment.votes_count + "");
        if(comment.voted ) {
            Drawable drawable = mResources.getDrawable(R.drawable.liked_icon);
            holder.thumbNumTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.thumbNumTV.setTextColor(mResources.getColor(R.color.orange));
        } else {
            TintedBitmapDrawable drawable = new TintedBitmapDrawable(mResources,
                    R.drawable.liked_icon, Color.parseColor("#77000000"));
            holder.thumbNumTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.thumbNumTV.setTextColor(mResources.getColor(R.color.gray_999999));
        }
    }

    /**
     * Same painting as refreshCommentVote, but for the topic's like counter in the header, driven
     * by bean's voted flag and count.
     */
    private void refreshVoters(ActivityHolder holder) {
        if (bean.isVoted()) {
            Drawable drawable = mResources.getDrawable(R.drawable.liked_icon);
            holder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
        } else {
            TintedBitmapDrawable drawable = new TintedBitmapDrawable(mResources,
                    R.drawable.liked_icon, Color.parseColor("#77000000"));
            holder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
        }
        // Appending an empty string makes the count a CharSequence, so setText does not treat it
        // as a string resource id.
        holder.likeCntTV.setText(bean.getVotes_count() + "");
    }

    /**
     * Full bind, dispatched on the holder's class. The header and title branches need a non-null
     * bean; with a null bean those rows are left as they were.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The click listeners below use this context and read the adapter's bean, listener and
        // type fields when tapped.
        Context context = holder.itemView.getContext();
        if(holder instanceof ActivityHolder && bean != null) {
            ActivityHolder castHolder = (ActivityHolder) holder;

            ImageUtils.load(context, castHolder.avatarIV, Uri.parse(bean.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
            castHolder.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(context, bean.getUser().getId(), fm.getSTFromPageName(), fm.getActionType());
                }
            });
            castHolder.nicknameTV.setText(bean.getUser().getNickname());
            // vip 用户的昵称显示 vip 图标
            if (bean.user.isVip() && bean.user.show_vip) {
                castHolder.nicknameTV.setTextColor(Color.parseColor("#FEc43a"));
                castHolder.nicknameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_vip_small, 0);
            } else {
                // Both colour and drawable are reset for non-VIP users, because a reused holder
                // may still carry the VIP styling.
                castHolder.nicknameTV.setTextColor(Color.parseColor("#1a1b1e"));
                castHolder.nicknameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            if(bean.getUser().hasSchool()) {
                castHolder.schoolTV.setText(bean.getUser().getSchoolName());
            } else {
                // Set to empty rather than left alone, so a reused holder never shows a previous
                // author's school.
                castHolder.schoolTV.setText("");
            }
            castHolder.schoolTV.setVisibility(showSchoolNameTag ? View.VISIBLE : View.GONE);

            // The report icon is not bound by ActivityHolder, so it is looked up on every bind. It
            // is INVISIBLE, keeping its space, while the school label shows, and GONE otherwise.
            // The school visibility set just above is applied again here with the same result.
            View reportView = holder.itemView.findViewById(R.id.report_iv);
            if(showSchoolNameTag){
                castHolder.schoolTV.setVisibility(View.VISIBLE);
                reportView.setVisibility(View.INVISIBLE);
            }else{
                castHolder.schoolTV.setVisibility(View.GONE);
                reportView.setVisibility(View.GONE);
            }

            if(TextUtils.isEmpty(bean.getContent())) {
                castHolder.contentTV.setVisibility(View.GONE);
            } else {
                castHolder.contentTV.setVisibility(View.VISIBLE);
                castHolder.contentTV.setAutoLinkText(bean.getContent());
            }

            // With activity_type 3 and a web title, the web-link row shows that title. A topic
            // backed by a Question shows the same row with the question text and opens
            // QuestionActivity. Anything else hides the row and removes its listener. When the
            // type is 3 but web_activity_url is empty, no listener is attached here.
            if (bean.activity_type == 3 && !TextUtils.isEmpty(bean.web_title)) {
                castHolder.webTrendsLL.setVisibility(View.VISIBLE);
                castHolder.webTrendsTV.setText(bean.web_title);
                castHolder.webTrendIconIV.setImageResource(R.drawable.icon_log_default);
                if(!TextUtils.isEmpty(bean.web_activity_url)) {
                    castHolder.webTrendsLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonWebActivity.startSelf(context, bean.web_activity_url);
                        }
                    });
                }
            }else if("Question".equals(bean.activityable_type) && bean.question != null){
                castHolder.webTrendsLL.setVisibility(View.VISIBLE);
                castHolder.webTrendsTV.setText(bean.question.getContent());
                castHolder.webTrendIconIV.setImageResource(R.drawable.icon_post_default);
                castHolder.webTrendsLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context,QuestionActivity.class)
                                .putExtra("question_id", bean.question.getId()));
                    }
                });
            } else {
                castHolder.webTrendsLL.setVisibility(View.GONE);
                castHolder.webTrendsLL.setOnClickListener(null);
            }

            // A non-empty outchain shows the link bar, which receives the raw link, its parsed
            // form, image, title and author.
            if (!TextUtils.isEmpty(bean.outchain) ) {
                castHolder.linkBar.setVisibility(View.VISIBLE);
                castHolder.linkBar.setData(bean.outchain, bean.parsed_outchain, bean.outchain_img, bean.outchain_title, bean.outchain_author);
            } else {
                castHolder.linkBar.setVisibility(View.GONE);
            }

            List<ImageExt> images = bean.getImages();
            // The audio container is hidden first, so only the single-audio case below turns it
            // on.
            castHolder.audioPlayerContainer.setVisibility(View.GONE);
            // Media layout depends on the image count. None hides both image views. Exactly one
            // uses the large single image, or the audio bar when its type is audio. Two or more
            // use the grid in imageRV.
            if(images == null || images.isEmpty()) {
                castHolder.itemIVContainer.setVisibility(View.GONE);
                castHolder.imageRV.setVisibility(View.GONE);
            } else if(images.size() == 1) { // 如果只有一张图片，用itemIV做配图
                castHolder.itemIVContainer.setVisibility(View.VISIBLE);
                castHolder.itemIV.setVisibility(View.VISIBLE);
                castHolder.imageRV.setVisibility(View.GONE);
                final ImageExt imgExt = images.get(0);
                // A lone audio attachment hides the image container and feeds the player the URL,
                // the author's avatar and the topic.
                if("audio".equals(imgExt.getType())) {
                    castHolder.audioPlayerContainer.setVisibility(View.VISIBLE);
                    castHolder.itemIVContainer.setVisibility(View.GONE);
                    castHolder.audioPlayerBar.setAudioUrl(imgExt.getUrl(), bean.user.getAvatar(), bean);
                }else {
                    // limit, computed in onCreateViewHolder, caps the width of the loaded
                    // thumbnail.
                    ImageUtils.loadThumbnail(imgExt, castHolder.itemIV, castHolder.gifCover, castHolder.coverTips, limit);
                    castHolder.itemIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if("video".equals(imgExt.getType())){
                                PLVideoViewActivity.startSelf(context, imgExt.getUrl());
                            }else {
                                context.startActivity(new Intent(context, EasePreviewActivity.class)
                                        .putExtra("extra_url", imgExt.getUrl())
                                        .putExtra("extra_type", imgExt.getType())
                                );
                            }
                        }
                    });
                }
            } else {
                castHolder.itemIVContainer.setVisibility(View.GONE);
                castHolder.imageRV.setVisibility(View.VISIBLE);
                ImageRecycleViewHelper.initAdapter(castHolder.imageRV, images);
            }

            // The tap only asks the listener to vote or unvote. The header's like state changes
            // through addVoter or removeVoter, which also send the payload refresh. A statistics
            // event is logged only for votes, not for unvotes.
            castHolder.likeCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null) {
                        if(bean.isVoted()) {
                            onItemClickListener.onItemUnvote(bean.getId());
                        } else {
                            onItemClickListener.onItemVote(bean.getId());
                            if(type == 4){
                                ThrdStatisticsAPI.submitLog("ev_hobby_group_vote", ActivityFragment.getCommonStatParams(bean));
                            }else {
                                ThrdStatisticsAPI.submitLog("ev_in_school_vote", ActivityFragment.getCommonStatParams(bean));
                            }
                        }
                    }
                }
            });

            // Paints the like counter from bean; the payload path uses the same method.
            refreshVoters(castHolder);

            // 已关注或者是楼主自己，显示时间，不显示关注；没关注且不是楼主自己，显示关注，不显示时间
            if(!bean.getUser().isFollowed() && !SummerKeeper.isMySelf(bean.getUser().getId())){
                castHolder.llDate.setVisibility(View.GONE);
                castHolder.followTV.setVisibility(View.VISIBLE);
            }else{
                castHolder.followTV.setVisibility(View.GONE);
                castHolder.llDate.setVisibility(View.VISIBLE);
                castHolder.dateTV.setText(DateUtils.getDisplayTime(bean.getCreated_at()));
            }

            // This listener is attached even when the button is hidden. Once updateUserFollow
            // marks the author as followed, its full refresh swaps the button for the date.
            castHolder.followTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null) {
                        onItemClickListener.onFollowUser(bean);
                    }
                }
            });
            // Counts are formatted with the device's default locale.
            castHolder.commentCntTV.setText(String.format(Locale.getDefault(), "%d", bean.getComments_count()));
            castHolder.tv_vote_pay.setText(String.format(Locale.getDefault(), "%d", bean.getRewards_count()));
            if (!showShareIcon){
                castHolder.shareTV.setVisibility(View.GONE);
            } else {
                castHolder.shareTV.setVisibility(View.VISIBLE);
            }
            // One shared listener instance serves every header bind.
            castHolder.tv_vote_pay.setOnClickListener(votePayClickListener);
            castHolder.shareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null) {
                        onItemClickListener.onItemShare(bean);
                        if(type == 4){
                            ThrdStatisticsAPI.submitLog("ev_hobby_group_share_click", ActivityFragment.getCommonStatParams(bean));
                        }else {
                            ThrdStatisticsAPI.submitLog("ev_in_school_share_click", ActivityFragment.getCommonStatParams(bean));
                        }
                    }
                }
            });
            // An empty title hides the view, so a reused holder never keeps an old title.
            if(!TextUtils.isEmpty(bean.title)) {
                castHolder.titleTV.setText(bean.title);
                castHolder.titleTV.setVisibility(View.VISIBLE);
            } else {
                castHolder.titleTV.setVisibility(View.GONE);
            }
            // 设置事件监听
            castHolder.contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, final String matchedText) {
                    // URL taps open the in-app web page. Hashtag taps are handed to
                    // CommonTopicUtils together with the current topic.
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        CommonWebActivity.startSelf(context, matchedText);
                    }else if(autoLinkMode == AutoLinkMode.MODE_HASHTAG && bean!=null){
                        CommonTopicUtils.processAutoLinkContent(context, bean, matchedText);
                    }
                }
            });
            // The location line shows only when point_name is non-empty.
            if(TextUtils.isEmpty(bean.point_name)){
                castHolder.locationTV.setVisibility(View.GONE);
            } else {
                castHolder.locationTV.setVisibility(View.VISIBLE);
                castHolder.locationTV.setText(bean.point_name);
            }
        } else if(holder instanceof CommentHolder) {
            CommentHolder castHolder = (CommentHolder) holder;
            // Subtracting 2 skips the header and title rows. With 5 comments, positions 2 to 6 are
            // comments and position 7 is the progress row.
            Comment comment = mCommentList.get(position - 2);
            ImageUtils.load(context, castHolder.avatarIV,
                    Uri.parse(comment.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
            castHolder.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(context, comment.getUser().getId(), fm.getSTFromPageName(), fm.getActionType());
                }
            });
            castHolder.nicknameTV.setText(comment.getUser().getNickname());
            // Both action icons start hidden because holders are reused. The branch below turns on
            // at most one of them; an own comment without the show flag gets neither.
            castHolder.deleteTV.setVisibility(View.GONE);
            castHolder.reportIV.setVisibility(View.GONE);
            // 如果是我自己回复的，显示删除按钮，否则显示举报
            if(ToolUtils.isMySelf(comment.getUser().getId())){
                // Own comments get a delete button only when comment.show is set.
                if(comment.show) {
                    castHolder.deleteTV.setVisibility(View.VISIBLE);
                    castHolder.deleteTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(comment);
                        }
                    });
                }
            } else {
                castHolder.reportIV.setVisibility(View.VISIBLE);
                castHolder.reportIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ReportUtil receives the author's current mute state and whether the
                        // current user owns the topic. Its callbacks pass the reason and remark to
                        // onCommentReport and the author id to onItemShield. Turning comments off
                        // or on for the author goes through refreshMuteState.
                        new ReportUtil(new ReportUtil.OnReportReasonSelectListener() {
                            @Override
                            public void onSelected(String reason, String remark) {
                                if(onItemClickListener != null) {
                                    onItemClickListener.onCommentReport(reason, remark);
                                }
                            }

                            @Override
                            public void onShield() {
                                if(onItemClickListener != null) {
                                    onItemClickListener.onItemShield(comment.getUser().getId());
                                }
                            }
                        }, true, new ReportUtil.OnDisableCommentListener(){
                            @Override
                            public void onDisableComment() {
                                refreshMuteState(comment, true);
                            }

                            @Override
                            public void onEnableComment() {
                                refreshMuteState(comment, false);
                            }
                        }, comment.mute).report(fm, comment.getId(), isOwner(SummerApplication.getInstance().getCurrentUser()));
                    }
                });
            }
            castHolder.replyTV.setVisibility(View.VISIBLE);
            // Tapping the row outside its controls passes the comment to onItemAt.
            castHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null) {
                        onItemClickListener.onItemAt(comment);
                    }
                }
            });
            // The quoted-comment view is hidden first and shown only for replies to another
            // comment.
            castHolder.referLL.setVisibility(View.GONE);
            // A reply to a specific comment shows that comment in referLL and clears the custom
            // highlight. Otherwise, if the comment is addressed to a user other than the topic
            // author, the text gets an "@nickname：" prefix and that exact prefix becomes the
            // custom link pattern.
            if(comment.to_comment != null){
                castHolder.referLL.setVisibility(View.VISIBLE);
                castHolder.referLL.initData(comment.to_comment);
                castHolder.contentTV.setCustomRegex(null);
                castHolder.contentTV.setAutoLinkText(comment.getContent());
            } else {
                if (bean != null && bean.getUser() != null && !TextUtils.isEmpty(bean.getUser().getId())
                        && comment.getTo_user() != null && !bean.getUser().getId().equals(comment.getTo_user().getId())) { // 有艾特的人，且不是楼主
                    String cutomText = "@" + comment.getTo_user().getNickname();
                    // Pattern.quote makes the nickname match literally, so a nickname such as
                    // "a.b(c)" is not read as a regex. The other branches reset the pattern to
                    // null because this holder may have shown an @ comment before.
                    castHolder.contentTV.setCustomRegex(Pattern.quote(cutomText));
                    castHolder.contentTV.setAutoLinkText(cutomText + "："+comment.getContent());
                } else { // 没有艾特
                    castHolder.contentTV.setCustomRegex(null);
                    castHolder.contentTV.setAutoLinkText(comment.getContent());
                }
            }


            // A missing timestamp keeps its space with INVISIBLE rather than collapsing the row.
            if(!TextUtils.isEmpty(comment.getCreated_at())) {
                castHolder.replyTimeTV.setVisibility(View.VISIBLE);
                castHolder.replyTimeTV.setText(DateUtils.getDisplayTime(comment.getCreated_at()));
            } else {
                castHolder.replyTimeTV.setVisibility(View.INVISIBLE);
            }
            refreshCommentVote(castHolder, comment);
            // Liking is one-way here. The first tap calls CommentVoteHelper.vote, marks the
            // comment as voted and raises its count locally, then sends the comment id as a
            // payload so only the counter repaints. Later taps do nothing.
            castHolder.thumbNumTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!comment.voted && bean!=null){
                        CommentVoteHelper.vote(type, bean.id, comment.getId());
                        comment.voted = true;
                        comment.votes_count += 1;
                        notifyItemChanged(position, comment.getId());
                    }
                }
            });
            // Visibility is decided from the text actually set above, which covers both the plain
            // and the @-prefixed cases.
            if(TextUtils.isEmpty(castHolder.contentTV.getText().toString())){
                castHolder.contentTV.setVisibility(View.GONE);
            }else{
                castHolder.contentTV.setVisibility(View.VISIBLE);
            }

            if(comment.images != null && comment.images.size() > 0){

                // A single audio attachment uses the audio bar instead of the grid and returns
                // early, since nothing else in this branch follows.
                if(comment.images.size() == 1 && "audio".equals(comment.images.get(0).getType())){
                    castHolder.imageRV.setVisibility(View.GONE);
                    castHolder.audioPlayerBar.setVisibility(View.VISIBLE);
                    castHolder.audioPlayerBar.setAudioUrl(comment.images.get(0).getUrl(), comment.getUser().getAvatar(), comment);

                    return;
                }
                castHolder.imageRV.setVisibility(View.VISIBLE);
                castHolder.audioPlayerBar.setVisibility(View.GONE);

                // Each cell is a third of the screen width minus 105dp. At 1080px and density 3
                // that is (1080 - 315) / 3 = 255px. A new adapter and layout manager are created
                // on every bind.
                ImageAdapter adapter = new ImageAdapter(context, comment.images, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(105)) / 3);
                castHolder.imageRV.setAdapter(adapter);

                // Four images use two columns, giving a 2 by 2 grid; any other count uses three.
                castHolder.imageRV.setLayoutManager(new GridLayoutManager(context, getGridCollumnNum(comment)));
            } else {
                castHolder.imageRV.setVisibility(View.GONE);
                castHolder.audioPlayerBar.setVisibility(View.GONE);
            }
        } else if(holder instanceof TitleHolder && bean != null) {
            // The layout manager is replaced on every bind, but the voters adapter is set only on
            // the first. After that, mVotersAdapter stays tied to that first holder's collapse
            // button and thumb layout.
            RecyclerView.LayoutManager layoutParams = new GridLayoutManager(context, VotersAdapter.COUNT_IN_ROW);
            TitleHolder castHolder = (TitleHolder) holder;
            castHolder.thumbList.setLayoutManager(layoutParams);
            if(mVotersAdapter == null) {
                mVotersAdapter = new VotersAdapter(fm, castHolder.collapseBtn, castHolder.thumbLayout);
                // Voters are read from bean only when the adapter is created; later changes arrive
                // through addVoter and removeVoter.
                mVotersAdapter.updateVoters(bean.getVoters());
                castHolder.thumbList.setAdapter(mVotersAdapter);
            }
            // The sort label is shown and wired only when sorting is allowed; otherwise it is
            // hidden.
            if(mCanSortComment) {
                castHolder.sortTV.setVisibility(View.VISIBLE);
                castHolder.sortTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup opens with sortKey as the current choice. Picking an option
                        // stores the new key, shows its label and passes the key to onSortChanged.
                        CommentSortPopupWindow.show(v, sortKey, new CommentSortPopupWindow.OnSortChangedListener() {
                            @Override
                            public void onCheckedChanged(String sortKey, String text) {
                                CommonTopicDetailAdapter.this.sortKey = sortKey;
                                ((TitleHolder) holder).sortTV.setText(text);
                                if(onItemClickListener != null) {
                                    onItemClickListener.onSortChanged(sortKey);
                                }
                            }
                        });
                    }
                });
            } else {
                castHolder.sortTV.setVisibility(View.GONE);
            }
        } else if(holder instanceof ProgHolder){
            // isEnd is inherited. When it is set, the row shows its end text instead of the
            // spinner.
            if(isEnd) {
                ProgHolder curHolder = (ProgHolder) holder;
                curHolder.tv.setVisibility(View.VISIBLE);
                curHolder.pb.setVisibility(View.GONE);
                return ;
            }
            ProgHolder castHolder = (ProgHolder) holder;
            castHolder.tv.setVisibility(View.GONE);
            castHolder.pb.setVisibility(View.VISIBLE);
            castHolder.pb.setIndeterminate(true);
        }
    }

    /**
     * True when the given user is the topic author, matching either the user's id or anonymous_id
     * against the author's id. False when there is no topic or no author.
     */
    private boolean isOwner(User user2) {
        return bean != null && bean.getUser() != null &&
                (user2.getId().equals(bean.getUser().getId()) || user2.anonymous_id.equals(bean.getUser().getId()));
    }

    /**
     * Sets mute on every comment whose author matches the given comment's author. When muting,
     * only the comment acted on is removed; the author's other comments stay and just change their
     * flag. For example, if author U has c1 and c2 and mutes from c2, both become muted and c2 is
     * removed. Removal waits until after the loop so the list is not changed while it is being
     * iterated, and the full refresh is needed because positions may shift.
     */
    private void refreshMuteState(Comment comment, boolean mute) {
        // 遍历刷新被禁言的人的所有评论的状态
        Comment newComment = null;
        // Comments are matched by author id, not by comment id.
        for (Comment item : mCommentList) {
            if(item.getUser().getId().equals(comment.getUser().getId())){
                item.mute = mute;
                if(mute) {
                    // 启用禁言时，从列表中移除被操作的那条评论
                    if (comment.getId().equals(item.getId())) {
                        newComment = item;
                    }
                }
            }
        }
        if (newComment != null) {
            mCommentList.remove(newComment);
        }

        notifyDataSetChanged();
    }

    /**
     * Asks for confirmation and leaves the delete to onItemDelete; the adapter does not remove the
     * comment itself.
     */
    private void showDeleteDialog(final Comment comment) {

        new AlertDialog.Builder(mRecyclerView.getContext())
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
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemDelete(comment);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Reads bean when tapped, so it follows setTopicDetail without a rebind.
     */
    private View.OnClickListener votePayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onVotePay(bean);
            }
        }
    };

    /**
     * Marks the topic as voted and raises the count by one, so a count of 7 becomes 8. It adds the
     * voter to the grid if the title row has ever been bound. Then it refreshes position 0 with a
     * payload so only the header's like counter repaints.
     */
    public void addVoter(Voter voter) {
        bean.setVoted(true);
        bean.setVotes_count(bean.getVotes_count() + 1);
        if(mVotersAdapter != null) {
            mVotersAdapter.addVoter(voter);
        }
        notifyItemChanged(0, voter.id);
    }

    /**
     * Full refresh so the header swaps its follow button for the date.
     */
    public void updateUserFollow(){
        bean.getUser().setFollowed(true);
        notifyDataSetChanged();
    }

    /**
     * Reverse of addVoter: clears the voted flag, lowers the count by one, removes the user from
     * the voter grid and sends a payload refresh to the header.
     */
    public void removeVoter(String userId) {
        bean.setVoted(false);
        bean.setVotes_count(bean.getVotes_count() - 1);
        if(mVotersAdapter != null) {
            mVotersAdapter.removeVoter(userId);
        }

        notifyItemChanged(0, userId);
    }

    /**
     * The header, title and progress rows are always present, so the count is the number of
     * comments plus 3, or 3 when there is no list.
     */
    @Override
    public int getItemCount() {
        if(mCommentList == null) { // title detail prog
            return 3;
        }
        return mCommentList.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return item_type_detail;
        } else if(position == 1){
            return item_type_title;
        }
        // The last position is always the progress row; with no comments that is position 2.
        if(position == getItemCount() - 1) {
            return item_type_prog;
        }
        return item_type_comment;
    }

    /**
     * Read on each header bind; it also decides whether the report icon is INVISIBLE or GONE.
     */
    public void setShowSchoolNameTag(boolean showTag){
        this.showSchoolNameTag = showTag;
    }

    /**
     * Sends a media event only to holders currently attached to the RecyclerView. Header rows pass
     * it to their audio bar and link bar, and comment rows to their audio bar and quoted comment,
     * so each can update its playing state.
     */
    public void notifyMediaEvent(MediaPlayEvent event) {
        RecyclerView.ViewHolder viewHolder = null;
        for(int i=0; i<mRecyclerView.getChildCount(); i++){
            viewHolder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if(viewHolder instanceof ActivityHolder){
                ActivityHolder holder = (ActivityHolder)viewHolder;
                holder.audioPlayerBar.notifyState(event);
                holder.linkBar.notifyState(event);
            }else if(viewHolder instanceof CommentHolder){
                CommentHolder holder = (CommentHolder)viewHolder;
                holder.audioPlayerBar.notifyState(event);
                holder.referLL.notifyState(event);
            }
        }
    }

    /**
     * Column count for a comment's image grid: 2 for exactly four images, 3 for any other
     * non-empty set, and 0 when there are none. onBindViewHolder calls it only with a non-empty
     * set.
     */
    private int getGridCollumnNum(Comment comment) {
        if (comment != null && comment.images != null && comment.images.size() > 0) {
            if(comment.images.size() == 4) {
                return 2;
            }
            return 3;
        }
        return 0;
    }


    /**
     * Title row between the header and the comments; its label text is fixed in the constructor.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumb_layout)
        LinearLayout thumbLayout;
        @BindView(R.id.reply_label)
        TextView replyLabel;
        @BindView(R.id.thumb_list)
        RecyclerView thumbList;
        @BindView(R.id.collapse_btn)
        TextView collapseBtn;
        @BindView(R.id.sort_tv)
        TextView sortTV;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            replyLabel.setText("评论");
        }
    }

    /**
     * One comment row. The constructor does the set-up needed once per view, such as link modes
     * and grid spacing, while onBindViewHolder fills in the data.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_item_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.comment_item_nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.comment_item_content_tv)
        AutoLinkTextView contentTV;
        @BindView(R.id.reply_label)
        TextView replyTV;
        @BindView(R.id.reply_time_tv)
        TextView replyTimeTV;
        @BindView(R.id.thumb_num_tv)
        TextView thumbNumTV;
        @BindView(R.id.delete_tv)
        TextView deleteTV;
        @BindView(R.id.report_iv)
        View reportIV;
        @BindView(R.id.audio_player_bar)
        AudioPlayerBar audioPlayerBar;
        @BindView(R.id.image_rv)
        RecyclerView imageRV;
        @BindView(R.id.refer_ll)
        CommentReferLayout referLL;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentTV.setCanCopy(true);
            // Custom mode highlights the "@nickname" prefix, whose pattern is set on each bind.
            // Taps on it are ignored; only URL taps open the web page.
            contentTV.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_CUSTOM);
            contentTV.setCustomModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            // 设置事件监听
            contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, final String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        CommonWebActivity.startSelf(contentTV.getContext(), matchedText);
                    }
                }
            });

            // Added once per holder, because decorations added on every bind would pile up. Each
            // image gets 5dp of space on its right and bottom.
            imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = UnitUtils.dip2px(parent.getContext(), 5);
                    outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5);
                }
            });

        }
    }

    /**
     * Topic header row. Its constructor fixes link modes, colours and margins, and
     * onBindViewHolder fills in the topic.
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
        @BindView(R.id.activity_content_tv)
        AutoLinkTextView contentTV;
        @BindView(R.id.activity_item_image_iv)
        ImageView itemIV;
        @BindView(R.id.activity_item_image_iv_container)
        View itemIVContainer;
        @BindView(R.id.activity_image_rv)
        RecyclerView imageRV;
        @BindView(R.id.activity_date_tv)
        TextView dateTV;
        @BindView(R.id.follow_tv)
        TextView followTV;
        @BindView(R.id.ll_date)
        LinearLayout llDate;
        @BindView(R.id.activity_like_cnt_tv)
        TextView likeCntTV;
        @BindView(R.id.activity_comment_cnt_tv)
        TextView commentCntTV;
        @BindView(R.id.tv_vote_pay)
        TextView tv_vote_pay;
        @BindView(R.id.activity_share_tv)
        TextView shareTV;
        @BindView(R.id.cover)
        View gifCover;
        @BindView(R.id.cover_tips)
        TextView coverTips;
        @BindView(R.id.audio_player_bar_container)
        View audioPlayerContainer;
        @BindView(R.id.audio_player_bar)
        AudioPlayerBar audioPlayerBar;
        @BindView(R.id.spliter)
        View spliter;
        @BindView(R.id.location_tv)
        TextView locationTV;
        @BindView(R.id.root_view)
        View rootView;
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
            // The splitter is always hidden in this adapter.
            spliter.setVisibility(View.GONE);
            contentTV.setCanCopy(true);
            // Header text links URLs and hashtags, whereas comment rows link URLs and the custom @
            // pattern.
            contentTV.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_HASHTAG);
            contentTV.setHashtagModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            // rootView's params are cast to RecyclerView.LayoutParams, so root_view must be the
            // row's top view inside the RecyclerView. It gets a 10dp margin above and below.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rootView.getLayoutParams();
            layoutParams.topMargin = UnitUtils.dip2px(10);
            layoutParams.bottomMargin = layoutParams.topMargin;
            rootView.setLayoutParams(layoutParams);

        }
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View view) {
            super(view);
        }
    }

    /**
     * Current comment sort key, shown as the selected option in the sort popup. It starts as
     * "normal" and changes through setSortKey or through a choice in the popup.
     */
    private String sortKey = "normal";

    /**
     * Lets the host sync the key without notifying; the popup reads it the next time it opens.
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Callbacks to the host for actions on the topic and its comments, including voting, deleting,
     * reporting, sharing, following and changing the sort order.
     */
    public interface OnItemClickListener {
        void onItemFav(String postId);
        void onItemUnFav(String postId);
        void onItemDelete(CommonTopic transition);
        void onItemDelete(Comment comment);
        void onItemVote(String postId);
        void onItemUnvote(String postId);
        void onItemReport(String reason, String remark);
        void onItemShield(String userId);
        void onCommentReport(String reason, String remark);
        void onItemShare(CommonTopic bean);
        void onItemAt(Comment comment);
        void onFollowUser(CommonTopic bean);
        void onSortChanged(String sortKey);
        void onVotePay(CommonTopic bean);
    }

    /**
     * Replaces any previous listener; passing null turns the forwarded actions off again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

}
