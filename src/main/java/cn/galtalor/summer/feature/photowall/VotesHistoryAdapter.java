/*
 * Shows a paged list of vote records with one extra footer row at the end. getItemCount reports
 * the data size plus one, and getItemViewType marks the last position as the footer.
 * onCreateViewHolder inflates a vote row or a footer row for the two types. onBindViewHolder fills
 * vote rows from the list passed in by the owner, and sets the footer's visibility from the
 * inherited isEnd flag and the list size.
 */
package cn.galtalor.summer.feature.photowall;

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
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.adapter.BasePageAdapter;
import cn.galtalor.summer.feature.photowall.model.VotesHistory;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.StrUtils;

import java.util.List;

public class VotesHistoryAdapter extends BasePageAdapter {

    /**
     * View type of the footer row; item_view_item is the type of every vote row.
     */
    public static final int item_type_prog = 1;
    public static final int item_view_item = 0;
    /**
     * The same list instance the owning fragment fills and clears; this adapter only reads it and
     * depends on the owner calling notifyDataSetChanged.
     */
    List<VotesHistory> data;


    public VotesHistoryAdapter(RecyclerView recyclerView, List<VotesHistory> data) {
        super(recyclerView);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case item_view_item:
                View view;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_votes_history, parent, false);
                return new VotesHistoryHolder(view);
            case item_type_prog:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                return new ProgHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VotesHistoryHolder) {
            // Only positions before the last one get the vote-row type, so position is below
            // data.size() here.
            final VotesHistory votesHistory = data.get(position);
            Context context = holder.itemView.getContext();
            VotesHistoryHolder votesHistoryHolder = (VotesHistoryHolder) holder;
            ImageUtils.load(context, votesHistoryHolder.avatarIV, Uri.parse(votesHistory.avatar));
            // Nicknames are cut by StrUtils.getShortString with a limit of 8 before display.
            votesHistoryHolder.nicknameTV.setText(StrUtils.getShortString(votesHistory.nickname, 8));
            votesHistoryHolder.dateTV.setText(DateUtils.getDisplayTime(votesHistory.created_at));

            votesHistoryHolder.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the avatar opens OtherActivity for this record's id and passes two
                    // fixed labels.
                    OtherActivity.startSelf(view.getContext(), votesHistory.id, "照片墙点赞列表", "其它");
                }
            });
        } else if (holder instanceof ProgHolder) {
            // At the end, tv is shown and pb is hidden. Otherwise tv is hidden, and pb is shown
            // only when data holds two or more records, so an empty or single-record list shows
            // neither.
            if (isEnd) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                if (data.size() <= 1) {
                    ((ProgHolder) holder).pb.setVisibility(View.GONE);
                } else {
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                }
                ((ProgHolder) holder).pb.setIndeterminate(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows at all, not even the footer.
        if (data == null) {
            return 0;
        }
        // one extra row for the loading footer
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three records the count is 4: positions 0 to 2 are vote rows and position 3 is the
        // footer.
        return position < getItemCount() - 1 ? item_view_item : item_type_prog;
    }

    public static class VotesHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.answer_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.answer_nickname_tv)
        TextView nicknameTV;
        @BindView(R.id.date_tv)
        TextView dateTV;
        /**
         * Root view of the row, kept alongside the bound children.
         */
        View view;

        public VotesHistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }


}
