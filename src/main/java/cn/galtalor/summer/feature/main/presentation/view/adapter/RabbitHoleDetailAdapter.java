/*
 * Feeds a RecyclerView that shows one secret followed by its comments. Position 0 is a header with
 * the secret, position 1 a title row with the sort control, then one row per comment, and the last
 * position is a load-more or end row. Binding reads the secret and the comment list passed in. The
 * list is shared by reference, so changes made outside and removals made here act on the same
 * list. User actions such as liking, reporting, deleting, sharing and sorting are handed to the
 * OnItemClickListener; vote taps re-render only their row through a payload bind, while mute
 * changes rebuild the whole list.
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

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.CommentSortPopupWindow;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.common.model.Secret;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.common.view.CommentReferLayout;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.view.discover.RabbitHoleFragment;
import cn.galtalor.summer.feature.outlink.LinkBar;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;
import cn.galtalor.summer.util.ABTestUtils;
import cn.galtalor.summer.util.CommentVoteHelper;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportOperationerUseUtil;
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

public class RabbitHoleDetailAdapter extends BasePageAdapter {
    /**
     * Receives requests to open a user's info from the secret's avatar or a comment's avatar. When
     * it is unset, avatar taps that pass the open-info checks do nothing.
     */
    private OnOpenInfoClickListener onOpenInfoClickListener;

    public void setOnOpenInfoClickListener(OnOpenInfoClickListener onOpenInfoClickListener) {
        this.onOpenInfoClickListener = onOpenInfoClickListener;
    }

    /**
     * Callbacks for actions that users start in the list. Every call site checks for a null
     * listener, so leaving it unset turns those actions into no-ops. Comment votes are the
     * exception: they are sent through CommentVoteHelper directly.
     */
    public interface OnItemClickListener {
        void onCommentReport(String reason_id, String description);
        void onItemAt(Comment comment);
        void onItemVote(String id);
        void onItemUnvote(String id);
        void onItemVoiceCall(String userId, String coin);
        void onItemShare(String id);
        void onItemFav(String id);
        void onItemUnFav(String id);
        void onItemReport(String reason_id, String description);
        void onItemShield(String userid);
        void onSortChanged(String sortKey);
        void onItemDelete(Comment comment);
    }

    /**
     * The current comment order, starting as "normal". It is passed to the sort popup, replaced
     * when the user picks another order, and can be set from outside with setSortKey.
     */
    private String sortKey = "normal";

    OnItemClickListener onItemClickListener;
    /**
     * Taken from the parent in onCreateViewHolder. refreshVoters and refreshCommentVote rely on
     * it, which works because RecyclerView always creates a holder before binding one.
     */
    Resources mResources;
    private Context mContext;
    /**
     * Width limit in pixels passed to the thumbnail loader for the header's single image.
     * onCreateViewHolder recomputes it as the screen width minus 30dp; it stays 0 until a holder
     * has been created.
     */
    int limit = 0;
    private RecyclerView mRecyclerView;
    /**
     * The secret shown in the header. Many click handlers read it when tapped rather than when
     * bound, so replacing it with setSecret changes what later taps act on.
     */
    Secret mSecret;
    private BaseFragment fm;
    /**
     * The same list object passed to the constructor; comment i sits at adapter position i + 2.
     */
    List<Comment> mSecretCommentList;
    /**
     * View types returned by getItemViewType; onCreateViewHolder inflates a different layout for
     * each one.
     */
    public static final int item_type_item  = 0;
    public static final int item_type_head  = 1;
    public static final int item_type_title = 2;
    public static final int item_type_prog = 3;

    /**
     * Holder for position 0, the secret itself. Its fields are filled by its ViewBinding, and the
     * image grid's layout manager and spacing are added once in onCreateViewHolder rather than
     * here.
     */
    static class HeadHolder extends RecyclerView.ViewHolder{

        ImageView avatarIV;

        TextView nameTV;

        TextView schoolTV;

        AutoLinkTextView contentTV;

        TextView dateTV;

        TextView likeCntTV;

        TextView commentCntTV;

        ImageView imageIV;

        RecyclerView imageRV;

        TextView shareTV;

        View itemIVContainer;

        View gifCover;

        TextView coverTips;

        View audioPlayerContainer;

        AudioPlayerBar audioPlayerBar;

        TextView locationTV;

        View rootView;

        LinkBar linkBar;

        public HeadHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
            // After binding, the content text is made copyable and only URLs become links,
            // coloured summerYellow; a tapped URL opens in CommonWebActivity.
            contentTV.setCanCopy(true);
            contentTV.addAutoLinkMode(AutoLinkMode.MODE_URL);
            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL){
                        CommonWebActivity.startSelf(contentTV.getContext(), matchedText);
                    }
                }
            });
            // Whether the school name is shown is decided once per holder from an A/B flag, not on
            // each bind.
            schoolTV.setVisibility(ABTestUtils.getBBSSchoolIsHidden() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Holder for one comment row. As with HeadHolder, ButterKnife.bind must fill the fields before
     * the constructor configures them.
     */
    static class CommentHolder extends RecyclerView.ViewHolder{
        ImageView avatarIV;

        TextView nicknameTV;

        AutoLinkTextView contentTV;

        TextView replyTV;

        TextView replyTimeTV;

        TextView thumbNumTV;

        TextView posterTV;

        TextView deleteTV;

        View reportIV;

        AudioPlayerBar audioPlayerBar;

        RecyclerView imageRV;

        CommentReferLayout referLL;

        public CommentHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Caps the nickname at the screen width minus 120dp; this is computed once, when the
            // holder is created.
            nicknameTV.setMaxWidth(ToolUtils.getScreenWidth() - UnitUtils.dip2px(120));

            contentTV.setCanCopy(true);
            // Custom mode is enabled alongside URLs so that the "@nickname" prefix set through
            // setCustomRegex in onBindViewHolder is coloured. The click listener reacts only to
            // URLs, so tapping the highlighted mention does nothing.
            contentTV.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_CUSTOM);
            contentTV.setCustomModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL){
                        CommonWebActivity.startSelf(contentTV.getContext(), matchedText);
                    }
                }
            });

            // Adds 5dp to the right and bottom of each image cell. It is added in the constructor,
            // so rebinding a recycled holder does not stack another decoration.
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
     * Holder for position 1. Its label text and tips visibility never change, so they are set once
     * here, and only the sort control is wired on bind.
     */
    static class TitleHolder extends RecyclerView.ViewHolder{
        TextView replyLabel;
        LinearLayout ll_rabbithole_tips;
        TextView sortTV;


        public TitleHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
            replyLabel.setText("评论");
            ll_rabbithole_tips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the comment list by reference rather than copying it, so the caller's later changes
     * and this adapter's removals in refreshMuteState act on one list. The secret may be null; the
     * header is bound only when it is present.
     */
    public RabbitHoleDetailAdapter(BaseFragment fm, RecyclerView recyclerView, Secret secret, List<Comment> commentList) {
        super(recyclerView);
        this.fm = fm;
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();

        mSecret = secret;
        mSecretCommentList = commentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The resources and the width limit are refreshed on every holder creation, which always
        // comes before the first bind that reads them.
        mResources = parent.getResources();
        limit = ToolUtils.getScreenWidth(parent.getContext()) - UnitUtils.dip2px(30);


        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each case inflates its layout without attaching it to the parent, because RecyclerView
        // attaches rows itself. An unknown view type returns null, and getItemViewType never
        // produces one.
        switch (viewType) {
            case item_type_head:{
                    //头部，详情
                    View itemView = inflater.inflate(R.layout.recycler_view_item_rabbit_hole_details, parent, false);
                    // The header's image grid always uses three columns and 5dp cell spacing. Both
                    // are set here once per holder, while the grid's adapter is replaced on each
                    // bind.
                    RecyclerView.ViewHolder holder = new HeadHolder(itemView);
                    ((HeadHolder) holder).imageRV.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
                    ((HeadHolder) holder).imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            outRect.right = UnitUtils.dip2px(parent.getContext(), 5);
                            outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5);
                        }
                    });
                    return holder;
                }
            case item_type_title:{
                    //标题，“评论”
                    View itemView = inflater.inflate(R.layout.recycler_view_comment_title, parent, false);
                    RecyclerView.ViewHolder holder = new TitleHolder(itemView);
                    return holder;
                }
            case item_type_prog: {
                //加载更多
                View itemView = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                RecyclerView.ViewHolder holder = new ProgHolder(itemView);
                return holder;
            }

            case item_type_item: {
                //评论条目
                View itemView = inflater.inflate(R.layout.recycler_view_rabbit_hole_comment, parent, false);
                RecyclerView.ViewHolder holder = new CommentHolder(itemView);
                return holder;
            }
            default:
                return null;
        }

    }

    /**
     * A non-empty payload means only the vote state changed. The header then refreshes its like
     * count and icon, and a comment row refreshes its thumb count, without a full rebind. The
     * comment thumb click supplies such a payload through notifyItemChanged(position, id).
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder genericHolder, final int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(genericHolder, position);
        }else{
            if (genericHolder instanceof HeadHolder) {
                HeadHolder holder = (HeadHolder) genericHolder;
                refreshVoters(holder);
            } else if (genericHolder instanceof CommentHolder){
                CommentHolder holder = (CommentHolder) genericHolder;
                // Comment rows start at position 2, so position 5 reads comment index 3.
                Comment comment = mSecretCommentList.get(position - 2);
                refreshCommentVote(holder, comment);
            }
        }
    }

    /**
     * Shows the secret's like state. A voted secret gets the plain icon, orange text and no click
     * listener, so it cannot be liked again. Otherwise the icon is tinted gray and a tap reports
     * the vote, marks the secret voted in memory and logs a statistics event, but only when a
     * listener is set. The tap does not redraw the row; the new state appears on the next bind of
     * the header.
     */
    private void refreshVoters(HeadHolder holder) {
        Drawable drawable = null;
        if (mSecret.isVoted()) {
            drawable = mResources.getDrawable(R.drawable.liked_icon);
            holder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
            holder.likeCntTV.setOnClickListener(null);
        } else {
            drawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
            holder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
            holder.likeCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemVote(mSecret.getId());
                        mSecret.setVoted(true);
                        ThrdStatisticsAPI.submitLog("ev_rabbit_hole_vote", RabbitHoleFragment.getCommonStatParams(mSecret));
                    }
                }
            });
        }
        // Concatenating with an empty string turns the count into text. Passing the int to setText
        // directly would be read as a string resource id.
        holder.likeCntTV.setText("" + mSecret.getVotes_count());
    }

    /**
     * Gives one comment the same look as refreshVoters, but without a click listener. The tap
     * handler is installed in the full bind, which also increments votes_count before asking for
     * this refresh.
     */
    private void refreshCommentVote(CommentHolder holder, Comment comment1) {
        holder.thumbNumTV.setText("" + comment1.votes_count);

        Drawable drawable = null;
        if (comment1.voted){
            drawable = mResources.getDrawable(R.drawable.liked_icon);
            holder.thumbNumTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.thumbNumTV.setTextColor(mResources.getColor(R.color.orange));
        }else{
            drawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
            holder.thumbNumTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.thumbNumTV.setTextColor(mResources.getColor(R.color.gray_999999));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder abstractHolder, final int position) {
        Context context = abstractHolder.itemView.getContext();
        // The header is bound only when a secret is present; with a null secret the row keeps
        // whatever its layout or an earlier bind left in it.
        if (abstractHolder instanceof HeadHolder && mSecret != null) {
            HeadHolder holder = (HeadHolder) abstractHolder;
            // The report icon is found by id here rather than through the holder, because
            // HeadHolder has no field for it.
            View reporIV = abstractHolder.itemView.findViewById(R.id.report_iv);
            reporIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Users flagged as operators skip the report dialog and go straight to the
                    // operator report for this secret.
                    if (ReportOperationerUseUtil.checkUserIsOperationer()) {
                        ReportOperationerUseUtil.report("secret", mSecret.getId(), fm);
                        return;
                    }
                    // When the secret belongs to the current user, no reason listener is passed,
                    // so the report and shield callbacks below exist only for other users'
                    // secrets. The favourite option calls unfav or fav depending on the current
                    // favorite flag, but leaves the flag itself unchanged.
                    new ReportUtil(ToolUtils.isMySelf(mSecret.getUser().getId()) ? null : new ReportUtil.OnReportReasonSelectListener() {
                        @Override
                        public void onSelected(final String reason_id, String description) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemReport(reason_id, description);
                                ThrdStatisticsAPI.submitLog("ev_rabbit_hole_report_success", RabbitHoleFragment.getCommonStatParams(mSecret));
                            }
                        }

                        @Override
                        public void onShield() {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemShield(mSecret.getUser().getId());
                            }
                        }
                    }, true, new ReportUtil.OnOptionSelectListener() {
                        @Override
                        public void onFavOrUnfav() {
                            if (onItemClickListener != null) {
                                if (mSecret.favorite) {
                                    onItemClickListener.onItemUnFav(mSecret.getId());
                                } else {
                                    onItemClickListener.onItemFav(mSecret.getId());
                                    ThrdStatisticsAPI.submitLog("ev_rabbit_hole_collect", RabbitHoleFragment.getCommonStatParams(mSecret));
                                }
                            }
                        }

                        @Override
                        public void onDelete() {

                        }
                    }, false, true, mSecret.favorite).report(fm, mSecret.getId());
                }
            });
            // A tap opens the poster's info only for someone else's secret whose on_off and
            // commented flags are both true; otherwise the tap does nothing.
            holder.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSecret != null && mSecret.getUser() != null && !ToolUtils.isMySelf(mSecret.getUser().getId()) && mSecret.on_off && mSecret.commented) {
                        showSecretConfirmDialog(mSecret.getId(), mSecret.getUser());
                    }
                }
            });
            // The name and avatar come from the anonymous user, while the school comes from the
            // real user. Both users must therefore be non-null on a bound secret.
            ImageUtils.load(context, holder.avatarIV, Uri.parse(mSecret.getAnonymous_user().getAvatar()));
            holder.nameTV.setText(mSecret.getAnonymous_user().getNickname());
            holder.schoolTV.setText(mSecret.getUser().getSchoolName());
            if (!TextUtils.isEmpty(mSecret.getContent())) {
                holder.contentTV.setAutoLinkText(mSecret.getContent());
                holder.contentTV.setVisibility(View.VISIBLE);
            } else {
                holder.contentTV.setVisibility(View.GONE);
            }
            holder.dateTV.setText(DateUtils.getDisplayTime(mSecret.getCreated_at()));


            // Uses the same like rendering as the payload path, so a full bind and a vote-only
            // refresh look the same.
            refreshVoters(holder);
            final List<ImageExt> imgList = mSecret.getImages();


            // Reset before branching because a recycled header may still show the audio bar from
            // an earlier bind; only a single audio attachment turns it back on.
            holder.audioPlayerContainer.setVisibility(View.GONE);
            if (imgList != null && !imgList.isEmpty()){
                // A single attachment is shown large. Audio swaps the image container for the
                // player bar. Any other type loads a thumbnail sized from limit and opens a viewer
                // when tapped.
                if (imgList.size() == 1) {
                    holder.imageRV.setVisibility(View.GONE);
                    holder.itemIVContainer.setVisibility(View.VISIBLE);
                    holder.imageIV.setVisibility(View.VISIBLE);
                    final ImageExt imgExt = imgList.get(0);
                    if ("audio".equals(imgExt.getType())) {
                        holder.audioPlayerContainer.setVisibility(View.VISIBLE);
                        holder.itemIVContainer.setVisibility(View.GONE);
                        holder.audioPlayerBar.setAudioUrl(imgExt.getUrl(), mSecret.getAnonymous_user().getAvatar(), mSecret);
                    } else {
                        ImageUtils.loadThumbnail(imgExt, holder.imageIV, holder.gifCover, holder.coverTips, limit, 0, UnitUtils.dip2px(12));

                        holder.imageIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the "video" type goes to the video player. Every other
                                // non-audio type opens EasePreviewActivity with the URL and type
                                // as extras.
                                if ("video".equals(imgExt.getType())) {
                                    PLVideoViewActivity.startSelf(context, imgExt.getUrl());
                                } else {
                                    Intent intent = new Intent(context, EasePreviewActivity.class);
                                    intent.putExtra("extra_url", imgExt.getUrl());
                                    intent.putExtra("extra_type", imgExt.getType());
                                    context.startActivity(intent);
                                }
                            }
                        });
                    }
                }else {
                    // Two or more attachments go to the three-column grid. Each cell is a third of
                    // the screen width minus 65dp: on a 1080px screen where 65dp is 195px, a cell
                    // is 295px. A new ImageAdapter is created on every bind.
                    holder.itemIVContainer.setVisibility(View.GONE);
                    holder.imageRV.setVisibility(View.VISIBLE);
                    ImageAdapter adapter = new ImageAdapter(abstractHolder.itemView.getContext(), imgList, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(65)) / 3);
                    holder.imageRV.setAdapter(adapter);
                }
            }else{
                holder.itemIVContainer.setVisibility(View.GONE);
                holder.imageRV.setVisibility(View.GONE);
            }

            // The link bar is shown only for a non-empty outchain. It then receives the raw and
            // parsed link along with the image, title and author.
            if(!TextUtils.isEmpty(mSecret.outchain)){
                holder.linkBar.setVisibility(View.VISIBLE);
                holder.linkBar.setData(mSecret.outchain, mSecret.parsed_outchain, mSecret.outchain_img, mSecret.outchain_title, mSecret.outchain_author);
            }else{
                holder.linkBar.setVisibility(View.GONE);
            }

            holder.commentCntTV.setText("" + mSecret.getComments_count());
            // A share count of zero or less leaves the label empty instead of showing 0; other
            // counts are formatted with the default locale.
            holder.shareTV.setText(mSecret.getShares_count() > 0? String.format(Locale.getDefault(),"%d", mSecret.getShares_count()): "");
            holder.shareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemShare(mSecret.getId());
                        ThrdStatisticsAPI.submitLog("ev_rabbit_hole_share_click");
                    }
                }
            });

            // The location line is hidden when point_name is empty, so recycled headers do not
            // keep an old place name.
            if (TextUtils.isEmpty(mSecret.point_name)) {
                holder.locationTV.setVisibility(View.GONE);
            } else {
                holder.locationTV.setVisibility(View.VISIBLE);
                holder.locationTV.setText(mSecret.point_name);
            }
        } else if (abstractHolder instanceof CommentHolder) {
            CommentHolder holder = (CommentHolder) abstractHolder;

            // the head and the title take the first two positions
            final Comment comment = mSecretCommentList.get(position - 2);

            ImageUtils.load(context, holder.avatarIV, Uri.parse(comment.getAnonymous_user().getAvatar()));

            // Both action views are hidden before one is chosen, because a recycled row may still
            // show the other. The current user's own comment gets the delete button only when its
            // show flag is set; anyone else's comment gets the report icon.
            holder.deleteTV.setVisibility(View.GONE);
            holder.reportIV.setVisibility(View.GONE);

            if (ToolUtils.isMySelf(comment.getUser().getId())) {
                if (comment.show) {
                    holder.deleteTV.setVisibility(View.VISIBLE);
                    holder.deleteTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(comment);

                        }
                    });
                }
            } else {

                holder.reportIV.setVisibility(View.VISIBLE);
                holder.reportIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment report dialog also offers muting. Disabling or enabling
                        // comments for the author goes through refreshMuteState, starting from the
                        // comment's current mute flag. Whether the current user owns the secret is
                        // passed along as well.
                        new ReportUtil(new ReportUtil.OnReportReasonSelectListener() {
                            @Override
                            public void onSelected(final String reason_id, String description) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onCommentReport(reason_id, description);
                                }
                            }

                            @Override
                            public void onShield() {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemShield(comment.getUser().getId());
                                }
                            }
                        }, true, new ReportUtil.OnDisableCommentListener() {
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
            // replyTV is always visible and posterTV starts hidden; the poster mark is turned on
            // below only when the comment's author is the secret's author.
            holder.replyTV.setVisibility(View.VISIBLE);
            holder.posterTV.setVisibility(View.GONE);

            abstractHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemAt(comment);
                    }

                }
            });

            if (mSecret != null && mSecret.getUser() != null && mSecret.getUser().getId().equals(comment.getUser().getId())) {
                holder.posterTV.setVisibility(View.VISIBLE);
            }

            // When the avatar tap does not qualify for opening the author's info, it is forwarded
            // as a click on the whole row, which reaches onItemAt. It does not qualify for one's
            // own comment, when no secret is present, or when on_off or commented is false.
            holder.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (comment != null && comment.getUser() != null && !ToolUtils.isMySelf(comment.getUser().getId()) && mSecret != null && mSecret.on_off && mSecret.commented) {
                        showSecretConfirmDialog(mSecret.getId(), comment.getUser());
                        return;
                    }
                    abstractHolder.itemView.performClick();
                }
            });


            holder.nicknameTV.setText(comment.getAnonymous_user().getNickname());

            // Content takes one of three forms. A comment quoting another shows the quote in
            // referLL and plain text. A reply aimed at someone other than the secret's author is
            // prefixed with "@nickname：" and the prefix is highlighted. Anything else is plain
            // text. Each branch resets the custom regex, so a recycled row does not keep an old
            // mention highlight.
            holder.referLL.setVisibility(View.GONE);
            if (comment.to_comment != null){
                holder.referLL.setVisibility(View.VISIBLE);
                holder.referLL.initData(comment.to_comment);
                holder.contentTV.setCustomRegex(null);
                holder.contentTV.setAutoLinkText(comment.getContent());
            }else{
                if (mSecret != null && mSecret.getUser() != null && !TextUtils.isEmpty(mSecret.getUser().getId()) && comment.getTo_user() != null &&
                    !mSecret.getUser().getId().equals(comment.getTo_user().getId())
                ) {
                    String atText = "@" + comment.getTo_anonymous_user().getNickname();
                    // Pattern.quote makes the nickname match literally, so a nickname such as
                    // "a.b" highlights only "@a.b" and not "@aXb".
                    holder.contentTV.setCustomRegex(Pattern.quote(atText));
                    holder.contentTV.setAutoLinkText(atText+ "：" + comment.getContent());
                }else{
                    holder.contentTV.setCustomRegex(null);
                    holder.contentTV.setAutoLinkText(comment.getContent());
                }
            }

            if (!TextUtils.isEmpty(comment.getCreated_at())) {
                holder.replyTimeTV.setVisibility(View.VISIBLE);
                holder.replyTimeTV.setText(DateUtils.getDisplayTime(comment.getCreated_at()));
            } else {
                // INVISIBLE rather than GONE keeps the space for the time in the layout when the
                // date is missing.
                holder.replyTimeTV.setVisibility(View.INVISIBLE);
            }


            refreshCommentVote(holder, comment);

            holder.thumbNumTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A comment can be voted on only once, and only when a secret is known. The
                    // vote is sent, the comment is updated in memory, and the row is refreshed
                    // with the comment id as payload, which takes the partial path in the
                    // three-argument onBindViewHolder.
                    if (!comment.voted && mSecret != null){
                        CommentVoteHelper.vote(3, mSecret.getId(), comment.getId());
                        comment.voted = true;
                        comment.votes_count ++;
                        notifyItemChanged(position, comment.getId());
                    }

                }
            });


            // Visibility follows the text actually set above, including any @ prefix, so the text
            // view is hidden only when there is no content and no mention.
            if (TextUtils.isEmpty(holder.contentTV.getText().toString())){
                holder.contentTV.setVisibility(View.GONE);
            }else{
                holder.contentTV.setVisibility(View.VISIBLE);
            }

            // A single audio attachment plays in the audio bar. Any other non-empty set goes to an
            // image grid whose cells are a third of the screen width minus 105dp. The layout
            // manager is replaced on every bind because the column count depends on the number of
            // images.
            if(comment.images != null && comment.images.size() > 0) {
                if (comment.images.size() == 1 && "audio".equals(comment.images.get(0).getType())) {
                    holder.imageRV.setVisibility(View.GONE);
                    holder.audioPlayerBar.setVisibility(View.VISIBLE);
                    holder.audioPlayerBar.setAudioUrl(comment.images.get(0).getUrl(), comment.getAnonymous_user().getAvatar(), comment);
                } else {
                    holder.imageRV.setVisibility(View.VISIBLE);
                    holder.audioPlayerBar.setVisibility(View.GONE);
                    ImageAdapter adapter = new ImageAdapter(context, comment.images, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(105)) / 3);
                    holder.imageRV.setAdapter(adapter);
                    holder.imageRV.setLayoutManager(new GridLayoutManager(context, getGridCollumnNum(comment)));
                }
            } else {
                holder.imageRV.setVisibility(View.GONE);
                holder.audioPlayerBar.setVisibility(View.GONE);
            }
        }else if (abstractHolder instanceof ProgHolder) {
            // The last row shows the end text once the inherited isEnd flag is set; otherwise it
            // shows an indeterminate progress bar.
            if (isEnd) {
                ((ProgHolder)abstractHolder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder)abstractHolder).pb.setVisibility(View.GONE);
            } else {
                ((ProgHolder)abstractHolder).tv.setVisibility(View.GONE);
                ((ProgHolder)abstractHolder).pb.setVisibility(View.VISIBLE);
                ((ProgHolder)abstractHolder).pb.setIndeterminate(true);
            }
        } else if(abstractHolder instanceof TitleHolder){
            TitleHolder holder = (TitleHolder)abstractHolder;
            holder.sortTV.setVisibility(View.VISIBLE);
            // Picking an order in the popup updates sortKey, shows the chosen label and passes the
            // key to the listener. The popup is given the current key when it opens.
            holder.sortTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommentSortPopupWindow.show(view, sortKey, new CommentSortPopupWindow.OnSortChangedListener() {

                        @Override
                        public void onCheckedChanged(String key, String label) {
                            sortKey = key;
                            ((TitleHolder)abstractHolder).sortTV.setText(label);
                            if (onItemClickListener != null) {
                                onItemClickListener.onSortChanged(key);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * True when the given user's id or anonymous id equals the secret author's id, and false when
     * the secret or its author is missing. The user and its id are dereferenced directly, and so
     * is anonymous_id when the ids differ.
     */
    private boolean isOwner(User user) {
        return mSecret != null && mSecret.getUser() != null && (user.getId().equals(mSecret.getUser().getId()) || user.anonymous_id.equals(mSecret.getUser().getId()));
    }

    /**
     * Applies a mute change to every loaded comment by the same author, not just the reported one.
     * When muting, the reported comment itself is also removed from the shared list; unmuting
     * removes nothing. A full notifyDataSetChanged follows because a removal shifts every later
     * position.
     */
    private void refreshMuteState(Comment comment, boolean mute) {
        Comment deleteComment = null;
        for (Comment comment1 : mSecretCommentList) {
            if(comment1.getUser().getId().equals(comment.getUser().getId())) {
                comment1.mute = mute;
                if (mute && comment.getId().equals(comment1.getId())) {
                    deleteComment = comment1;
                }
            }
        }
        if (deleteComment != null) {
            mSecretCommentList.remove(deleteComment);
        }
        notifyDataSetChanged();
    }

    /**
     * Asks for confirmation before deleting. Only the positive button reaches onItemDelete, and
     * the comment stays in the list here, so removing it is up to the listener.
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
     * Shows nothing itself: it only forwards the secret id and the user's id to
     * onOpenInfoClickListener when one is set.
     */
    private void showSecretConfirmDialog(String secret_id, User user) {
        if (onOpenInfoClickListener != null) {
            onOpenInfoClickListener.onOpenInfo(secret_id, user.getId());
        }
    }

    /**
     * The head, title and trailing progress row are always present, so the count is the number of
     * comments plus 3, or 3 with no list. For example, 4 comments give 7 positions.
     */
    @Override
    public int getItemCount() {
        if (mSecretCommentList == null) {
            return 3;
        } else {
            return mSecretCommentList.size() + 3;
        }
    }

    /**
     * Position 0 is the header, 1 the title, the last position the progress row, and the rest are
     * comments. With 4 comments, positions 2 to 5 are comments and 6 is progress. The checks for 0
     * and 1 come first, so with no comments position 2 is the progress row.
     */
    @Override
    public int getItemViewType(int position) {

        if (position == 0) {
            return item_type_head;
        } else if (position == 1) {
            return item_type_title;
        }else if (position == getItemCount() - 1){
            return item_type_prog;
        }
        else {
            return item_type_item;
        }
    }

    public interface OnOpenInfoClickListener {
        void onOpenInfo(String secret_id, String to_user_id);
    }

    /**
     * Passes a playback event to the header's audio bar and link bar, and to each comment row's
     * audio bar and quote layout. Only rows currently attached to the RecyclerView receive it;
     * rows bound later do not receive earlier events.
     */
    public void notifyMediaEvent(MediaPlayEvent event) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (holder instanceof HeadHolder) {
                ((HeadHolder) holder).audioPlayerBar.notifyState(event);
                ((HeadHolder) holder).linkBar.notifyState(event);
            } else if (holder instanceof CommentHolder) {
                ((CommentHolder) holder).audioPlayerBar.notifyState(event);
                ((CommentHolder) holder).referLL.notifyState(event);
            }
        }
    }

    /**
     * Four images use two columns so they form a 2x2 grid; any other non-empty count uses three.
     * The 0 for a null or empty list is never used, because the caller asks only for non-empty
     * image lists.
     */
    private int getGridCollumnNum(Comment comment) {
        int result = 0;
        if (comment != null && comment.images != null && comment.images.size() > 0) {
            if (comment.images.size() == 4) {
                result = 2;
            } else {
                result = 3;
            }
        }
        return result;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * Replaces the secret without notifying the adapter; the header and vote views change only on
     * the next bind or refresh.
     */
    public void setSecret(Secret secret) {
        mSecret = secret;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
