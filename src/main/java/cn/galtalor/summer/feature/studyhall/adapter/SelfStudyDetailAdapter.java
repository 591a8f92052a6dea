/*
 * Drives one RecyclerView that shows a single self-study record, then a header row with its voters
 * and a sort control, then the record's comments, then a trailing loading or end row.
 * getItemViewType maps position 0 to the detail row, 1 to the header, the last position to the
 * footer and every position in between to a comment, read from mCommentList at position minus 2.
 * Binding fills holders from the shared record and comment list. Most taps are reported to a
 * host-supplied OnItemClickListener; comment votes, profile opens and URL taps are handled
 * directly. Callers change state through the setters, addVoter and removeVoter.
 */
package cn.galtalor.summer.feature.studyhall.adapter;

import android.content.Context;
import android.content.DialogInterface;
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
import cn.galtalor.summer.common.CommentSortPopupWindow;
import cn.galtalor.summer.common.CommonWebActivity;
import cn.galtalor.summer.common.view.AudioPlayerBar;
import cn.galtalor.summer.common.view.CommentReferLayout;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.ImageAdapter;
import cn.galtalor.summer.feature.main.presentation.view.adapter.VotersAdapter;
import cn.galtalor.summer.feature.studyhall.model.SelfStudy;
import cn.galtalor.summer.util.CommentVoteHelper;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.MediaPlayEvent;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;
import com.luseen.autolinklibrary.AutoLinkTextView;

import java.util.List;
import java.util.regex.Pattern;

public class SelfStudyDetailAdapter extends BasePageAdapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * values only need to be distinct.
     */
    public static final int item_type_detail = 0;
    public static final int item_type_title = 1;
    public static final int item_type_comment = 2;
    public static final int item_type_prog = 3;
    /**
     * Set from the parent in onCreateViewHolder and read during binding. This relies on
     * RecyclerView always creating a holder before it binds one.
     */
    Resources mResources;

    /**
     * The record shown in row 0. It may be null: the detail and header rows are then left unbound,
     * and comment rows skip the owner checks that need it.
     */
    SelfStudy item;
    /**
     * Stored by reference from the constructor, so the caller's later changes appear after a
     * notify; null is counted as no comments.
     */
    List<Comment> mCommentList;

    private RecyclerView mRecyclerView;
    /**
     * Created on the first header bind and reused afterwards, so that addVoter and removeVoter
     * reach the same voters list.
     */
    private VotersAdapter mVotersAdapter;
    /**
     * Host fragment. Its action type, set in the constructor, is passed along whenever a profile
     * is opened, and it also hosts the report flow.
     */
    private BaseFragment fm;
    OnItemClickListener onItemClickListener;

    private boolean mCanSortComment = true;
    /**
     * Once hideShareIcon clears this flag, no method turns it back on.
     */
    private boolean showShareIcon = true;
    /**
     * Current comment sort key, starting at "normal". It is handed to the sort popup and replaced
     * whenever the popup reports a change.
     */
    private String sortKey = "normal";

    /**
     * super receives the same RecyclerView that is also kept here, for the delete dialog's context
     * and for notifyMediaEvent's scan of attached rows.
     */
    public SelfStudyDetailAdapter(BaseFragment fm, RecyclerView recyclerView, SelfStudy item, List<Comment> commentList) {
        super(recyclerView);
        this.fm = fm;
        // Set before any bind, because avatar taps read fm.getActionType() when opening a profile.
        this.fm.setActionType("study_hall");
        this.mRecyclerView = recyclerView;
        this.item = item;
        this.mCommentList = commentList;

    }

    public void hideShareIcon() {
        this.showShareIcon = false;
    }

    public void setCanSortComment(boolean canSortComment) {
        mCanSortComment = canSortComment;
    }

    /**
     * Replaces the record without notifying; the caller must trigger a refresh before the new data
     * shows.
     */
    public void setSelfStudyDetail(SelfStudy item1) {
        this.item = item1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mResources = parent.getResources();

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_detail:
                return new ItemHolder((inflater.inflate(R.layout.item_study_hall_detail_item, parent, false)));
            case item_type_title:
                return new TitleHolder((inflater.inflate(R.layout.recycler_view_comment_title, parent, false)));
            case item_type_comment:
                final RecyclerView.ViewHolder holder = new CommentHolder(inflater.inflate(R.layout.recycler_view_activity_comment, parent, false));
                return holder;
            case item_type_prog:
                return new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
        }

        // An unknown view type falls through to null; getItemViewType only ever returns the four
        // codes above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        // Optional views are set to VISIBLE or GONE in both branches, so a recycled holder does
        // not keep the previous state.
        if (holder instanceof ItemHolder && item != null) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // A fixed query suffix is appended to the avatar URL before it is parsed and loaded;
            // comment avatars use the same suffix.
            ImageUtils.load(context, itemHolder.avatarIV, Uri.parse(item.user.getAvatar() + "?imageView2/1/w/150/h/150"));
            itemHolder.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the record owner's profile, passing a fixed label and the fragment's
                    // action type.
                    OtherActivity.startSelf(context, item.user.getId(),"自习室",fm.getActionType());
                }
            });
            itemHolder.nameTV.setText(item.user.getNickname());
            if (item.user.hasSchool()) {
                itemHolder.schoolTV.setText(item.user.getSchoolName());
            } else {
                itemHolder.schoolTV.setText("");
            }
            if (TextUtils.isEmpty(item.content)) {
                itemHolder.contentTV.setVisibility(View.GONE);
            } else {
                itemHolder.contentTV.setVisibility(View.VISIBLE);
                itemHolder.contentTV.setAutoLinkText(item.content);
            }
            if (TextUtils.isEmpty(item.point_name)) {
                itemHolder.locationTV.setVisibility(View.GONE);
            } else {
                itemHolder.locationTV.setVisibility(View.VISIBLE);
                itemHolder.locationTV.setText(item.point_name);
            }

            itemHolder.likeCntTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Voting is one-way from this button: once item.voted is true the tap does
                    // nothing. The count shown changes only when the host calls addVoter.
                    if (onItemClickListener != null && !item.voted) {
                        onItemClickListener.onItemVote(item.id);
                    }
                }
            });

            // The voted state uses the original icon with orange text; the unvoted state uses a
            // tinted copy of the same icon with gray text.
            if (item.voted) {
                Drawable drawable = mResources.getDrawable(R.drawable.liked_icon);
                itemHolder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                itemHolder.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
            } else {
                TintedBitmapDrawable drawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
                itemHolder.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                itemHolder.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
            }

            itemHolder.dateTV.setText(DateUtils.getDisplayTime(item.operation_at));

            // Concatenating with an empty string turns the int counts into text. Passing an int
            // directly to setText would be read as a string resource id.
            itemHolder.likeCntTV.setText("" + item.votes_count);
            itemHolder.commentCntTV.setText("" + item.comments_count);
            if(!showShareIcon){
                itemHolder.shareTV.setVisibility(View.GONE);
            }else{
                itemHolder.shareTV.setVisibility(View.VISIBLE);
            }

            itemHolder.shareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemShare(item.id);
                    }
                }
            });

            // Only URL matches open the in-app web page. Hashtag matches, enabled in the
            // ItemHolder constructor, are colored but ignored when tapped.
            itemHolder.contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        CommonWebActivity.startSelf(context, matchedText);
                    }
                }
            });

            itemHolder.planTimeTV.setText(DateUtils.getDateRange(item.start_at, item.end_at));

            // Four status strings are handled. done and undone show an image badge and hide the
            // action buttons. not_started and processing show a text badge and show the buttons
            // only to the record's owner, enabling start before the session and end during it. Any
            // other status string changes none of these views.
            if ("done".equals(item.status)) {
                itemHolder.statusIV.setVisibility(View.VISIBLE);
                itemHolder.statusTV.setVisibility(View.GONE);
                itemHolder.statusIV.setImageResource(R.drawable.image_self_study_finish_success);
                itemHolder.bottomBtns.setVisibility(View.GONE);
            } else if ("undone".equals(item.status)) {
                itemHolder.statusIV.setVisibility(View.VISIBLE);
                itemHolder.statusTV.setVisibility(View.GONE);
                itemHolder.statusIV.setImageResource(R.drawable.image_self_study_finish_fail);
                itemHolder.bottomBtns.setVisibility(View.GONE);
            } else if ("not_started".equals(item.status)) {
                itemHolder.statusIV.setVisibility(View.GONE);
                itemHolder.statusTV.setVisibility(View.VISIBLE);
                itemHolder.statusTV.setText("未开始");
                itemHolder.statusTV.setBackgroundResource(R.drawable.self_study_not_begin_bg);
                if (ToolUtils.isMySelf(item.user.getId())) {
                    itemHolder.bottomBtns.setVisibility(View.VISIBLE);
                    itemHolder.startTV.setBackgroundResource(R.drawable.register_confirm_btn_bg);
                    itemHolder.startTV.setEnabled(true);
                    itemHolder.endTV.setEnabled(false);
                    itemHolder.endTV.setBackgroundResource(R.drawable.register_confirm_btn_bg_gray);
                } else {
                    itemHolder.bottomBtns.setVisibility(View.GONE);
                }
            } else if ("processing".equals(item.status)) {
                itemHolder.statusIV.setVisibility(View.GONE);
                itemHolder.statusTV.setVisibility(View.VISIBLE);
                itemHolder.statusTV.setText("进行中");
                itemHolder.statusTV.setBackgroundResource(R.drawable.self_study_doing_bg);
                if (ToolUtils.isMySelf(item.user.getId())) {
                    itemHolder.bottomBtns.setVisibility(View.VISIBLE);
                    itemHolder.startTV.setBackgroundResource(R.drawable.register_confirm_btn_bg_gray);
                    itemHolder.startTV.setEnabled(false);
                    itemHolder.endTV.setEnabled(true);
                    itemHolder.endTV.setBackgroundResource(R.drawable.register_confirm_btn_bg);
                } else {
                    itemHolder.bottomBtns.setVisibility(View.GONE);
                }

            }
            // Start and end taps always forward the whole record. Whether a tap can fire is
            // governed by the enabled flags set above, since a disabled view delivers no clicks.
            itemHolder.startTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSignIn(item);
                    }
                }
            });

            itemHolder.endTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSignOff(item);
                    }
                }
            });

            // The sign-in and sign-off rows appear only once the matching timestamp string is
            // non-empty.
            if (!TextUtils.isEmpty(item.sign_in_at)) {
                itemHolder.startTimeLL.setVisibility(View.VISIBLE);
                itemHolder.startTimeTV.setText(DateUtils.getGroupChatDisplayTime(item.sign_in_at));
            } else {
                itemHolder.startTimeLL.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.sign_off_at)) {
                itemHolder.endTimeLL.setVisibility(View.VISIBLE);
                itemHolder.endTimeTV.setText(DateUtils.getGroupChatDisplayTime(item.sign_off_at));
            } else {
                itemHolder.endTimeLL.setVisibility(View.GONE);
            }

            // The score shows only for finished sessions and only when it is non-negative. For
            // example, a done record with score 80 shows 80 followed by a fixed suffix, while a
            // score of -1 hides the row.
            if (item.score >= 0 && ("undone".equals(item.status) || "done".equals(item.status))) {
                itemHolder.scoreLL.setVisibility(View.VISIBLE);
                itemHolder.scoreTV.setText(item.score + "分");
            } else {
                itemHolder.scoreLL.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.description)) {
                itemHolder.selfCommentLL.setVisibility(View.VISIBLE);
                itemHolder.selfCommentTV.setText(item.description);
            } else {
                itemHolder.selfCommentLL.setVisibility(View.GONE);
            }

        } else if (holder instanceof CommentHolder) {
            final CommentHolder commentHolder = (CommentHolder) holder;
            // Comments start at adapter position 2, after the detail and header rows, so position
            // 2 maps to index 0. With 4 comments, positions 2 to 5 are comments and position 6 is
            // the footer.
            final Comment comment = mCommentList.get(position - 2);
            ImageUtils.load(context, commentHolder.avatarIV, Uri.parse(comment.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
            commentHolder.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(context, comment.getUser().getId(),"自习室",fm.getActionType());
                }
            });
            commentHolder.nicknameTV.setText(comment.getUser().getNickname());
            // Both actions are hidden first because holders are recycled; at most one of them is
            // shown below.
            commentHolder.deleteTV.setVisibility(View.GONE);
            commentHolder.reportIV.setVisibility(View.GONE);

            // Comments by the current user can be deleted only when comment.show is set; comments
            // by anyone else get the report icon instead.
            if (comment.getUser().getId().equals(SummerApplication.getInstance().getCurrentUser().getId())) {
                if (comment.show) {
                    commentHolder.deleteTV.setVisibility(View.VISIBLE);
                    commentHolder.deleteTV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDeleteDialog(comment);
                        }
                    });
                }
            } else {
                commentHolder.reportIV.setVisibility(View.VISIBLE);
                commentHolder.reportIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //举报
                        ReportUtil reportUtil = new ReportUtil(new ReportUtil.OnReportReasonSelectListener() {
                            @Override
                            public void onSelected(String reason_id, String reason) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onCommentReport(reason_id, reason);
                                }
                            }

                            @Override
                            public void onShield() {

                            }
                        }, false);
                        reportUtil.report(fm, comment.getId());
                    }
                });
            }
            // Replying is offered only on comments not written by the record's owner: the whole
            // row becomes clickable and passes the comment to onItemAt. Otherwise the label is
            // INVISIBLE, which keeps its space, and any row listener left from a previous bind is
            // removed.
            if (item != null && item.user != null) {
                if (!item.user.getId().equals(comment.getUser().getId())) {
                    commentHolder.replyTV.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemAt(comment);
                            }
                        }
                    });
                } else {
                    commentHolder.replyTV.setVisibility(View.INVISIBLE);
                    holder.itemView.setOnClickListener(null);
                }
            } else {
                commentHolder.replyTV.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(null);
            }

            // refer
            commentHolder.referLL.setVisibility(View.GONE);
            // A quoted comment appears in the refer layout and the text gets no custom highlight.
            // The regex is reset on every bind because a recycled holder keeps the last one set.
            if (comment.to_comment != null) {
                commentHolder.referLL.setVisibility(View.VISIBLE);
                commentHolder.referLL.initData(comment.to_comment);

                commentHolder.contentTV.setCustomRegex(null);
                commentHolder.contentTV.setAutoLinkText(comment.getContent());
            } else {
                // Without a quote, a comment addressed to someone other than the record's owner
                // gets a leading @nickname tag and a separator before its content.
                if (item != null &&
                    item.user != null &&
                    !TextUtils.isEmpty(item.user.getId()) &&
                    comment.getTo_user() != null &&
                    !item.user.getId().equals(comment.getTo_user().getId())) {
                    // 非自习室的主人
                    String tag = "@" + comment.getTo_user().getNickname();
                    // Pattern.quote makes the highlight match the tag literally, so dots or
                    // brackets in a nickname are not read as regex syntax; for example, nickname
                    // a.b highlights only the exact text @a.b.
                    commentHolder.contentTV.setCustomRegex(Pattern.quote(tag));
                    commentHolder.contentTV.setAutoLinkText(tag + "：" + comment.getContent());
                } else {
                    commentHolder.contentTV.setCustomRegex(null);
                    commentHolder.contentTV.setAutoLinkText(comment.getContent());
                }
            }

            // A missing creation time hides the time text but keeps its space.
            if (!TextUtils.isEmpty(comment.getCreated_at())) {
                commentHolder.replyTimeTV.setVisibility(View.VISIBLE);
                commentHolder.replyTimeTV.setText(DateUtils.getDisplayTime(comment.getCreated_at()));
            } else {
                commentHolder.replyTimeTV.setVisibility(View.INVISIBLE);
            }
            commentHolder.thumbNumTV.setText("" + comment.votes_count);
            if (comment.voted) {
                Drawable drawable = mResources.getDrawable(R.drawable.liked_icon);
                commentHolder.thumbNumTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                commentHolder.thumbNumTV.setTextColor(mResources.getColor(R.color.orange));
            } else {
                TintedBitmapDrawable drawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
                commentHolder.thumbNumTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                commentHolder.thumbNumTV.setTextColor(mResources.getColor(R.color.gray_999999));
            }
            commentHolder.thumbNumTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Optimistic vote: the request is sent, then the local comment is marked voted
                    // and its count is raised by one without waiting for a reply, and a full
                    // refresh redraws the row. The voted check stops a second tap from counting
                    // twice; for example, 3 votes become 4, and further taps do nothing.
                    if (!comment.voted && item != null) {
                        CommentVoteHelper.vote(5, item.id, comment.getId());
                        // 立即更新UI
                        comment.voted = true;
                        comment.votes_count += 1;
                        SelfStudyDetailAdapter.this.notifyDataSetChanged();
                    }
                }
            });

            // Visibility is decided from the text actually set above, so a tagged reply stays
            // visible even when its own content is empty.
            if (TextUtils.isEmpty(commentHolder.contentTV.getText().toString())) {
                commentHolder.contentTV.setVisibility(View.GONE);
            } else {
                commentHolder.contentTV.setVisibility(View.VISIBLE);
            }
            if (comment.images != null && comment.images.size() > 0) {
                // A lone audio attachment plays in the audio bar. Any other non-empty attachment
                // list, including several items, goes to the image grid.
                if (comment.images.size() == 1 && "audio".equals(comment.images.get(0).getType())) {
                    commentHolder.imageRV.setVisibility(View.GONE);
                    commentHolder.audioPlayerBar.setVisibility(View.VISIBLE);
                    commentHolder.audioPlayerBar.setAudioUrl(comment.images.get(0).getUrl(),comment.getUser().getAvatar(),comment);
                } else {
                    commentHolder.imageRV.setVisibility(View.VISIBLE);
                    commentHolder.audioPlayerBar.setVisibility(View.GONE);
                    // Each cell is a third of the screen width after 105dp of total spacing, using
                    // integer division. On a 1080px screen where 105dp is 315px, cells are (1080 -
                    // 315) / 3 = 255px.
                    ImageAdapter adapter = new ImageAdapter(context, comment.images, (ToolUtils.getScreenWidth() - UnitUtils.dip2px(105.0F)) / 3);
                    commentHolder.imageRV.setAdapter(adapter);
                    // A new adapter and layout manager are set on every bind because the grid
                    // content belongs to the comment being bound.
                    commentHolder.imageRV.setLayoutManager(new GridLayoutManager(context, getGridCollumnNum(comment)));
                }
            } else {
                commentHolder.imageRV.setVisibility(View.GONE);
                commentHolder.audioPlayerBar.setVisibility(View.GONE);
            }

        } else if (holder instanceof TitleHolder && item != null) {
            // A fresh grid manager with VotersAdapter.COUNT_IN_ROW columns is attached to the
            // voters list on every header bind.
            GridLayoutManager layoutManager = new GridLayoutManager(context, VotersAdapter.COUNT_IN_ROW);
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.thumbList.setLayoutManager(layoutManager);
            // The voters adapter is tied to the collapse button and thumb layout of the first
            // header holder bound, and is attached to that holder's list only when it is created.
            if (mVotersAdapter == null) {
                mVotersAdapter = new VotersAdapter(fm, titleHolder.collapseBtn, titleHolder.thumbLayout);
                titleHolder.thumbList.setAdapter(mVotersAdapter);
            }
            // A null or empty voter list leaves the adapter's current voters untouched.
            if (item.voters != null && item.voters.size() > 0) {
                mVotersAdapter.updateVoters(item.voters);
            }
            if (mCanSortComment) {
                titleHolder.sortTV.setVisibility(View.VISIBLE);
                titleHolder.sortTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup receives the current key. On a change, the new key is stored,
                        // the header label shows the chosen title, and the host is asked to reload
                        // through onSortChanged.
                        CommentSortPopupWindow.show(v, sortKey, new CommentSortPopupWindow.OnSortChangedListener() {

                            @Override
                            public void onCheckedChanged(String sortKey1, String title) {
                                sortKey = sortKey1;
                                ((TitleHolder) holder).sortTV.setText(title);
                                if (onItemClickListener != null) {
                                    onItemClickListener.onSortChanged(sortKey);
                                }
                            }
                        });
                    }
                });
            } else {
                titleHolder.sortTV.setVisibility(View.GONE);
            }


        } else if (holder instanceof ProgHolder) {
            // isEnd comes from BasePageAdapter: when set, the footer shows its end text; otherwise
            // it shows an indeterminate spinner.
            if (isEnd) {
                ProgHolder progHolder = ((ProgHolder) holder);
                progHolder.tv.setVisibility(View.VISIBLE);
                progHolder.pb.setVisibility(View.GONE);
            } else {
                ProgHolder progressViewHolder = (ProgHolder) holder;
                progressViewHolder.tv.setVisibility(View.GONE);
                progressViewHolder.pb.setVisibility(View.VISIBLE);
                progressViewHolder.pb.setIndeterminate(true);
            }
        }

    }

    /**
     * Confirming only forwards the comment to onItemDelete; removing it from the list and
     * refreshing are left to the host. Cancel just dismisses the dialog.
     */
    private void showDeleteDialog(Comment comment) {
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

    // 置为已赞
    public void addVoter(Voter voter) {
        // Called after a vote on the record: marks it voted, raises the count by one, adds the
        // voter to the header list if that list exists, then redraws. item must be non-null.
        item.voted = true;
        item.votes_count++;
        if (null != mVotersAdapter) {
            mVotersAdapter.addVoter(voter);
        }
        notifyDataSetChanged();
    }

    public void removeVoter(String currentUserId) {
        // Reverse of addVoter: clears the flag, lowers the count by one and drops the voter
        // matching currentUserId.
        item.voted = false;
        item.votes_count--;
        if (null != mVotersAdapter) {
            mVotersAdapter.removeVoter(currentUserId);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Three fixed rows (detail, header, footer) plus one row per comment. A null list counts
        // as empty, so position 2 is then the footer.
        if (mCommentList == null) {
            return 3;
        }
        return mCommentList.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check uses getItemCount, so the footer moves as comments are added. Because
        // of this order, positions 0 and 1 are never the footer.
        if (position == 0) {
            return item_type_detail;
        } else if (position == 1) {
            return item_type_title;
        } else if (position == getItemCount() - 1) {
            return item_type_prog;
        }else {
            return item_type_comment;
        }
    }

    /**
     * Four images get 2 columns, giving a 2x2 grid; any other count gets 3, so 5 images lay out as
     * 3 then 2. 0 is returned only when there are no images, a case the only caller never reaches.
     */
    private int getGridCollumnNum(Comment comment) {
        if (comment == null || comment.images == null || comment.images.size() <= 0) {
            return 0;
        }

        return comment.images.size() == 4 ? 2 : 3;
    }

    public void notifyMediaEvent(MediaPlayEvent mediaPlayEvent) {
        // Only attached children are visited, so comment rows scrolled off screen do not receive
        // the event. Each visited comment row passes it to both its audio bar and its quote
        // layout.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (holder instanceof CommentHolder) {
                CommentHolder commentHolder = (CommentHolder) holder;
                commentHolder.audioPlayerBar.notifyState(mediaPlayEvent);
                commentHolder.referLL.notifyState(mediaPlayEvent);
            }
        }
    }

    /**
     * Changes the key the sort popup opens with next time; this call does not update the header
     * label text.
     */
    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks to the host screen. Every call site checks for a null listener first, so the
     * adapter still works when none is set.
     */
    public interface OnItemClickListener {
        void onItemVote(String id);
        void onItemShare(String id);
        void onItemDelete(Comment comment);
        void onSignIn(SelfStudy selfStudy);
        void onSignOff(SelfStudy selfStudy);
        void onSortChanged(String sortKey);
        void onItemAt(Comment comment);
        void onCommentReport(String reason_id, String reason);
    }

    static class TitleHolder extends RecyclerView.ViewHolder{

        LinearLayout thumbLayout;
        TextView replyLabel;
        RecyclerView thumbList;
        TextView collapseBtn;
        TextView sortTV;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once, after bind has filled the field; no bind step changes this label.
            replyLabel.setText("评论");
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView avatarIV;
        TextView nameTV;
        TextView schoolTV;
        AutoLinkTextView contentTV;
        TextView dateTV;
        TextView planTimeTV;
        TextView commentCntTV;
        TextView likeCntTV;
        ImageView statusIV;
        TextView shareTV;
        TextView statusTV;
        View bottomBtns;
        TextView startTV;
        TextView endTV;
        View scoreLL;
        TextView scoreTV;
        View selfCommentLL;
        TextView selfCommentTV;
        View startTimeLL;
        TextView startTimeTV;
        View endTimeLL;
        TextView endTimeTV;
        TextView locationTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Link modes and colors are set once per holder; the tap handler is attached at bind
            // time instead.
            contentTV.setCanCopy(true);
            contentTV.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_HASHTAG);
            contentTV.setHashtagModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
        }
    }

    static class CommentHolder extends RecyclerView.ViewHolder{
        ImageView avatarIV;
        TextView nicknameTV;
        AutoLinkTextView contentTV;
        TextView replyTV;
        TextView replyTimeTV;
        TextView thumbNumTV;
        TextView deleteTV;
        View reportIV;
        AudioPlayerBar audioPlayerBar;
        RecyclerView imageRV;
        CommentReferLayout referLL;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            contentTV.setCanCopy(true);
            // Custom mode is what highlights the @nickname tag; the regex itself is replaced on
            // every bind.
            contentTV.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_CUSTOM);
            contentTV.setCustomModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setUrlModeColor(ContextCompat.getColor(contentTV.getContext(), R.color.summerYellow));
            contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        CommonWebActivity.startSelf(contentTV.getContext(), matchedText);
                    }
                }
            });
            // The decoration is added once per holder, because adding it during binding would
            // stack offsets on each rebind; each image cell gets 5dp to its right and bottom.
            imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = UnitUtils.dip2px(parent.getContext(), 5.0F);
                    outRect.bottom= UnitUtils.dip2px(parent.getContext(), 5.0F);
                }
            });
        }
    }
}
