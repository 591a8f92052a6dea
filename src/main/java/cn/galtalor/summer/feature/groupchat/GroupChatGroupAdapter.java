/*
 * Feeds a RecyclerView of group chats using up to three row kinds: a category strip at position 0
 * when the category list is non-empty, one row per GroupChat, and a final footer that shows a
 * spinner or an end label. The constructor hooks a scroll listener on the passed RecyclerView that
 * asks the LoadMoreListener for more rows once the user nears the end. The caller must then call
 * setLoaded to clear the loading flag and say whether the list has ended. removeItemIfContain,
 * deleteItem and updateItem edit the shared items list in place and redraw every row.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.main.presentation.view.adapter.UserAdapter;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.util.List;

public class GroupChatGroupAdapter extends RecyclerView.Adapter {

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int view_item = 0;
    private static final int view_prog = 1;
    private static final int view_category = 2;
    /**
     * Set by the scroll listener when a load is requested and cleared only by setLoaded, so at
     * most one load request is outstanding at a time.
     */
    private boolean isLoading = false;
    /**
     * Rows from the end at which a load is requested: with 30 counted rows, a load starts once
     * position 25 is the last visible one, since 30 <= 25 + 5.
     */
    private int threshhold = 5;
    public void setLoadMoreListener(UserAdapter.LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
    UserAdapter.LoadMoreListener loadMoreListener;
    /**
     * Owned by the caller and changed in place by this adapter's edit methods; when null, only the
     * footer and the optional category row are counted.
     */
    List<GroupChat> items;
    private List<ChatGroupCategory> categoryList;
    Fragment fm;
    Context mContext;
    /**
     * Becomes true when setLoaded reports the end; it then blocks further load requests and
     * switches the footer to its text view.
     */
    private boolean isEnd = false;
    RecyclerView mRecyclerView;

    /**
     * The RecyclerView must already have a LinearLayoutManager, because it is cast here and
     * captured by the scroll listener; its context is kept for image loading and for starting
     * chats.
     */
    public GroupChatGroupAdapter(Fragment fm, List<GroupChat> items, RecyclerView rv, List<ChatGroupCategory> categoryList) {
        this.items = items;
        this.fm = fm;
        this.categoryList = categoryList;
        mRecyclerView = rv;
        mContext = rv.getContext();
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Loads only when the adapter counts at least 20 rows, so short lists never page;
                // that count includes the footer and category rows.
                if (!isEnd && !isLoading && totalItemCount >= 20 && totalItemCount <= (lastVisibleItem + threshhold)) {
                    // Set before load is called, so scroll events that arrive while the load runs
                    // cannot request another.
                    isLoading = true;
                    if (loadMoreListener != null) {
                        loadMoreListener.load();
                    }
                }
            }
        });
    }

    /**
     * Matches on im_id rather than id. The loop keeps scanning after a match, so when several
     * entries share the id only the last one is removed; an empty id or list returns without a
     * redraw.
     */
    public void removeItemIfContain(String id) {
        if (TextUtils.isEmpty(id) || items == null || items.size() <= 0) {
            return;
        }
        GroupChat gp = null;
        for (GroupChat p : items) {
            if (p.im_id.equals(id)) {
                gp = p;
            }
        }
        if (gp != null) {
            items.remove(gp);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Removes the first entry whose id equals group.id; an unknown id leaves the list and the
     * views untouched.
     */
    public void deleteItem(GroupChat group) {
        if (items == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id.equals(group.id)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        items.remove(index);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the first entry with the same id at its position, or appends the group to the end
     * of items, just above the footer, when none matches; both paths redraw.
     */
    public void updateItem(GroupChat group) {
        if (items == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id.equals(group.id)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            items.add(group);
        } else {
            items.remove(index);
            items.add(index, group);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Unknown types return null; getItemViewType only produces the three constants.
        switch (i) {
            case view_item:
                return new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_group_chat, viewGroup, false));
            case view_prog:
                return new ProgHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_prog_view, viewGroup, false));
            case view_category:
                return new CategoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_group_category, viewGroup, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // When the category strip sits at position 0, adapter position 1 shows items[0], so
            // every group row is shifted by one.
            int offset = 0;
            if (categoryList != null && categoryList.size() > 0) {
                offset = 1;
            }
            final GroupChat item = this.items.get(i - offset);

            // Both the row and the button of a group not yet joined open the detail screen; for a
            // joined group the button opens the chat directly.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupChatDetailActivity.startSelf(fm, 1, item, false);
                }
            });
            itemHolder.joinTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.joined) {
                        ChatActivity.startGroupChat(mContext, 1, item);
                    } else {
                        GroupChatDetailActivity.startSelf(fm, 1, item, false);

                    }
                }
            });

            // A fixed sizing suffix with width and height 150 is appended to the avatar URL before
            // it is loaded with rounded corners.
            ImageUtils.loadRoundedCorners(mContext, itemHolder.bannerIV, Uri.parse(item.avatar + "?imageView2/1/w/150/h/150"));

            // The distance label is computed from the current user's longitude and latitude to the
            // group's.
            User currentUser = SummerApplication.getInstance().getCurrentUser();
            itemHolder.titleTV.setText(item.name);
            itemHolder.descTV.setText(item.description);
            itemHolder.memberNumTV.setText(item.affiliations_count + "人");
            itemHolder.distanceTV.setText(Distance.getDistance(currentUser.getLng(), currentUser.getLat(), item.lng, item.lat));
            // Zero hides the label; 1 shows the men-only text, and any other nonzero value, not
            // only 2, shows the women-only text.
            if (item.gender_scope == 0) {
//            0 所有 1 男 2 女
                itemHolder.genderLimitTV.setVisibility(View.GONE);

            } else {
                itemHolder.genderLimitTV.setVisibility(View.VISIBLE);
                if (1 == item.gender_scope) {
                    itemHolder.genderLimitTV.setText("仅限男生");
                } else {
                    itemHolder.genderLimitTV.setText("仅限女生");
                }

            }

            // Only the exact string "school" shows the school label; null or any other value hides
            // it.
            if ("school".equals(item.school_scope)) {
                itemHolder.schoolLimitTV.setVisibility(View.VISIBLE);
            } else {
                itemHolder.schoolLimitTV.setVisibility(View.GONE);
            }

            // The button text follows joined and matches the click behaviour set above: a
            // send-message label for members, a join label otherwise.
            if (item.joined) {
                itemHolder.joinTV.setText("发消息");
            } else {
                itemHolder.joinTV.setText("加入");
            }

        } else if (holder instanceof ProgHolder) {
            // With no items the footer is hidden, so an empty list shows neither a spinner nor the
            // end text.
            if (items == null || items.size() <= 0) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }
            holder.itemView.setVisibility(View.VISIBLE);
            // At the end the text view replaces the spinner; otherwise the spinner runs
            // indeterminately while more rows may load.
            if (isEnd) {
                ((ProgHolder) holder).tv.setVisibility(View.VISIBLE);
                ((ProgHolder) holder).pb.setVisibility(View.GONE);
            } else {
                ((ProgHolder) holder).tv.setVisibility(View.GONE);
                if (items != null && items.size() > 0) {
                    ((ProgHolder) holder).pb.setVisibility(View.VISIBLE);
                    ((ProgHolder) holder).pb.setIndeterminate(true);
                }
            }
        } else if (holder instanceof CategoryHolder) {
            ((CategoryHolder) holder).rv.setAdapter(new GroupCategoryAdapter(categoryList));
        }

    }


    @Override
    public int getItemCount() {
        // Counts the items plus one footer, plus one category row when categories exist: 10 items
        // and 3 categories give 12, and a null items list gives 1 or 2.
        int size = items == null ? 1 : items.size() + 1;
        if (categoryList != null && categoryList.size() > 0) {
            size += 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the category strip only when categories exist, the last position is always
        // the footer, and every other position is a group row.
        if (position == 0 && categoryList != null && categoryList.size() > 0) {
            return view_category;
        }
        return position == getItemCount() - 1 ? view_prog : view_item;
    }

    public interface LoadMoreListener {
        void load();
    }

    /**
     * Holds one group row's views, which ButterKnife.bind fills through the matching binding
     * class.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTV;


        @BindView(R.id.member_num_tv)
        TextView memberNumTV;
        @BindView(R.id.distance_tv)
        TextView distanceTV;
        @BindView(R.id.school_limit_tv)
        TextView schoolLimitTV;
        @BindView(R.id.gender_limit_tv)
        TextView genderLimitTV;
        @BindView(R.id.desc_tv)
        TextView descTV;
        @BindView(R.id.banner_iv)
        ImageView bannerIV;
        @BindView(R.id.join_tv)
        TextView joinTV;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder; onBindViewHolder switches between pb and tv depending on isEnd.
     */
    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;

        public ProgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Must be called after each load finishes, because until then isLoading stays true and no
     * further load is requested; passing true also blocks all later requests and shows the end
     * text when the footer is next bound.
     */
    public void setLoaded(boolean isEnd) {
        isLoading = false;
        this.isEnd = isEnd;
    }

    /**
     * Holds the horizontal category strip; onBindViewHolder gives rv a new GroupCategoryAdapter on
     * every bind.
     */
    static class CategoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.category_rv)
        RecyclerView rv;

        public CategoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rv.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The left offset is 0 dp converted to pixels, so this decoration adds no
                    // spacing between categories.
                    outRect.left = UnitUtils.dip2px(parent.getContext(), 0);
                }

            });
        }
    }
}
