/*
 * Lays out the level screen as one list. Row 0 is a header with the current user's level and
 * points, followed by the common tasks, a second header row and then the daily tasks.
 * getItemViewType and onBindViewHolder both map positions against the two task lists, so their
 * sizes decide where the second header sits and which list a row reads from. Task rows show a
 * name, reward and icon, plus a button that routes to the task's url while the task is undone;
 * tapping the points area opens the score log.
 */
package cn.galtalor.summer.feature.level.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.level.ScoreLogActivity;
import cn.galtalor.summer.feature.level.model.ScoreTask;
import cn.galtalor.summer.third.timeselector.Utils.TextUtil;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;

import java.util.List;

public class MyLevelAdapter extends RecyclerView.Adapter {
    RecyclerView mRecyclerView;
    Context mContext;
    List<ScoreTask> commonTasks;
    List<ScoreTask> dailyTasks;
    Fragment fm;
    /**
     * View type codes for the first header, the header between the two task groups, and task rows.
     */
    private static final int view_head = 1;
    private static final int view_head_2 = 2;
    private static final int view_item = 0;

    /**
     * Keeps references to both lists rather than copies, so changes the caller makes appear on the
     * next notify; recyclerView supplies the context used for image loading.
     */
    public MyLevelAdapter(Fragment fm, RecyclerView recyclerView, List<ScoreTask> commonTasks, List<ScoreTask> dailyTasks) {
        this.fm = fm;
        this.commonTasks = commonTasks;
        this.dailyTasks = dailyTasks;
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case view_head:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_level_head, parent, false);
                return new HeadHolder(view);
            case view_head_2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_level_head_2, parent, false);
                return new Head2Holder(view);
            case view_item:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_level_task_item, parent, false);
                return new ItemHolder(view);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadHolder) {
            final HeadHolder headHolder = (HeadHolder) holder;
            User user = SummerApplication.getInstance().getCurrentUser();
            // Reads the cached user on every bind, so rebinding row 0 shows the latest level and
            // points; user and user.level must be set by then.
            headHolder.levelTitleTV.setText(user.level.level + " " + user.level.name);
            headHolder.levelSubTitleTV.setText("距离下一等级还需" + user.next_level_points_difference + "成长值");
            headHolder.pointsNumTV.setText("" + user.current_points);
            headHolder.totalPointsNumTV.setText("" + user.total_points);
            headHolder.pointsLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScoreLogActivity.startSelf(v.getContext());
                }
            });
        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            final ScoreTask task;
            // With 3 common and 2 daily tasks, positions 1 to 3 map to common indexes 0 to 2,
            // position 4 is the second header, and positions 5 and 6 map to daily indexes 0 and 1
            // (5 − 3 − 2 = 0).
            if (position > commonTasks.size() + 1) {
                task = dailyTasks.get(position - commonTasks.size() - 2);
            } else {
                task = commonTasks.get(position - 1);
            }
            itemHolder.titleTV.setText(task.name);
            itemHolder.subTitleTV.setText("完成后+" + task.points + "红心");
            // Done tasks get a grey label and stroke, undone ones a yellow label and stroke; both
            // branches set text, colour and background, so a recycled holder never keeps the other
            // state.
            if (task.done) {
                itemHolder.goTV.setText("已完成");
                itemHolder.goTV.setTextColor(Color.parseColor("#cccccc"));
                itemHolder.goTV.setBackgroundResource(R.drawable.common_gray_corner5dp_stroke_bg);
            } else {
                itemHolder.goTV.setText("去完成");
                itemHolder.goTV.setTextColor(Color.parseColor("#FEc43a"));
                itemHolder.goTV.setBackgroundResource(R.drawable.common_yellow_corner5dp_stroke_bg);
            }

            itemHolder.goTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click checks done and url again, so a visible button on a done task does
                    // nothing.
                    if (!task.done && !TextUtil.isEmpty(task.url)) {
                        Router.route(v.getContext(), task.url);
                    }
                }
            });
            // With no url the button is hidden altogether, since it would have nowhere to route.
            if (TextUtils.isEmpty(task.url)) {
                itemHolder.goTV.setVisibility(View.GONE);
            } else {
                itemHolder.goTV.setVisibility(View.VISIBLE);
            }
            ImageUtils.load(mContext, itemHolder.avatarIV, task.icon);
        }
    }

    @Override
    public int getItemCount() {
        // Two more than the task total, one for each header row; with both lists empty, only the
        // two headers show.
        return commonTasks.size() + dailyTasks.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The second header takes position commonTasks.size() + 1, the slot after the last common
        // task; with no common tasks it is position 1.
        if (position == 0) {
            return view_head;
        } else if (position == commonTasks.size() + 1) {
            return view_head_2;
        } else {
            return view_item;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.title_tv)
        TextView titleTV;
        @BindView(R.id.avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.sub_title_tv)
        TextView subTitleTV;
        @BindView(R.id.go_tv)
        TextView goTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds no views; the second header's layout is shown just as inflated.
     */
    public static class Head2Holder extends RecyclerView.ViewHolder {

        public Head2Holder(View itemView) {
            super(itemView);
        }
    }

    public static class HeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_fl)
        View bannerFL;
        @BindView(R.id.points_ll)
        View pointsLL;
        @BindView(R.id.level_title_tv)
        TextView levelTitleTV;
        @BindView(R.id.level_sub_title_tv)
        TextView levelSubTitleTV;
        @BindView(R.id.points_num_tv)
        TextView pointsNumTV;
        @BindView(R.id.total_points_num_tv)
        TextView totalPointsNumTV;

        public HeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast requires bannerFL's parent in item_my_level_head to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerFL.getLayoutParams();
            layoutParams.width = ToolUtils.getScreenWidth(itemView.getContext());
            // Gives the banner the full screen width and a height of 47% of it, truncated: a 1080
            // px screen yields 507 px.
            layoutParams.height = (int) (layoutParams.width * 0.47f);
            bannerFL.setLayoutParams(layoutParams);
        }
    }

}
