/*
 * Lists quizees as rows followed by one footer cell, which shows either a progress spinner or an
 * end-of-list text. getItemCount adds the footer to the list size, and getItemViewType puts it at
 * the last position, so onBindViewHolder reads quizees only for row positions. The footer's look
 * depends on isEnd from BasePageAdapter and on the list size. Tapping a row hands the bound Quizee
 * to the listener set with setListener.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.StrUtils;

import java.util.List;

public class AnswerMeAdapter extends BasePageAdapter {

    public static final int item_view_item = 0;
    public static final int item_type_prog = 1;

    List<Quizee> quizees;
    AnswerMeItemListener mListener;

    public AnswerMeAdapter(RecyclerView view, List<Quizee> quizees) {
        super(view);
        this.quizees = quizees;
    }

    public void setListener(AnswerMeItemListener listener){
        mListener = listener;
    }

    public interface AnswerMeItemListener{
        void onItemClicked(Quizee quizee);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case item_view_item:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_answer_me_, parent, false);
                AnswerMeHolder holder = new AnswerMeHolder(view);
                return holder;
            case item_type_prog:
                return new ProgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent,false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  AnswerMeHolder){
            // Row positions run from 0 to size - 1, so this get stays in range.
            Quizee quizee = quizees.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) mListener.onItemClicked(quizee);
                }
            });
            Context context =  holder.itemView.getContext();
            AnswerMeHolder holder1 = (AnswerMeHolder) holder;
            ImageUtils.load(context, holder1.avatarIV, Uri.parse(quizee.getUser().getAvatar()));
            holder1.nicknameTV.setText(StrUtils.getShortString(quizee.getUser().getNickname(), 8));
            // An unread entry (read_status 0) shows the first label whatever its status. Once it
            // is read, status 0, status 1 and any other value pick the three remaining labels.
            if(quizee.getRead_status() == 0){
                holder1.statusTV.setText("查看");
            }else if(quizee.getStatus() == 0){
                holder1.statusTV.setText("已阅");
            }else if(quizee.getStatus() == 1){
                holder1.statusTV.setText("通过");
            }else{
                holder1.statusTV.setText("拒绝");
            }
        }else if(holder instanceof ProgHolder){
            // At the end of paging, the footer shows its text and hides the spinner.
            if(isEnd){
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.VISIBLE);
                progHolder.pb.setVisibility(View.GONE);
            }else{
                ProgHolder progHolder = (ProgHolder) holder;
                progHolder.tv.setVisibility(View.GONE);
                // While more rows may load, the spinner is hidden when quizees has at most one
                // entry and shown otherwise.
                if(quizees.size() <= 1){
                    progHolder.pb.setVisibility(View.GONE);
                }else{
                    progHolder.pb.setVisibility(View.VISIBLE);
                }
                progHolder.pb.setIndeterminate(true);
            }
        }
    }

    public static class AnswerMeHolder extends  RecyclerView.ViewHolder {
        @BindView(R.id.answer_avatar_iv) ImageView avatarIV;
        @BindView(R.id.answer_nickname_tv) TextView nicknameTV;
        @BindView(R.id.answer_status_tv) TextView statusTV;
        View view;
        public AnswerMeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no cells, not even the footer. An empty list gives only the footer,
        // and 5 quizees give 6 cells.
        if(quizees == null) return 0;
        return quizees.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position but the last is a row and the last is the footer; with 5 quizees,
        // positions 0 to 4 are rows and 5 is the footer.
        if(position < getItemCount() - 1){
            return item_view_item;
        }else{
            return item_type_prog;
        }
    }
}
