/*
 * Feeds a RecyclerView with quick-exam history rows followed by exactly one footer row that shows
 * loading, a load error or end of list. The constructor adds a scroll listener that asks the
 * LoadMoreListener for the next page near the bottom. The owner reports back through setEnd or
 * setLoadError, which re-enable loading. Each history record is turned into a Question with an
 * Answer before it is bound, and media events are forwarded to the history rows on screen.
 */
package cn.galtalor.summer.feature.qucikexam;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.qucikexam.model.QuickExamHistory;
import cn.galtalor.summer.util.MediaPlayEvent;

import java.util.List;

public class QuickExamHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private BaseLoadFragment fm;
    private List<QuickExamHistory> mList;
    private static final int item_type_item = 0;
    private static final int item_type_prog = 1;
    private boolean isLoading = false;
    private boolean isEnd = false;
    LoadMoreListener loadMoreListener;
    /**
     * Number of rows from the end at which the next page is requested.
     */
    private int threshhold = 5;
    private Resources mResources;
    private RecyclerView mRecyclerView;
    /**
     * When true, the footer shows a retry text instead of the spinner; only setLoadError changes
     * it.
     */
    private boolean loadError = false;

    public QuickExamHistoryAdapter(BaseLoadFragment fm, List<QuickExamHistory> list, RecyclerView recyclerView) {
        this.mList = list;
        this.fm = fm;
        mRecyclerView = recyclerView;
        mResources = fm.getResources();
        // The cast needs the RecyclerView to already have a LinearLayoutManager; the fragment sets
        // one before building this adapter.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int count = linearLayoutManager.getItemCount();// 总item数
                int lastItem = linearLayoutManager.findLastVisibleItemPosition();// 最后一个可见item
                // Fires when the last visible row comes within threshhold of the end. For example,
                // with count 21 (footer included) and threshhold 5, it fires once lastItem reaches
                // 16. The count check stops a list shorter than one page from asking for more.
                // isLoading stays true until setEnd or setLoadError runs, so repeated scroll events
                // cannot start duplicate loads.
                if (!isEnd && !isLoading && count >= Const.default_limit && count <= (lastItem + threshhold)) {// 未在加载更多且item数不少于一页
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
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_item:
                // History rows reuse the quick-exam item layout with history mode switched on.
                RecyclerView.ViewHolder holder = new QuickExamViewHolder(layoutInflater.inflate(R.layout.quick_exam_item, parent, false));
                QuickExamViewHolder castHolder = (QuickExamViewHolder) holder;
                castHolder.setIsHistory(true);
                return holder;
            case item_type_prog:
                return new ProgHolder(layoutInflater.inflate(R.layout.recycler_view_prog_view, parent, false));
        }
        // Unreachable in practice, since getItemViewType only returns the two handled types.
        return null;
    }

    /**
     * Changes and returns the history's own Question object: its id is overwritten with the
     * history id, and a new Answer copied from the history's answer fields replaces any previous
     * one. Binding the same row again rebuilds the Answer.
     */
    private Question transferToQuestion(QuickExamHistory history) {
        Question question = history.question;
        question.setId(history.id);
        question.answer = new Answer();
        question.answer.setQuestionId(history.id);
        question.answer.setAnswer_type(history.answer_type);
        question.answer.setContent_type(history.content_type);
        question.answer.setContent_url(history.content_url);
        question.answer.setContent(history.content);
        question.answer.setOption_index(history.option_index);
        question.answer.images = history.images;
        question.answer.voice_len = history.voice_len;
        return question;
    }

    /**
     * The footer picks one of three states, in this order: load error, then end of list, then an
     * indeterminate spinner. End of list means isEnd is set or fewer than 20 items counting the
     * footer, so 10 records give 11 items and show the end text.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        if (holder instanceof QuickExamViewHolder) {
            QuickExamViewHolder castHolder = (QuickExamViewHolder) holder;
            // position is below mList.size() here, because the last position always holds the
            // footer.
            final Question q = transferToQuestion(mList.get(position));

            castHolder.bindData(q);

            castHolder.topRL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the question owner's page, passing their user id plus fixed title and
                    // tag strings.
                    OtherActivity.startSelf(context, q.user.getId(), "刷题", "brush_paper");
                }
            });
        } else if (holder instanceof ProgHolder) {
            //load error
            if(loadError){
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).tv.setText("网络有点慢哦~请重试");
            // load complete
            }else if (isEnd || getItemCount() < 20) {
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
                ((ProgHolder) holder).tv.setText("没有更多啦~(｡˘•ε•˘｡)");
                // On an empty list the end text is hidden, leaving the fragment's empty view as
                // the only message.
                if (mList != null && mList.size() > 0) {
                    ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                } else {
                    ((ProgHolder) holder).tv.setVisibility(View.GONE);
                }
                // loading more
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }

        }
    }

    /**
     * Footer holder; ButterKnife.bind fills pb and tv through the generated ProgHolder binding.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {
        View view;

        public ProgHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
    }

    /**
     * Only attached child views are visited, so history rows on screen get the event and recycled
     * off-screen holders do not.
     */
    public void notifyMediaEvent(MediaPlayEvent event) {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
            if (viewHolder instanceof QuickExamViewHolder) {
                QuickExamViewHolder holder = (QuickExamViewHolder) viewHolder;
                holder.notifyMediaEvent(event);
            }
        }
    }


    /**
     * A null list still reports one item, the footer.
     */
    @Override
    public int getItemCount() {
        // + 末尾的加载更多
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, so an empty list shows only the footer.
        if (position == getItemCount() - 1) {
            return item_type_prog;
        }
        return item_type_item;
    }

    /**
     * Called after each successful page. Clearing isLoading lets the scroll listener ask again,
     * unless end is true.
     */
    public void setEnd(boolean end) {
        this.isLoading = false;
        this.isEnd = end;
    }

    /**
     * Also clears isLoading, so a failed page is asked for again on the next scroll.
     */
    public void setLoadError(boolean loadError) {
        this.isLoading = false;
        this.loadError = loadError;
    }

    /**
     * Implemented by the owner to fetch the next page. It must end in setEnd or setLoadError;
     * otherwise isLoading stays true and no further page is requested.
     */
    public interface LoadMoreListener {
        void load();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }
}
