/*
 * RecyclerView adapter that shows dormitory members as round avatar cells, which may be followed
 * by one invite cell. The constructor copies the given list and appends a blank DormitoryMember
 * when there are fewer than eight entries. Bind treats any entry with an empty id as that invite
 * cell. Tapping a member opens OtherActivity for that member's user, and tapping the invite cell
 * calls onShare on the CreateDormitoryDialogFragment listener.
 */
package cn.galtalor.summer.feature.dormitory;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.dormitory.model.DormitoryMember;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.UnitUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.ViewHolder> {
    public static int COUNT_IN_ROW = 4;
    private Context mContext;
    private CreateDormitoryDialogFragment.ConfirmListener confirmListener;

    /**
     * The adapter keeps its own list, so adding to or removing from the caller's list later does
     * not change what is shown.
     */
    private List<DormitoryMember> members = new ArrayList<>();

    public MembersAdapter(Context context, List<DormitoryMember> members, CreateDormitoryDialogFragment.ConfirmListener confirmListener) {
        mContext = context;
        this.confirmListener = confirmListener;
        if (members != null) {
            this.members.addAll(members);
        }
        // Example: 3 members give 4 items with the invite cell last, while 8 members give 8 items
        // and no invite cell.
        if (this.members.size() < 8) {
            // 第八个不能是邀请按钮
            this.members.add(new DormitoryMember());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CircleImageView root = new CircleImageView(mContext);
        // Each cell is a bare CircleImageView that serves as its own item view, which is why bind
        // can cast itemView to ImageView.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(UnitUtils.dip2px(56f), UnitUtils.dip2px(48f));
        root.setPadding(UnitUtils.dip2px(10f), UnitUtils.dip2px(6f), UnitUtils.dip2px(10f), UnitUtils.dip2px(6f));
        root.setLayoutParams(lp);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null id marks the invite placeholder. Real members must carry a
                // non-null user, because its id is read here.
                if (TextUtils.isEmpty(members.get(position).id)) {
                    if (confirmListener != null) {
                        confirmListener.onShare();
                    }
                } else {
                    OtherActivity.startSelf(mContext, members.get(position).user.id, "宿舍详情", "宿舍详情");
                }
            }
        });

        if (TextUtils.isEmpty(members.get(position).id)) {
            ((ImageView) holder.itemView).setImageResource(R.drawable.image_invite_dormitory_member);
        } else {
            // A fixed query suffix is appended to the avatar URL before the image is loaded into
            // the cell.
            ImageUtils.load(mContext, (ImageView) holder.itemView, Uri.parse(members.get(position).user.avatar + "?imageView2/1/w/150/h/150"));
        }
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
