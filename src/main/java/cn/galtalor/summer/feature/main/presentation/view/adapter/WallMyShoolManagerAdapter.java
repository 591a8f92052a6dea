/*
 * Lists school manager entries, each showing an avatar, name, suffix, vote state and count.
 * RecommendAdapter is asked for a holder first, and the item layout is inflated only when it
 * returns none. Binding stores the row position as a tag on the clickable views. Four shared
 * listeners read that tag back, index infos with it and forward the entry to the single
 * OnClickButtonListener. Whether an entry belongs to the current user decides if the shuffle icon
 * shows and what the identity row does.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.feature.main.presentation.model.WallMyShoolManager;
import cn.galtalor.summer.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

public class WallMyShoolManagerAdapter extends RecommendAdapter {
    private Context mContext;
    List<WallMyShoolManager> infos;

    private static final String TAG = "WallMyShoolManagerAdapter";
    private OnClickButtonListener onClickListener;

    /**
     * Each of these listeners is shared by every row. The tag set in onBindViewHolder must be an
     * Integer position, which the (int) cast unboxes. Clicks are ignored until setOnClickListener
     * supplies a callback.
     */
    private View.OnClickListener onClickIdentityListener = v -> {
        if (null != onClickListener) {
            WallMyShoolManager info = infos.get((int) v.getTag());
            onClickListener.onClickSelectIdenetiy(info);
        }
    };

    private View.OnClickListener onClickAvatarListener = v -> {
        if (null != onClickListener) {
            WallMyShoolManager info = infos.get((int) v.getTag());
            onClickListener.onClickAvatar(info);
        }
    };

    private View.OnClickListener onClickVoteListener = v -> {
        if (null != onClickListener) {
            WallMyShoolManager info = infos.get((int) v.getTag());
            onClickListener.onClickVote(info);
        }
    };

    private View.OnClickListener onClickMoreListener = v -> {
        if (null != onClickListener) {
            WallMyShoolManager info = infos.get((int) v.getTag());
            onClickListener.onClickMore(info);
        }
    };

    public void setOnClickListener(OnClickButtonListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public WallMyShoolManagerAdapter(Context c, List<WallMyShoolManager> infos) {
        this.infos = infos;
        mContext = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A non-null holder from the base adapter is returned unchanged. Only when the base
        // adapter returns null is the manager item layout inflated.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder != null) {
            return holder;
        }
        ItemHolder holder2 = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_wall_my_school_manager, parent, false));
        return holder2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ItemHolder holder = (ItemHolder) holder1;
        // Tags are written before the null check on the entry, so the click listeners can always
        // read a position.
        holder.ll_vote.setTag(position);
        holder.iv_more.setTag(position);
        holder.ll_identity.setTag(position);

        holder.ll_vote.setOnClickListener(onClickVoteListener);
        holder.iv_more.setOnClickListener(onClickMoreListener);

        WallMyShoolManager info = infos.get(position);
        if (info == null) {
            return;
        }
        // With an identity, the row uses its avatar, name and suffix. Otherwise it falls back to
        // the user's avatar and nickname and clears the suffix, so a recycled row does not keep a
        // stale one.
        if (info.getIdentity() != null) {
            ImageUtils.loadAvatarThumbnail(mContext,holder.iv_avatar,info.getIdentity().getAvatar());
            holder.tv_name.setText(info.getIdentity().getName());
            holder.tv_suffix.setText(info.getIdentity().getIdentity_suffix_name());
        } else {
            ImageUtils.loadAvatarThumbnail(mContext,holder.iv_avatar,info.getUser().getAvatar());
            holder.tv_name.setText(info.getUser().getNickname());
            holder.tv_suffix.setText(null);
        }
        //是否是自己
        boolean belongsToOnde=false;
        // The entry counts as the current user's if its user id equals either the user's id or the
        // user's anonymous_id. Any exception thrown while reading these ids is logged and treated
        // as "not mine".
        try {
            String id = SummerApplication.getInstance().getCurrentUser().getId();
            String anonymous_id = SummerApplication.getInstance().getCurrentUser().anonymous_id;
            if (info.getUser().getId().equals(id) || info.getUser().getId().equals(anonymous_id)) {
                belongsToOnde = true;

            } else {
                belongsToOnde=false;
            }
        } catch (Exception e) {
            belongsToOnde=false;
            e.printStackTrace();
        }
        // For the user's own entry, the random icon shows and tapping the identity row asks to
        // choose an identity. For anyone else, the icon is hidden and the same row opens the
        // user's profile through onClickAvatar.
        holder.iv_random.setVisibility(belongsToOnde?View.VISIBLE:View.GONE);
        if (belongsToOnde){
            holder.ll_identity.setOnClickListener(onClickIdentityListener);
        }else {
            holder.ll_identity.setOnClickListener(onClickAvatarListener);
        }
        // Shows the selected or default like icon depending on isVoted().
        holder.iv_vote.setImageResource(info.isVoted()?R.drawable.icon_like_manager_selected:R.drawable.icon_like_manager_default);
        // Formats the count with the device's default locale.
        holder.tv_vote_count.setText(String.format(Locale.getDefault(),"%d",info.getVotes_count()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if(infos==null){
            return 0;
        }
        return infos.size();
    }

    /**
     * Fields stay package-private so the generated ItemHolder_ViewBinding can assign them when
     * ButterKnife.bind runs.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_avatar;
        TextView tv_name;
        TextView tv_suffix;
        ImageView iv_vote;
        ImageView iv_random;
        ImageView iv_more;
        TextView tv_vote_count;
        LinearLayout ll_vote;
        LinearLayout ll_identity;
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Callbacks receive the WallMyShoolManager stored at the tagged position of the clicked row.
     */
    public interface OnClickButtonListener{
        /**
         * 选择我的身份
         * @param mymanager
         */
        void onClickSelectIdenetiy(WallMyShoolManager mymanager);

        /**
         * 查看用户资料
         * @param mymanager
         */
        void onClickAvatar(WallMyShoolManager mymanager);

        /**
         * 点赞
         * @param mymanager
         */
        void onClickVote(WallMyShoolManager mymanager);

        /**
         * 更多
         * @param mymanager
         */
        void onClickMore(WallMyShoolManager mymanager);
    }

}
