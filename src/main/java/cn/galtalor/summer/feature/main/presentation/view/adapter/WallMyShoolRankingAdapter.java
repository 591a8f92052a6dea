/*
 * Lists schools by ranking, each with a logo, name, popularity count and a rank label whose colour
 * comes from the entry. The base RecommendAdapter may supply a holder, and the ranking layout is
 * inflated only when it returns null. Only the row for the current user's school can show a rise
 * or fall arrow.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolDetailsInfo;
import cn.galtalor.summer.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class WallMyShoolRankingAdapter extends RecommendAdapter {
    private Context mContext;
    List<WallMyShoolDetailsInfo> infos;

    private static final String TAG = "WallMyShoolRankingAdapter";

    public WallMyShoolRankingAdapter(Context c, List<WallMyShoolDetailsInfo> infos) {
        this.infos = infos;
        mContext = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }
        ItemHolder holder2 = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_wall_my_school_ranking, parent, false));
        return holder2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // A null entry leaves the row unbound and returns before the holder cast.
        WallMyShoolDetailsInfo info = infos.get(position);
        if (info == null) {
            return;
        }
        ItemHolder holder = (ItemHolder) holder1;
        holder.tv_rank.setTextColor(info.getRankColor(mContext));
        // Ranks above 20 are collapsed to a fixed label: 23 shows "20+", while 20 shows "20".
        holder.tv_rank.setText(info.getCurrent_ranking() > 20 ?
                "20+" : String.format(Locale.getDefault(), "%d", info.getCurrent_ranking()));

        holder.tv_my_school_name.setText(info.getName());
        ImageUtils.loadAvatarThumbnail(mContext, holder.iv_my_school_avatar, info.getLogo());

        // Compares the school id with the current user's school id. The arrow shows only for that
        // school, and only when the rank moved since the previous ranking.
        boolean isMySchool=info.getId().equals(SummerApplication.getInstance().getCurrentUser().getSchoolId());
        holder.iv_up_or_down.setVisibility(isMySchool && info.getCurrent_ranking()!=info.getPre_ranking()?View.VISIBLE:View.GONE);

        // Concatenating with "" turns the count into text.
        holder.tvCount.setText(info.getPopularity_count()+"");
        // A larger rank number means a lower place, so current 7 after previous 5 shows the fall
        // icon and current 5 after 7 shows rise. Equal ranks select rise, but the arrow is already
        // hidden in that case.
        holder.iv_up_or_down.setImageResource(info.getCurrent_ranking()>info.getPre_ranking()?R.drawable.icon_chart_fall:R.drawable.icon_chart_rise);
    }

    @Override
    public int getItemCount() {
        if(infos==null){
            return 0;
        }
        return infos.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_my_school_avatar;
        TextView tv_rank;
        TextView tv_my_school_name;
        TextView tvCount;
        ImageView iv_up_or_down;


        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
