/*
 * Pages through the quizees the user has answered, with one extra row after the last quizee for
 * the loading or end state. getItemViewType makes every position except the last an answer row,
 * and onCreateViewHolder inflates the matching layout. An answer row shows the paper owner's
 * avatar and a message naming that owner, with the nickname in orange. It also shows a status
 * label. A tap on a row goes to the item listener, if one has been set.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyAnsweredAdapter extends BasePageAdapter {


    List<Quizee> quizeeList;
    MyAnsweredItmeListener myAnsweredItmeListener;

    public MyAnsweredAdapter(RecyclerView recyclerView, List<Quizee> quizeeList) {
        super(recyclerView);
        this.quizeeList = quizeeList;
    }

    public void setMyAnsweredItmeListener(MyAnsweredItmeListener myAnsweredItmeListener) {
        this.myAnsweredItmeListener = myAnsweredItmeListener;
    }

    //答题条目视图
    public final static int item_view_item = 0;
    //加载中视图
    public final static int item_type_prog = 1;
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so one of these cases handles every
        // request it makes.
        switch (viewType) {
            case item_view_item:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_my_answered, parent, false);
                return new MyAnsweredHolder(itemView);
            case item_type_prog:
                View progView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(progView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyAnsweredHolder) {
            Quizee quizee = quizeeList.get(position);
            quizee.getId();
            // The click listener is set again on every bind, so the quizee it captures matches the
            // row's current data.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myAnsweredItmeListener != null) {
                        myAnsweredItmeListener.onItemClicked(quizee);
                    }
                }
            });

            Context context = holder.itemView.getContext();
            MyAnsweredHolder holder1 = (MyAnsweredHolder) holder;
            ImageUtils.load(context, holder1.avatarIV, Uri.parse(quizee.getPaper().getUser().getAvatar()));
            String nickname = StrUtils.getShortString(quizee.getPaper().getUser().getNickname(), 8);
            String memggage = "我向" + nickname + "提交了答案";
            SpannableString spannableString = new SpannableString(memggage);
            // The span starts at index 2 because the message prefix is two characters long. It
            // ends just after the shortened nickname. For a nickname of 5 characters, the span
            // covers indices 2 to 7.
            spannableString.setSpan(new ForegroundColorSpan(holder.itemView.getResources().getColor(R.color.orange)), 2, 2 + nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder1.titleTV.setText(spannableString);

            // An unread answer (read_status 0) shows the view label whatever its status is. A read
            // answer shows the read label for status 0, the passed label for status 1, and the
            // rejected label for any other value.
            if (quizee.getRead_status() == 0) {
                holder1.statusTV.setText("查看");
            } else if (quizee.getStatus() == 0) {
                holder1.statusTV.setText("已阅");
            } else if (quizee.getStatus() == 1) {
                holder1.statusTV.setText("通过");
            } else {
                holder1.statusTV.setText("拒绝");
            }

        } else if (holder instanceof ProgHolder) {
            // isEnd is inherited from BasePageAdapter. When it is set, tv is shown and pb is
            // hidden. Otherwise tv is hidden, and pb shows only when more than one quizee has been
            // loaded.
            if (isEnd) {
                ProgHolder holder1 = (ProgHolder) holder;
                holder1.tv.setVisibility(View.VISIBLE);
                holder1.pb.setVisibility(View.GONE);
            } else {
                ProgHolder holder1 = (ProgHolder) holder;
                holder1.tv.setVisibility(View.GONE);
                if (quizeeList == null || quizeeList.size() <= 1) {
                    holder1.pb.setVisibility(View.GONE);
                } else {
                    holder1.pb.setVisibility(View.VISIBLE);
                }
                holder1.pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the trailing row, so a null list still shows that row on its own. A list
        // of 3 quizees gives a count of 4.
        if (quizeeList == null) {
            return 1;
        } else {
            return quizeeList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position gets the progress type; with a count of 4, that is position 3.
        if (position < getItemCount() - 1)
            return item_view_item;
        else
            return item_type_prog;
    }

    public static class MyAnsweredHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_answered_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.my_answered_title_tv)
        TextView titleTV;
        @BindView(R.id.my_answered_status_tv)
        TextView statusTV;

        public MyAnsweredHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyAnsweredItmeListener {
        void onItemClicked(Quizee quizee);
    }
}
