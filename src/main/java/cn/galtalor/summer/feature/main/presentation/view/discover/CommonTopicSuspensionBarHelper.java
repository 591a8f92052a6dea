/*
 * Keeps a pinned copy of a list's comment header bar at the top of a RecyclerView while the user
 * scrolls. The scroll listener from getScrollListener watches the first visible item, and when
 * that item's view holds the reply and sort controls it is wrapped in a ViewHolder, stored as the
 * tracked header, and its text, visibility and tab indicators are copied onto the pinned bar. On
 * every scroll, the header's top and its position relative to the first visible item decide
 * whether the bar is shown. Taps on the pinned tabs and sort label are passed on to the header's
 * own views. A sort choice updates both labels and reports the key through OnSortChangedListener.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.common.CommentSortPopupWindow;

public class CommonTopicSuspensionBarHelper {

    private View parent;
    private View mSuspensionBar;
    // 置顶栏的高
    private int mSuspensionHeight;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayout thumbLayout;
    private TextView replyLabel;
    private LinearLayout ll_rabbithole_tips;
    /**
     * Only adds the tips row on later updates; it is never set back to false, and nothing here
     * hides the row again.
     */
    private boolean isRabbitHole = false;

    private TextView replyMeLabel;
    private View replyLabelIndicator;
    private View replyMeLabelIndicator;
    private RecyclerView thumbList;

    private TextView collapseBtn;
    private TextView sortTV;
    private View replyLL;
    protected ViewHolder suspensionViewHolder;
    /**
     * Starts at -1, the value findFirstVisibleItemPosition returns for an empty list, so an empty
     * list never triggers a header lookup.
     */
    private int mCurrentPosition = -1;
    private OnSortChangedListener mOnSortChangedListener;


    /**
     * Only affects later updateSuspensionBar calls, so it must be called before the header is
     * first reached to take effect at once.
     */
    public void setRabbitHoleStyle() {
        isRabbitHole = true;
    }

    public CommonTopicSuspensionBarHelper(View parent, LinearLayoutManager linearLayoutManager, OnSortChangedListener onSortChangedListener) {
        this.mLinearLayoutManager = linearLayoutManager;
        this.parent = parent;
        this.mOnSortChangedListener = onSortChangedListener;
        // init runs here, so every view lookup happens once. The parent must contain
        // suspension_bar with a thumb_layout child, because init calls methods on both directly.
        init();
    }

    private void init() {
        mSuspensionBar = parent.findViewById(R.id.suspension_bar);
        // INVISIBLE rather than GONE keeps the bar laid out, so its height can be read while it is
        // hidden.
        mSuspensionBar.setVisibility(View.INVISIBLE);

        thumbLayout = mSuspensionBar.findViewById(R.id.thumb_layout);
        replyLabel = mSuspensionBar.findViewById(R.id.reply_label);
        ll_rabbithole_tips = mSuspensionBar.findViewById(R.id.ll_rabbithole_tips);
        replyMeLabel = mSuspensionBar.findViewById(R.id.reply_me_label);
        replyLabelIndicator = mSuspensionBar.findViewById(R.id.reply_label_indicator);
        replyMeLabelIndicator = mSuspensionBar.findViewById(R.id.reply_me_label_indicator);
        thumbList = mSuspensionBar.findViewById(R.id.thumb_list);
        collapseBtn = mSuspensionBar.findViewById(R.id.collapse_btn);

        sortTV = mSuspensionBar.findViewById(R.id.sort_tv);

        replyLL = mSuspensionBar.findViewById(R.id.reply_ll);

        // The thumb row stays hidden; nothing in this class shows it again.
        thumbLayout.setVisibility(View.GONE);


    }

    /**
     * Listeners are set again on each call and replace the earlier ones, so taps always reach the
     * most recently tracked header.
     */
    private void updateSuspensionBar(final ViewHolder viewHolder) {
        replyLL.setVisibility(View.VISIBLE);
        if (isRabbitHole) {
            ll_rabbithole_tips.setVisibility(View.VISIBLE);
        }
        // toString copies the label as plain text, so any styling spans on the header's label are
        // not carried over.
        replyLabel.setText(viewHolder.replyLabel.getText().toString());
        replyMeLabel.setText(viewHolder.replyMeLabel.getText().toString());
        replyMeLabel.setVisibility(viewHolder.replyMeLabel.getVisibility());
        replyLabelIndicator.setVisibility(viewHolder.replyLabelIndicator.getVisibility());
        replyMeLabelIndicator.setVisibility(viewHolder.replyMeLabelIndicator.getVisibility());
        replyLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyLabelIndicator.setVisibility(View.VISIBLE);
                replyMeLabelIndicator.setVisibility(View.GONE);
                // The pinned indicators change first for instant feedback; performClick then runs
                // the header label's own handler, so the list reacts exactly as if the header had
                // been tapped.
                viewHolder.replyLabel.performClick();
            }
        });
        replyMeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyLabelIndicator.setVisibility(View.GONE);
                replyMeLabelIndicator.setVisibility(View.VISIBLE);
                viewHolder.replyMeLabel.performClick();
            }
        });

        sortTV.setText(viewHolder.sortTV.getText().toString());
        sortTV.setVisibility(viewHolder.sortTV.getVisibility());
        sortTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preselected key is derived from the header's label text, which stays in step
                // with the pinned label because both are set together below.
                CommentSortPopupWindow.show(v, Const.getSortKeyByName(viewHolder.sortTV.getText().toString()), new CommentSortPopupWindow.OnSortChangedListener() {
                    @Override
                    public void onCheckedChanged(String sortKey, String sortName) {
                        sortTV.setText(sortName);
                        // The header's label is updated too, so a later updateSuspensionBar, which
                        // copies from the header, keeps the new sort name.
                        viewHolder.sortTV.setText(sortName);
                        if (mOnSortChangedListener != null) {
                            mOnSortChangedListener.onSort(sortKey);
                        }
                    }
                });
            }
        });


    }

    /**
     * Must be attached to the RecyclerView by the caller through getScrollListener; until then the
     * bar stays invisible.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            mSuspensionHeight = mSuspensionBar.getHeight();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // The header lookup runs only when the first visible position changes. For example, a
            // scroll from item 3 to item 4 wraps item 4, and if it is not a comment title, the
            // previously tracked header is kept.
            if (mCurrentPosition != mLinearLayoutManager.findFirstVisibleItemPosition()) {
                mCurrentPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                if (mCurrentPosition >= 0) {
                    ViewHolder currentViewHolder = new ViewHolder(mCurrentPosition, mLinearLayoutManager.findViewByPosition(mCurrentPosition));

                    if (currentViewHolder.isCommentTitle) {
                        suspensionViewHolder = currentViewHolder;
                        updateSuspensionBar(suspensionViewHolder);
                    }
                }
            }
            // Null until a comment title has been the first visible item, and until then the bar
            // is never shown.
            if (suspensionViewHolder != null) {

                // 评论标题栏到达顶部时显示置顶栏
                if (suspensionViewHolder.getCommentTitleTop() <= 0) {
                    mSuspensionBar.setY(0);
                    mSuspensionBar.setVisibility(View.VISIBLE);
                } else {
                    mSuspensionBar.setVisibility(View.INVISIBLE);
                }

                // This overrides the top check above. With the header at position 2 and first
                // visible item 5, the header is scrolled past, so the bar stays pinned, and the
                // return skips the hide below.
                if (mCurrentPosition > suspensionViewHolder.position) {
                    mSuspensionBar.setY(0);
                    mSuspensionBar.setVisibility(View.VISIBLE);

                    return;
                }

                // With first visible item 1 and the header at 2, the header has not reached the
                // top yet, so the bar is hidden. When the two positions are equal, only the top
                // check above decides.
                if (mCurrentPosition < suspensionViewHolder.position) {
                    mSuspensionBar.setVisibility(View.INVISIBLE);

                }

            }
        }

    };


    /**
     * A snapshot of one list item's header views, looked up by id. Fields whose ids are missing in
     * the item stay null.
     */
    private class ViewHolder {
        int position;
        View view;

        TextView sortTV;

        View replyLL;
        TextView replyLabel;
        LinearLayout ll_rabbithole_tips;
        TextView replyMeLabel;
        View replyLabelIndicator;
        View replyMeLabelIndicator;
        boolean isCommentTitle = false;


        public ViewHolder(int position, View view) {
            this.position = position;
            this.view = view;
            this.replyLL = view.findViewById(R.id.reply_ll);
            this.sortTV = (TextView) view.findViewById(R.id.sort_tv);

            this.replyLabel = (TextView) view.findViewById(R.id.reply_label);
            this.ll_rabbithole_tips = (LinearLayout) view.findViewById(R.id.ll_rabbithole_tips);

            this.replyMeLabel = (TextView) view.findViewById(R.id.reply_me_label);
            this.replyLabelIndicator = view.findViewById(R.id.reply_label_indicator);
            this.replyMeLabelIndicator = view.findViewById(R.id.reply_me_label_indicator);
            // The item counts as a comment title only when reply_ll, sort_tv and reply_label are
            // all found. The indicators and the second label are not checked, yet
            // updateSuspensionBar reads them.
            isCommentTitle = (replyLL != null && sortTV != null && replyLabel != null);
        }


        /**
         * 获取 评论title 栏距离顶部的距离
         */
        public int getCommentTitleTop() {
            // Item top within the RecyclerView plus replyLL's top within its parent. A result of
            // zero or less means the reply row has reached or passed the list's top edge.
            return view.getTop() + replyLL.getTop();
        }
    }


    /**
     * Returns the same listener instance on every call, so attaching it twice registers it twice.
     */
    public RecyclerView.OnScrollListener getScrollListener() {
        return mScrollListener;
    }


    /**
     * Receives the key chosen in CommentSortPopupWindow, after both labels already show the new
     * name.
     */
    public interface OnSortChangedListener {
        void onSort(String sortKey);
    }


}
