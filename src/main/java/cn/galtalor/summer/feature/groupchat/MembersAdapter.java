/*
 * Shows group members as square avatar cells in a RecyclerView, at most six of them. The member
 * list is the caller's own list: removeMember and addMember edit it in place, setMembers replaces
 * it, and each change redraws everything through notifyDataSetChanged. Binding shows the tag view
 * only for members whose role is 1. When canOpenUserInfo is true, tapping a cell opens that
 * member's page in OtherActivity.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.ViewHolder> {

    /**
     * Caps getItemCount and divides the usable row width in onCreateViewHolder.
     */
    public static final int COUNT_IN_ROW = 6;

    private List<GroupMember> members;
    private boolean canOpenUserInfo;
    private Context mContext;

    public void removeMember(GroupMember groupMember) {
        if (groupMember == null) {
            return;
        }
        // Members are matched by id with equals, so the first stored member with the same id is
        // removed even if it is a different object.
        int index = -1;
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).id.equals(groupMember.id)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            members.remove(index);
            notifyDataSetChanged();
        }
    }

    public void setMembers(List<GroupMember> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public void addMember(GroupMember member) {
        if (members == null) {
            members = new ArrayList<>();
        }
        members.add(member);
        notifyDataSetChanged();
    }

    public MembersAdapter(Context context, List<GroupMember> members, boolean canOpenUserInfo) {
        this.mContext = context;
        this.canOpenUserInfo = canOpenUserInfo;
        // The field has no initializer, so it is still null here and the caller's list is kept by
        // reference; later addMember and removeMember calls change that same list.
        if (this.members == null) {
            this.members = members;
        } else {
            this.members.addAll(0, members);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
        // Example: if the screen width is 1080 and dip2px(90) returns 270, each cell is (1080 -
        // 270) / 6 = 135 px wide and high.
        int itemWidth = (ToolUtils.getScreenWidth() - UnitUtils.dip2px(90.0F)) / COUNT_IN_ROW;
        v.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemWidth));
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        // Reset to GONE first because a recycled holder may still show the tag from an earlier
        // role-1 member.
        holder.tagIV.setVisibility(View.GONE);
        // The listener captures position at bind time and reads members at that index only when
        // clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!canOpenUserInfo) {
                    return;
                }
                OtherActivity.startSelf(mContext, members.get(position).getGroupId(), members.get(position).user.getId(),
                        null, null, "群组聊天", "chat_group");
            }
        });
        if(members.get(position).role == 1){
            holder.tagIV.setVisibility(View.VISIBLE);
        }
        // A fixed size suffix with width and height 150 is appended to the avatar URL before it is
        // loaded into the circle view.
        ImageUtils.load(mContext, holder.avatarIV, Uri.parse(members.get(position).user.getAvatar() + "?imageView2/1/w/150/h/150"));
    }

    @Override
    public int getItemCount() {
        // Example: 8 members give 6 items, 4 members give 4, and a null list gives 0.
        if (members == null) {
            return 0;
        } else if (members.size() >= COUNT_IN_ROW) {
            return COUNT_IN_ROW;
        } else {
            return members.size();
        }
    }

    /**
     * Fields are package-private because the generated binding class assigns them during
     * ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
            CircleImageView avatarIV;
            View tagIV;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
