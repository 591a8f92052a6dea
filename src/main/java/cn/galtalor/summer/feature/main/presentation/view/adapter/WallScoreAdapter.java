/*
 * Shows ten score circles in descending order, 10 first and 1 last. Tapping a circle stores its
 * position and rebinds all rows, so only that circle gets the yellow background and text.
 * getSelectedIndex turns the stored position back into an index into scores.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.util.UnitUtils;

public class WallScoreAdapter  extends RecyclerView.Adapter<WallScoreAdapter.ItemHolder>{

    /**
     * Held in ascending order; onBindViewHolder reverses it for display.
     */
    public static int[] scores = {1,2,3,4,5,6,7,8,9,10};

    /**
     * -1 means nothing is selected yet, so every circle starts gray.
     */
    private int selectedIndex = -1;

    Context mContext;

    public WallScoreAdapter(Context c) {
        mContext = c;
    }


    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_wall_score, parent, false);
        ItemHolder holder = new ItemHolder(inflatedView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        // Reverses the index: position 0 shows scores[9], which is 10, and position 9 shows
        // scores[0], which is 1.
        holder.scoreTV.setText("" + scores[scores.length - position - 1]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshSelected(position);
            }
        });
        if (position == selectedIndex) {
            holder.itemView.setBackgroundResource(R.drawable.wall_score_oval_yellow_edge_bg);
            holder.scoreTV.setTextColor(Color.parseColor("#fec43a"));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.wall_score_oval_gray_edge_bg);
            holder.scoreTV.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Returns an index into scores, not the adapter position. Position 0 (score 10) gives 9,
     * position 9 gives 0, and -1 is returned unchanged when nothing is selected.
     */
    public int getSelectedIndex() {
        if (selectedIndex >= 0) {
            return scores.length - selectedIndex - 1;
        }
        return selectedIndex;
    }

    /**
     * Rebinds every item because the previously highlighted circle must also turn gray.
     */
    private void refreshSelected(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return scores.length;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView scoreTV;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Forces every item to a 50dp square, replacing the layout params from inflation.
            int widthHeight = UnitUtils.dip2px(50);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthHeight, widthHeight);
            view.setLayoutParams(layoutParams);
        }
    }
}
