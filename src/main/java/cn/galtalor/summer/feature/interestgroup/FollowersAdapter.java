/*
 * Shows a single row of member avatars for a group, capped at COUNT_IN_ROW cells, with a "more"
 * button as the last cell. Voters come from updateVoters and can be changed by addVoter and
 * removeVoter, each followed by a full redraw. Avatar cells open that user's page, and the last
 * cell opens the members screen for the group passed to the constructor.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragment;
import cn.galtalor.summer.feature.interestgroup.model.InterestGroup;
import cn.galtalor.summer.feature.main.presentation.model.Voter;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.util.DensityUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowersAdapter.ViewHolder> {
    public static final int COUNT_IN_ROW = 6;
    private Context mContext;
    private List<Voter> voters;
    private InterestGroup groupInfo;

    private BaseFragment fm;

    public FollowersAdapter(BaseFragment fm,InterestGroup groupInfo) {
        this.mContext = fm.getContext();
        this.fm = fm;
        this.groupInfo = groupInfo;

    }

    /**
     * Inserts at the front so the newest member shows first. updateVoters must have set a list
     * beforehand, because voters is not created here.
     */
    public void addVoter(Voter voter) {
        if (voter == null)
            return;
        voters.add(0,voter);
        notifyDataSetChanged();

    }

    /**
     * Removes at most one entry, and when several share the id, the last one scanned is removed.
     * The adapter redraws even when nothing was found.
     */
    public void removeVoter(String voterId) {
        if(TextUtils.isEmpty(voterId))
            return;
        Voter mVoter = null;
        if(voters!=null&&voters.size()>0){
            for(Voter voter:voters){
                if(voterId.equals(voter.id))
                    mVoter = voter;
            }
        }
        if(mVoter!=null)
            voters.remove(mVoter);
        notifyDataSetChanged();
    }

    public void updateVoters(List<Voter> voters) {

        this.voters = voters;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        CircleImageView imageView = new CircleImageView(mContext);
        // Square cells that split the screen width minus 140dp into six. For example, a 1080px
        // screen where 140dp equals 420px gives 110px cells. The 8dp right padding spaces them
        // apart.
        int size = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(140.0F)) / COUNT_IN_ROW;
        ViewGroup.LayoutParams dp = new RecyclerView.LayoutParams(size, size);
        imageView.setPadding(0, 0, DensityUtil.dip2px(mContext, 8.0F), 0);
        imageView.setLayoutParams(dp);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (holder == null) return;

        // the last cell opens the full member list
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < getItemCount() - 1) {
                    OtherActivity.startSelf(mContext, voters.get(position).id,fm.getSTPageName(),"其它");
                    return;
                }
                InterestGroupMembersActivity.startSelf(mContext, groupInfo);



            }
        });
        // Positions before the last cell are avatars, requested with an image query for 150 by
        // 150.
        if(position < getItemCount() - 1) {
            ImageUtils.load(mContext, (ImageView) holder.itemView, Uri.parse(voters.get(position).avatar + "?imageView2/1/w/150/h/150"));
            return;
        }
        ImageUtils.load(mContext, (ImageView) holder.itemView, R.drawable.icon_member_more);



    }

    /**
     * Returns one cell more than there are voters, capped at six. For example, 3 voters give 4
     * cells, 10 voters give 6 (5 avatars and "more"), an empty list gives only the "more" cell,
     * and a null list gives nothing.
     */
    @Override
    public int getItemCount() {
        if (voters == null) return 0;
        if(voters.size()+1>=COUNT_IN_ROW){
            return COUNT_IN_ROW;
        }
        return voters.size()+1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }



}
