/*
 * Shows one forum article and its comments as a single RecyclerView list. Position 0 is the
 * article header, position 1 is the comment-section title holding the voter grid, then comes one
 * row per comment, and a progress footer is last. The article and the comment list are held by
 * reference and read at bind time, so callers change them and then notify. Header actions and
 * comment taps go out through OnItemClickListener. Voter changes go through a VotersAdapter that
 * exists only after the title row has first been bound.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.feature.main.presentation.model.BBSItem;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.third.xrichtext.RichTextView;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ReportUtil;
import cn.galtalor.summer.util.TintedBitmapDrawable;
import cn.galtalor.summer.util.ToolUtils;

import java.util.List;

public class BBSArticleAdapter extends BasePageAdapter {

    /**
     * View types returned by getItemViewType; onCreateViewHolder maps each one to its own layout
     * and holder.
     */
    public static final int item_type_item = 0;
    public static final int item_type_head = 1;

    public static final int item_type_title = 2;

    public static final int item_type_prog = 3;

    /**
     * Comments in display order; comment i appears at adapter position i + 2. The list may be
     * null, which leaves only the three fixed rows.
     */
    List<Comment> mCommentList;
    /**
     * 文章
     */
    BBSItem mArticle;

    /**
     * Captured from the parent in onCreateViewHolder, so it is null until the first holder is
     * created. The header binding reads it for the like icon and colour.
     */
    Resources mResources;

    /**
     * Created lazily on the first bind of the title row and kept afterwards; null before that.
     */
    private VotersAdapter mVotersAdapter;
    private BaseFragment fm;

    public BBSArticleAdapter(BaseFragment fm, RecyclerView recyclerView, BBSItem article, List<Comment> comments) {
        super(recyclerView);
        this.fm = fm;
        this.mArticle = article;
        mCommentList = comments;
    }

    /**
     * Forwards to the voter grid only if it exists, but refreshes the whole list in either case
     * (removeVoter does the same). The refresh also rebinds the header with the article's current
     * vote state.
     */
    public void addVoter(Voter voter) {
        if (mVotersAdapter != null) {
            mVotersAdapter.addVoter(voter);
        }
        notifyDataSetChanged();
    }

    public void removeVoter(String id) {
        if (mVotersAdapter != null) {
            mVotersAdapter.removeVoter(id);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Three fixed rows (header, title, footer) plus one row per comment; for example, 5
        // comments give 8 items.
        if (mCommentList == null)
            return 3;
        return 3 + mCommentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 1 is checked before the last position, so it is always the title. With no
        // comments the count is 3 and position 2 is the footer. With 5 comments, positions 2 to 6
        // are comments and 7 is the footer.
        if (position == 0) {
            return item_type_head;
        } else if (position == 1) {
            return item_type_title;
        } else if (position == getItemCount() - 1) {
            return item_type_prog;
        }
        else
            return item_type_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mResources = parent.getResources();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_head:
                return new HeadHolder(inflater.inflate(R.layout.bbs_article_detail, parent, false));
            case item_type_item:
                return new CommentHolder(inflater.inflate(R.layout.recycler_view_activity_comment, parent, false));

            case item_type_title:
                return new TitleHolder(inflater.inflate(R.layout.recycler_view_comment_title, parent, false));
            case item_type_prog:
                return new ProgHolder(inflater.inflate(R.layout.recycler_view_prog_view, parent, false));
        }
        return null;
    }

    OnItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        if (holder instanceof HeadHolder) {
            // Without an article, the header is left as inflated or as last bound.
            if (mArticle == null) return;
            holder.itemView.findViewById(R.id.report_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the article belongs to the current user, no reason listener is passed,
                    // so onItemReport and onItemShield cannot be reached from here for one's own
                    // article. The option callbacks do nothing.
                    new ReportUtil(ToolUtils.isMySelf(mArticle.user.getId()) ? null : new ReportUtil.OnReportReasonSelectListener() {
                        @Override
                        public void onSelected(String reason, String detail) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemReport(reason, detail);
                            }
                        }

                        @Override
                        public void onShield() {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemShield(mArticle.user.getId());
                            }
                        }
                    }, true, new ReportUtil.OnOptionSelectListener() {
                        @Override
                        public void onFavOrUnfav() {

                        }

                        @Override
                        public void onDelete() {

                        }
                    }, false, false, false)
                            .report(fm, mArticle.id);
                }
            });
            HeadHolder holder1 = (HeadHolder) holder;
            holder1.titleTV.setText(mArticle.title);
            holder1.contentTV.setContent(mArticle.content);
            // The header avatar URL gets a fixed query suffix asking for 150 by 150; comment
            // avatars load their URL unchanged.
            ImageUtils.load(context, holder1.avatarIV, Uri.parse(mArticle.user.getAvatar() + "?imageView2/1/w/150/h/150"));
            holder1.nicknameTV.setText(mArticle.user.getNickname());
            holder1.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(context, mArticle.user.getId(), "BBS", "其它");
                }
            });
            holder1.schoolTV.setText(mArticle.user.getSchoolName());
            holder1.dateTV.setText(DateUtils.getDisplayTime(mArticle.created_at));
            // A voted article shows the orange icon and gets no click handler, so the header
            // offers no second vote.
            if (mArticle.voted) {
                Drawable drawable = mResources.getDrawable(R.drawable.liked_icon);
                holder1.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder1.likeCntTV.setTextColor(mResources.getColor(R.color.orange));
                holder1.likeCntTV.setOnClickListener(null);
            } else {
                holder1.likeCntTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The voted check stops repeated taps before a rebind. The flag and count
                        // change at once, but the TextView is not redrawn here. The new count and
                        // icon appear on the next bind, for example after addVoter calls
                        // notifyDataSetChanged.
                        if (onItemClickListener != null && !mArticle.voted) {
                            onItemClickListener.onItemVote(mArticle.id);
                            mArticle.voted = !mArticle.voted;
                            mArticle.votes_count++;
                        }
                    }
                });
                TintedBitmapDrawable drawable = new TintedBitmapDrawable(mResources, R.drawable.liked_icon, Color.parseColor("#77000000"));
                holder1.likeCntTV.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                holder1.likeCntTV.setTextColor(mResources.getColor(R.color.gray_999999));
            }
            // Concatenating with an empty string passes a String to setText; an int would be
            // treated as a resource id.
            holder1.likeCntTV.setText("" + mArticle.votes_count);
            holder1.commentCntTV.setText("" + mArticle.comments_count);
        } else if (holder instanceof CommentHolder) {
            // Subtracts the header and title rows, so position 2 maps to comment 0.
            final Comment comment = mCommentList.get(position - 2);
            CommentHolder holder1 = (CommentHolder) holder;
            ImageUtils.load(context, holder1.avatarIV, Uri.parse(comment.getUser().getAvatar()));
            holder1.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivity.startSelf(context, comment.getUser().getId(), "BBS", "其它");
                }
            });
            // Comments whose author id equals the article author's, and any comment when the
            // article or its user is missing, get no reply label and no row click. All other
            // comments report themselves through onItemAt when tapped.
            if (mArticle == null || mArticle.user == null || mArticle.user.getId().equals(comment.getUser().getId())) {
                holder1.replyTV.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(null);
            } else{
                holder1.replyTV.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemAt(comment);
                        }
                    }
                });
            }
            holder1.nicknameTV.setText(comment.getUser().getNickname());
            // The @nickname prefix is added only when the comment is addressed to someone other
            // than the article author; replies to the author show plain content.
            if (mArticle != null && mArticle.user != null && !TextUtils.isEmpty(mArticle.user.getId()) && comment.getTo_user() != null && !mArticle.user.getId().equals(comment.getTo_user().getId())) {
                String head = "@" + comment.getTo_user().getNickname() + "：";
                SpannableString spannableString = new SpannableString(head + comment.getContent());
                // The span stops one character short of head's end, so the trailing colon stays
                // uncoloured. For nickname Ann, head is "@Ann：" with length 5, and characters 0 to
                // 3, "@Ann", are coloured.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.summerYellow)), 0, head.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                holder1.contentTV.setText(spannableString);
            }else {
                holder1.contentTV.setText(comment.getContent());
            }
        } else if (holder instanceof TitleHolder) {
            // A new GridLayoutManager with VotersAdapter.COUNT_IN_ROW columns is set on every bind
            // of the title row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, VotersAdapter.COUNT_IN_ROW);
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.thumbList.setLayoutManager(gridLayoutManager);
            // The voter adapter is tied to the collapse button and thumbnail layout of the first
            // TitleHolder bound, and later title holders reuse it with those views.
            if (mVotersAdapter == null) {
                mVotersAdapter = new VotersAdapter(fm, titleHolder.collapseBtn, titleHolder.thumbLayout);
            }
            // Setting the adapter only when it differs avoids resetting the grid on each rebind.
            if (titleHolder.thumbList.getAdapter() != mVotersAdapter) {
                titleHolder.thumbList.setAdapter(mVotersAdapter);
            }
        } else if (holder instanceof ProgHolder) {
            // isEnd comes from setEnd; once paging is at its end, the footer shows its text
            // instead of the spinner.
            if (isEnd) {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.VISIBLE);
                progHolder.pb.setVisibility(View.GONE);
            } else {
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.GONE);
                progHolder.pb.setVisibility(View.VISIBLE);
                progHolder.pb.setIndeterminate(true);
            }
        }
    }

    /**
     * Does not notify, so the caller must refresh the list for the header to show the new article.
     */
    public void setArticle(BBSItem article) {
        this.mArticle = article;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        ImageView avatarIV;
        TextView nicknameTV;
        TextView schoolTV;
        TextView titleTV;
        RichTextView contentTV;
        TextView dateTV;
        TextView likeCntTV;
        TextView commentCntTV;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        ImageView avatarIV;
        TextView nicknameTV;
        TextView contentTV;
        TextView replyTV;
        TextView replyTimeTV;
        TextView thumbNumTV;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onItemVote receives the article id, onItemAt the tapped comment, onItemReport the chosen
     * reason and detail, and onItemShield the article author's id.
     */
    public interface OnItemClickListener {
        void onItemVote(String id);

        void onItemUnvote(String id);

        void onItemAt(Comment comment);

        void onItemReport(String reason, String msg);

        void onItemShield(String id);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        LinearLayout thumbLayout;
        TextView replyLabel;
        RecyclerView thumbList;
        TextView collapseBtn;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label text is set once here, because onBindViewHolder never changes it.
            replyLabel.setText("评论");
        }
    }

    /**
     * Does nothing before the title row has been bound, and unlike addVoter it does not notify
     * this adapter.
     */
    public void updateVoters(List<Voter> voters) {
        if (mVotersAdapter != null) {
            mVotersAdapter.updateVoters(voters);
        }
    }
}
