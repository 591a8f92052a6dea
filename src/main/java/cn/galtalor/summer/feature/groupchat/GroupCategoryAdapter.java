/*
 * Shows one row per ChatGroupCategory, with its icon and name. Tapping a row opens
 * GroupChatCategoriesMainActivity with the tapped position and the whole list, so that screen can
 * open its tab pager on that category. The adapter keeps the caller's list reference rather than a
 * copy, so later changes to that list show after a notify call.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.util.ImageUtils;

import java.util.List;

public class GroupCategoryAdapter extends RecyclerView.Adapter<GroupCategoryAdapter.ItemHolder> {

    List<ChatGroupCategory> categoryList;

    public GroupCategoryAdapter(List<ChatGroupCategory> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public GroupCategoryAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_category_item, parent, false);
        return new GroupCategoryAdapter.ItemHolder(view);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView categoryTV;
        ImageView categoryIV;

        public ItemHolder(View view) {
            super(view);
            // ButterKnife.bind fills categoryTV and categoryIV through the generated binding class
            // for this holder.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(GroupCategoryAdapter.ItemHolder holder, int position) {
        ChatGroupCategory data = categoryList.get(position);
        final Context context = holder.itemView.getContext();
        // The listener captures the position and context at bind time, and it is replaced each
        // time the row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the full list plus the index lets the next screen build one tab per
                // category and preselect this one: tapping the third row passes index 2.
                GroupChatCategoriesMainActivity.startSelft(context, position, categoryList);
            }
        });
        ImageUtils.load(context, holder.categoryIV, Uri.parse(data.icon));
        holder.categoryTV.setText(data.name);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return categoryList == null ? 0 : categoryList.size();
    }

}
