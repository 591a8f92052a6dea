/*
 * Drives the comment list under a radio station: row 0 is a header with voters and a sort control,
 * the middle rows are comments and the last row is a loading or end marker. onBindViewHolder fills
 * each row from mCommentList and the RadioStation, and it reports user actions through
 * OnItemClickListener: reply, delete, report and sort change. The voters grid is served by one
 * VotersAdapter, created on the first header bind and then updated through addVoter/removeVoter.
 * Playback events are pushed into the visible comment rows through notifyMediaEvent.
 */
package cn.galtalor.summer.feature.radio;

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
import cn.galtalor.summer.feature.radio.model.RadioStation;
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

public class RadioCommentsAdapter extends BasePageAdapter {

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    public static final int item_type_title = 0;
    public static final int item_type_comment = 1;
    public static final int item_type_prog = 2;

    private VotersAdapter mVotersAdapter;
    private RecyclerView mRecyclerView;

    public interface OnItemClickListener{
        void onItemAt(Comment comment);
        void onItemDelete(Comment mComment);
        void onCommentReport(String reason, String detailReason);
        void onSortChanged(String sortKey);
    }

    /**
     * Optional; every call site checks it for null, so actions are dropped until
     * setOnItemClickListener is called.
     */
    OnItemClickListener onItemClickListener;
    private BaseFragment fm;
    /**
     * Set lazily on the first onCreateViewHolder; binding reads drawables and colors from it,
     * which works because a holder is always created before it is bound.
     */
    Resources mResources;
    /**
     * Four fifths of the screen width, computed together with mResources; for example, 1080 px
     * gives 864.
     */
    int limit = 0;
    RadioStation bean;
    List<Comment> mCommentList;
    /**
     * Current comment order; it preselects the option in the sort popup, and both the popup and
     * setSortKey overwrite it.
     */
    private String sortKey = "normal";

    public RadioCommentsAdapter(BaseFragment fm, RecyclerView mRecyclerView, RadioStation bean, List<Comment> list) {
        super(mRecyclerView);
        this.fm = fm;
        // Tags the fragment with an action type as a side effect of constructing the adapter.
        fm.setActionType("radio");
        this.mRecyclerView = mRecyclerView;
        this.bean = bean;
        mCommentList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mResources == null) {
            mResources = parent.getResources();
            limit = ToolUtils.getScreenWidth(parent.getContext()) * 4 / 5;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any other view type returns null; getItemViewType produces only the three handled codes.
        switch (viewType){
            case item_type_title:
                View titleView = inflater.inflate(R.layout.recycler_view_comment_title, parent, false);
                return new TitleHolder(titleView);
            case item_type_comment:
                View commentView = inflater.inflate(R.layout.recycler_view_activity_comment, parent, false);
                return new CommentHolder(commentView);
            case item_type_prog:
                View progView = inflater.inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(progView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final Context context = holder.itemView.getContext();
        if (holder instanceof CommentHolder) {

            final CommentHolder commentHolder = ((CommentHolder) holder);
            // Position 0 is the header, so comment rows are offset by one: position 3 reads index
            // 2.
            final Comment comment = mCommentList.get(position - 1);

            // Appends a fixed query suffix to the avatar URL before loading.
            ImageUtils.load(context, commentHolder.avatarIV, Uri.parse(comment.getUser().getAvatar() + "?imageView2/1/w/150/h/150"));
            commentHolder.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(context, comment.getUser().getId(), "兴趣雷达", "hobby_radar");
                }
            });
            commentHolder.nicknameTV.setText(comment.getUser().getNickname());

            // Holders are recycled, so both buttons are reset to GONE before deciding, otherwise a
            // previous row's button could leak onto this one.
            commentHolder.deleteTV.setVisibility(View.GONE);
            commentHolder.reportIV.setVisibility(View.GONE);
            if (ToolUtils.isMySelf(comment.getUser().getId())) {
                //可以删除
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
                        // Only the selected report reason is forwarded to the listener, which
                        // receives no comment id; ReportUtil itself is given comment.getId().
                        new ReportUtil(new ReportUtil.OnReportReasonSelectListener() {

                            @Override
                            public void onSelected(final String reason, final String detailReason) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onCommentReport(reason, detailReason);
                                }
                            }

                            @Override
                            public void onShield() {

                            }
                        },false).report(fm,comment.getId());
                    }
                });
            }
            commentHolder.referLL.setVisibility(View.GONE);
            // A comment that quotes another shows the quoted block and cannot be replied to from
            // this row. The row click listener is cleared because the view may carry one from an
            // earlier binding.
            if (comment.to_comment != null) {
                commentHolder.referLL.setVisibility(View.VISIBLE);
                commentHolder.referLL.initData(comment.to_comment);
                commentHolder.replyTV.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(null);
                commentHolder.contentTV.setCustomRegex(null);
                commentHolder.contentTV.setAutoLinkText(comment.getContent());
            } else {
                // Replying is offered only when the station owner is known and did not write this
                // comment.
                if (bean != null && bean.user != null && !bean.user.getId().equals(comment.getUser().getId())) {
                    commentHolder.replyTV.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onItemClickListener != null){
                                onItemClickListener.onItemAt(comment);
                            }
                        }
                    });
                } else {
                    commentHolder.replyTV.setVisibility(View.INVISIBLE);
                    holder.itemView.setOnClickListener(null);
                }
            }
            // This block always overwrites the content set above. The text stays plain when the
            // owner is unknown, when there is no reply target or when the target is the owner.
            // Otherwise it is prefixed with "@nickname：" for the replied-to user.
            if (bean == null || bean.user == null || TextUtils.isEmpty(bean.user.getId()) || comment.getTo_user() == null
                    || bean.user.getId().equals(comment.getTo_user().getId())) {
                commentHolder.contentTV.setCustomRegex(null);
                commentHolder.contentTV.setAutoLinkText(comment.getContent());
            } else {
                String topicName = "@" + comment.getTo_user().getNickname();
                // Pattern.quote makes the nickname match literally, so a name such as "a.b"
                // highlights only "@a.b" through the custom link mode and not arbitrary text.
                commentHolder.contentTV.setCustomRegex(Pattern.quote(topicName));
                commentHolder.contentTV.setAutoLinkText(topicName + "：" + comment.getContent());
            }
            if (!TextUtils.isEmpty(comment.getCreated_at())) {
                commentHolder.replyTimeTV.setVisibility(View.VISIBLE);
                commentHolder.replyTimeTV.setText(DateUtils.getDisplayTime(comment.getCreated_at()));
            } else {
                // INVISIBLE rather than GONE keeps the row's layout space when there is no
                // timestamp.
                commentHolder.replyTimeTV.setVisibility(View.INVISIBLE);
            }
            commentHolder.thumbNumTV.setText(comment.votes_count + "");
            if (comment.voted) {
                Drawable drawable = mResources.getDrawable(R.drawable.liked_icon);
                commentHolder.thumbNumTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                commentHolder.thumbNumTV.setTextColor(mResources.getColor(R.color.orange));
            } else {
                // A not-yet-voted comment shows the same icon tinted gray with gray text; a voted
                // one shows the plain icon in orange.
                TintedBitmapDrawable drawable = new TintedBitmapDrawable(mResources,R.drawable.liked_icon,Color.parseColor("#77000000"));
                commentHolder.thumbNumTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                commentHolder.thumbNumTV.setTextColor(mResources.getColor(R.color.gray_999999));
            }
            commentHolder.thumbNumTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Voting is one-way and optimistic: the count and flag change locally right
                    // after the vote request. notifyDataSetChanged then rebinds every row, so the
                    // icon turns orange and further taps are ignored. Nothing happens without a
                    // station.
                    if (!comment.voted) {
                        if (bean != null) {
                            CommentVoteHelper.vote(6, bean.id, comment.getId());
                            comment.voted = true;
                            comment.votes_count++;
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            // Checked after setAutoLinkText so that a comment with only media has no empty text
            // gap.
            if (TextUtils.isEmpty(commentHolder.contentTV.getText())) {
                commentHolder.contentTV.setVisibility(View.GONE);
            } else {
                commentHolder.contentTV.setVisibility(View.VISIBLE);
            }

            if (comment.images != null && comment.images.size() > 0) {
                // A single audio attachment is played through the player bar; any other non-empty
                // list, including several audio items, is shown as an image grid.
                if (comment.images.size() == 1 && "audio".equals(comment.images.get(0).getType())) {
                    commentHolder.imageRV.setVisibility(View.GONE);
                    commentHolder.audioPlayerBar.setVisibility(View.VISIBLE);
                    commentHolder.audioPlayerBar.setAudioUrl(comment.images.get(0).getUrl(), comment.getUser().getAvatar(), comment);
                } else {
                    commentHolder.imageRV.setVisibility(View.VISIBLE);
                    commentHolder.audioPlayerBar.setVisibility(View.GONE);
                    // Tile width is a third of what remains after 105 dp of margins; for example,
                    // with a 1080 px screen at density 3, (1080 - 315) / 3 = 255 px.
                    int w = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(105)) / 3;
                    ImageAdapter adapter = new ImageAdapter(context, comment.images, w);
                    commentHolder.imageRV.setAdapter(adapter);
                    commentHolder.imageRV.setLayoutManager(new GridLayoutManager(context, getGridCollumnNum(comment)));

                }

            } else {
                commentHolder.imageRV.setVisibility(View.GONE);
                commentHolder.audioPlayerBar.setVisibility(View.GONE);
            }

        } else if(holder instanceof TitleHolder && bean != null){

            // The header binds only when a station is present; a header bound without one keeps
            // whatever it showed before.
            GridLayoutManager manager = new GridLayoutManager(context, VotersAdapter.COUNT_IN_ROW);
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.thumbList.setLayoutManager(manager);

            // The voters adapter is built from bean.voters and attached on the first header bind
            // only; later changes reach it through addVoter/removeVoter instead of being rebuilt
            // here.
            if(mVotersAdapter == null){
                mVotersAdapter = new VotersAdapter(fm, titleHolder.collapseBtn, titleHolder.thumbLayout);
                mVotersAdapter.updateVoters(bean.voters);
                titleHolder.thumbList.setAdapter(mVotersAdapter);
            }

            titleHolder.sortTV.setVisibility(View.VISIBLE);
            titleHolder.sortTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentSortPopupWindow.show(v, sortKey, new CommentSortPopupWindow.OnSortChangedListener() {
                        @Override
                        public void onCheckedChanged(String sort, String title) {
                            // The chosen sort is stored before notifying, so the next popup opens
                            // with it preselected even if the listener reloads the list.
                            sortKey = sort;
                            ((TitleHolder)holder).sortTV.setText(title);
                            if(onItemClickListener != null){
                                onItemClickListener.onSortChanged(sort);
                            }
                        }
                    });
                }
            });

        } else if(holder instanceof ProgHolder){
            // isEnd comes from BasePageAdapter: at the end the footer shows its text, otherwise an
            // indeterminate progress bar while more pages load.
            if(isEnd){
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }
        }
    }

    private void showDeleteDialog(final Comment Comment) {
        // Uses the RecyclerView's context for the dialog; only the positive button reaches the
        // listener, which does the actual deletion.
        new AlertDialog.Builder(mRecyclerView.getContext()).setMessage("确定删除吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDelete(Comment);
                }
            }
        })
                .create().show();
    }

    /**
     * Requires a non-null station, since bean is written before any check. The station's vote
     * state and count change first, and the refresh redraws the header.
     */
    public void addVoter(Voter voter){
        bean.voted = true;
        bean.votes_count++;
        if(mVotersAdapter != null){
            mVotersAdapter.addVoter(voter);
        }
        notifyDataSetChanged();
    }

    /**
     * Counterpart of addVoter; the voter is removed by the given id, and bean must again be
     * non-null.
     */
    public void removeVoter(String me){
        bean.voted = false;
        bean.votes_count--;
        if(mVotersAdapter != null){
            mVotersAdapter.removeVoter(me);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always two rows more than the comments, header and footer; a null list yields just those
        // two, and 3 comments give 5 rows.
        return mCommentList == null? 2: mCommentList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return item_type_title;
        } else if(position == getItemCount() - 1){
            return item_type_prog;
        }
        return item_type_comment;
    }

    /**
     * Only holders currently attached to the RecyclerView receive the event; off-screen rows get
     * fresh player state the next time they are bound through setAudioUrl.
     */
    public void notifyMediaEvent(MediaPlayEvent event) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View view = mRecyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(view);
            if (viewHolder instanceof CommentHolder) {
                CommentHolder holder = (CommentHolder) viewHolder;
                holder.audioPlayerBar.notifyState(event);
                // The quoted-comment block is notified too, so playback shown inside a quoted
                // comment can change state as well.
                holder.referLL.notifyState(event);
            }
        }
    }

    /**
     * Four images use 2 columns, giving a 2×2 block; any other non-zero count uses 3. The 0 result
     * is not reached from onBindViewHolder, which calls this only for non-empty lists.
     */
    private int getGridCollumnNum(Comment comment) {
        if (comment != null && comment.images != null && comment.images.size() > 0) {
            if (comment.images.size() == 4) {
                return 2;
            }
            return 3;
        }
        return 0;
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * View fields are filled by the generated TitleHolder binding through ButterKnife.bind; the
     * label text is fixed once per holder.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {

        LinearLayout thumbLayout;
        TextView replyLabel;
        RecyclerView thumbList;
        TextView collapseBtn;
        TextView sortTV;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            replyLabel.setText("评论");
        }
    }

    /**
     * Everything in this constructor is per-holder setup that binding must not repeat, chiefly the
     * item decoration, which would accumulate if added on each bind.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {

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
            this.contentTV.setCanCopy(true);
            // URL links and the custom @mention pattern share one color; only URL taps do
            // something, opening the in-app web page, while mention taps are ignored.
            this.contentTV.addAutoLinkMode(AutoLinkMode.MODE_URL, AutoLinkMode.MODE_CUSTOM);
            this.contentTV.setCustomModeColor(ContextCompat.getColor(this.contentTV.getContext(), R.color.summerYellow));
            this.contentTV.setUrlModeColor(ContextCompat.getColor(this.contentTV.getContext(), R.color.summerYellow));
            this.contentTV.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText) {
                    if (autoLinkMode == AutoLinkMode.MODE_URL) {
                        CommonWebActivity.startSelf(contentTV.getContext(), matchedText);
                    }
                }
            });
            this.imageRV.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Every image tile gets 5 dp of right and bottom spacing; the tile width
                    // computed in onBindViewHolder comes from the same screen width.
                    outRect.right = UnitUtils.dip2px(parent.getContext(), 5);
                    outRect.bottom = UnitUtils.dip2px(parent.getContext(), 5);
                }
            });
        }
    }

    /**
     * Lets the owner sync the preselected sort from outside, for example after restoring state;
     * the header label is not updated here.
     */
    public void setSortKey(String sortKey){
        this.sortKey = sortKey;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
