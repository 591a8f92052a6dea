/*
 * RecyclerView adapter that shows users as square, round-avatar cells of a size the caller
 * chooses. It copies the user list once in the constructor and creates each cell as a
 * CircleImageView. On bind, it loads the user's avatar and makes the cell open OtherActivity for
 * that user.
 */
package cn.galtalor.summer.feature.dormitory;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SignInListAdapter extends RecyclerView.Adapter<SignInListAdapter.ViewHolder> {
    private Context mContext;

    private List<SimpleUser> members = new ArrayList<>();

    private int itemWidth;

    /**
     * itemWidth is in pixels and sets both the width and the height of each cell. A null list
     * gives an empty adapter.
     */
    public SignInListAdapter(Context context, List<SimpleUser> members, int itemWidth) {
        mContext = context;
        if (members != null) {
            this.members.addAll(members);
        }
        this.itemWidth = itemWidth;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CircleImageView root = new CircleImageView(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(itemWidth, itemWidth);
        root.setLayoutParams(lp);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null) return;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label strings passed to OtherActivity are fixed and the same for every user.
                OtherActivity.startSelf(mContext, members.get(position).id, "宿舍签到记录", "宿舍签到记录");
            }
        });

        // The avatar URL gets the same fixed query suffix that MembersAdapter uses before it is
        // loaded into the cell.
        ImageUtils.load(mContext, (ImageView) holder.itemView, Uri.parse(members.get(position).avatar + "?imageView2/1/w/150/h/150"));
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
