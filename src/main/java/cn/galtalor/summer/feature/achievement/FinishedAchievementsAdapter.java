/*
 * Shows a user's finished achievements as rows with an icon and a name, and tapping a row opens
 * that user's posts for that achievement. The list passed to the constructor is read directly
 * without copying, so callers must call a notify method after changing it. Every row uses one view
 * type and one holder class.
 */
package cn.galtalor.summer.feature.achievement;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.achievement.model.Achievement;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

public class FinishedAchievementsAdapter extends RecyclerView.Adapter {

    /**
     * May be null, and getItemCount treats null as an empty list.
     */
    List<Achievement> achievements;
    RecyclerView mRecyclerView;
    String userId;

    public FinishedAchievementsAdapter(String userId, List<Achievement> achievements, RecyclerView recyclerView) {
        this.achievements = achievements;
        this.mRecyclerView = recyclerView;
        this.userId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_finished_achievement_item, parent, false);
        return new ItemHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            Achievement achievement = achievements.get(position);
            // The listener is set again on every bind, so a recycled row opens the achievement it
            // currently shows.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherAchievementPostsActivity.startSelf(v.getContext(), userId, achievement.name, achievement.id);
                }
            });
            // Rows with no icon skip the image load.
            if (!TextUtils.isEmpty(achievement.icon)) {
                ImageUtils.load(itemHolder.itemView.getContext(), itemHolder.avatarIV, Uri.parse(achievement.icon));
            }
            itemHolder.nameTV.setText(achievement.name);
        }
    }

    @Override
    public int getItemCount() {
        return achievements == null ? 0 : achievements.size();
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.name_tv)
        TextView nameTV;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills avatarIV and nameTV from the row view by id.
            ButterKnife.bind(this, itemView);
        }
    }
}
