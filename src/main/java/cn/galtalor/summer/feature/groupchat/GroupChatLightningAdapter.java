/*
 * Drives a grid of lightning chat rooms. Position 0 is a full-width header, positions 1 to n show
 * items[position - 1] as cards, and the last position is a full-width footer. Each card gets a
 * background and avatar border colour from parallel palettes, gender and school labels, the
 * distance from the current user, and a countdown to expiry. The countdown is the server expiry
 * minus server time, less remainTimeOffset. notifyDataSetChangedWithTime grows that offset and
 * setItems resets it. deleteItem and updateItem match on id, while removeItemIfContain matches on
 * im_id.
 */
package cn.galtalor.summer.feature.groupchat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.util.DateUtils;
import cn.galtalor.summer.util.Distance;
import cn.galtalor.summer.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupChatLightningAdapter extends RecyclerView.Adapter {

    private static final int view_item = 0;
    private static final int view_prog = 1;
    private static final int view_header = 2;

    /**
     * Cycled by item index, for example index 7 gives 7 % 5 = 2, the third colour. avatarColors
     * uses the same index, so each card's background and avatar border come from the same slot.
     */
    static final int[] bgColors = {
            Color.parseColor("#feb2c7"),
            Color.parseColor("#ffce41"),
            Color.parseColor("#97dbfd"),
            Color.parseColor("#b0bdf1"),
            Color.parseColor("#77e2ce"),
    };

    static final int[] avatarColors = {
            Color.parseColor("#ffa2bc"),
            Color.parseColor("#ffd865"),
            Color.parseColor("#aae2ff"),
            Color.parseColor("#c2cdf9"),
            Color.parseColor("#90e9d8"),
    };

    /**
     * May be null until setItems is called; getItemCount and setSpanSize treat null as an empty
     * list.
     */
    List<GroupChat> items;

    Fragment fm;
    Context mContext;
    RecyclerView mRecyclerView;
    /**
     * Milliseconds to subtract from every countdown; after three calls to
     * notifyDataSetChangedWithTime it is 3000.
     */
    private long remainTimeOffset = 0;

    /**
     * Scans every item and keeps the last one whose im_id equals groupId, then removes only that
     * one. An empty groupId, an empty list, or no match leaves the list unchanged without a
     * refresh.
     */
    public void removeItemIfContain(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            if (items != null && items.size() > 0) {
                GroupChat target = null;
                for (GroupChat item : items) {
                    if (item.im_id.equals(groupId)) {
                        target = item;
                    }
                }
                if (target != null) {
                    items.remove(target);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Swaps the list reference and resets the countdown offset, so remaining times are measured
     * again from the new items' system_time. It does not notify the RecyclerView.
     */
    public void setItems(List<GroupChat> items) {
        this.items = items;
        remainTimeOffset = 0;
    }

    /**
     * Removes the first item whose id matches. If nothing matches, the list is unchanged and no
     * redraw happens.
     */
    public void deleteItem(final GroupChat groupChat) {
        if (items == null) return;
        int pos = -1;
        for (int i = 0 ; i < items.size(); i ++) {
            if (items.get(i).id.equals(groupChat.id)) {
                pos = i;
                break;
            }
        }
        if (pos < 0) return;
        items.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * A known id is replaced at the same position, so the card keeps its place and colours; an
     * unknown id is appended at the end.
     */
    public void updateItem(final GroupChat groupChat) {
        if (items == null) return;
        int pos = -1;
        for (int i = 0 ; i < items.size(); i ++) {
            if (items.get(i).id.equals(groupChat.id)) {
                pos = i;
                break;
            }
        }
        if (pos < 0) {
            items.add(groupChat);
        } else {
            items.remove(pos);
            items.add(pos, groupChat);
        }
        notifyDataSetChanged();
    }

    /**
     * The RecyclerView must already have a GridLayoutManager, because the cast fails otherwise and
     * the span lookup is installed on it here.
     */
    public GroupChatLightningAdapter(Fragment fm, RecyclerView recyclerView) {
        this.fm = fm;
        this.mRecyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return setSpanSize(position);
            }
        });
    }

    /**
     * The header and footer take 2 spans and cards take 1. For example, with 5 items, positions 1
     * to 5 return 1 and position 6, the footer, returns 2.
     */
    private int setSpanSize(int position) {
        if(position == 0) { //header
            return 2;
        }
        if(items != null && position <= items.size()) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;

        View v;
        // viewType comes from getItemViewType; any other value would return null.
        switch (viewType) {
            case view_item:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lightning_room_item_view, parent, false);
                vh = new ItemHolder(v);
                break;
            case view_prog:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false);
                vh = new ProgHolder(v);
                break;
            case view_header:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lightning_room_header_view, parent, false);
                vh = new HeaderHolder (v);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        if (holder2 instanceof ItemHolder) {
            final ItemHolder holder = (ItemHolder) holder2;
            // Subtracting 1 skips the header at position 0.
            final GroupChat chatRoom = items.get(position - 1);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupChatDetailActivity.startSelf(fm, 0, chatRoom, false);
                }
            });

            // The card background must be a GradientDrawable for this cast, and setColor recolours
            // it to the slot colour.
            final GradientDrawable gd = (GradientDrawable) holder.contentLL.getBackground();
            gd.setColor(getBgColor(position - 1));
            holder.avatarIV.setBorderColor(getAvatarColor(position - 1));
            // A fixed query suffix is appended to the avatar URL before it is loaded.
            ImageUtils.load(mContext, holder.avatarIV, Uri.parse(chatRoom.avatar + "?imageView2/1/w/150/h/150"));

            User user = SummerApplication.getInstance().getCurrentUser();
            holder.titleTV.setText(chatRoom.name);
            holder.descTV.setText(chatRoom.description);
            holder.memberNumTV.setText(chatRoom.affiliations_count+"人");
            // The distance is measured from the current user's stored coordinates to the room's
            // coordinates.
            holder.distanceTV.setText(Distance.getDistance(user.getLng(), user.getLat(), chatRoom.lng, chatRoom.lat));

            // A gender_scope of 0 hides the label, 1 shows one text, and any other value shows the
            // other.
            if(chatRoom.gender_scope == 0) { //不限制性别
                holder.genderLimitTV.setVisibility(View.GONE);
            } else { // 男生，女生
                holder.genderLimitTV.setVisibility(View.VISIBLE);
                if(1 == chatRoom.gender_scope) { //男
                    holder.genderLimitTV.setText("仅限男生");
                } else {// 女
                    holder.genderLimitTV.setText("仅限女生");
                }
            }
            if("school".equals(chatRoom.school_scope)) {
                holder.schoolLimitTV.setVisibility(View.VISIBLE);
            } else {
                holder.schoolLimitTV.setVisibility(View.GONE);
            }
            // When neither label applies, the school label becomes INVISIBLE rather than GONE, so
            // it still takes its layout space.
            if(holder.schoolLimitTV.getVisibility() == View.GONE && holder.genderLimitTV.getVisibility() == View.GONE) {
                holder.schoolLimitTV.setVisibility(View.INVISIBLE);
            }
            // The countdown is set only when both timestamps are present; otherwise the countdown
            // text is left as it is.
            if (!TextUtils.isEmpty(chatRoom.expired_at) && !TextUtils.isEmpty(chatRoom.system_time)) {
                long currentTime;
                long expireTime;
                try {
                    // The regex keeps only the first three fraction digits before parsing, so
                    // ".123456" becomes ".123".
                    currentTime = DateUtils.getDate(chatRoom.system_time.replaceFirst("(\\.\\d{3})\\d+", "$1"), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ").getTime();
                    expireTime = DateUtils.getDate(chatRoom.expired_at.replaceFirst("(\\.\\d{3})\\d+", "$1"), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ").getTime();

                } catch (Exception e) {
                    // If parsing fails, the countdown text is cleared.
                    e.printStackTrace();
                    holder.countdownTV.setText("");
                    return;
                }
                // For example, expiry minus server time of 3,600,000 ms with an offset of 5000
                // leaves 3,595,000 ms to format.
                long remainTime = expireTime - currentTime - remainTimeOffset;
                // Zero or negative time shows all zeros instead of a negative countdown.
                if (remainTime <= 0) {
                    holder.countdownTV.setText("00:00:00");
                    return;
                }
                holder.countdownTV.setText(DateUtils.getTimeRemain(remainTime));
                return;
            }
        } else if (holder2 instanceof ProgHolder) {
            // The footer is hidden when there are no items.
            if(items != null && items.size()>0) {
                holder2.itemView.setVisibility(View.VISIBLE);
            } else {
                holder2.itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call advances every countdown by 1000 ms and rebinds all rows.
     */
    public void notifyDataSetChangedWithTime() {
        remainTimeOffset += 1000;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds 2 for the header and footer, so a null or empty list still yields those two rows.
        return items == null ? 2 : (items.size() + 2);
    }

    /**
     * The last position is always the footer; with no items, 0 is the header and 1 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return view_header;
        } else if (position < getItemCount() - 1) {
            return view_item;
        } else {
            return view_prog;
        }
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View view) {
            super(view);
        }
    }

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
        @BindView(R.id.countdown_tv)
        TextView countdownTV;
        @BindView(R.id.desc_tv)
        TextView descTV;
        @BindView(R.id.avatar_iv)
        CircleImageView avatarIV;
        @BindView(R.id.content_ll)
        View contentLL;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ProgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_view_pb)
        ProgressBar pb;
        @BindView(R.id.recycler_view_tv)
        TextView tv;
        public ProgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The footer starts with the spinner hidden and the text visible.
            pb.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        }
    }

    public static int getBgColor(int position) {
        return bgColors[position % bgColors.length];
    }

    private int getAvatarColor(int position) {
        return avatarColors[position % avatarColors.length];
    }
}
