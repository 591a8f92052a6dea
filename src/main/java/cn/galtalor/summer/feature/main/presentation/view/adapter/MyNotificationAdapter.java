/*
 * Shows notifications in a RecyclerView, one row for each, followed by one footer row at the end.
 * getItemCount and getItemViewType fix the layout: the last position is always the footer, and
 * every earlier position maps to the list entry with the same index. Notification rows report
 * avatar taps and row taps through the OnItemClickedListener that the caller sets. Both readAll
 * and a row tap set the read flag on the shared Notification objects.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.model.Notification;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.StrUtils;

import java.util.List;

public class MyNotificationAdapter extends BasePageAdapter {
    public static final int item_type_item = 0;
    public static final int item_type_prog = 1;

    /**
     * The caller's list is kept by reference, so read flags set here are visible to the caller,
     * and changes the caller makes show up on the next bind.
     */
    List<Notification> notificationList;

    private OnItemClickedListener onItemClickedListener;

    public MyNotificationAdapter(RecyclerView rv, List<Notification> notificationList) {
        super(rv);
        this.notificationList = notificationList;
    }

    /**
     * Marks every notification as read and then rebinds all rows, so each status label switches to
     * the read text. With a null or empty list, only the rebind happens.
     */
    public void readAll() {
        if (notificationList != null && notificationList.size() > 0) {
            for (Notification noti : notificationList) {
                noti.setRead_status(true);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case item_type_item:
                itemView = inflater.inflate(R.layout.recycler_view_my_answered, parent, false);
                ItemHolder vh = new ItemHolder(itemView);
                return vh;
            case item_type_prog:
                return new ProgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_prog_view, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();

        if (holder instanceof ItemHolder) {

            final Notification noti = notificationList.get(position);
            ItemHolder item = ((ItemHolder) holder);
            // Appends a fixed sizing query to the sender's avatar URL before loading it.
            ImageUtils.load(context, item.avatarIV, Uri.parse(noti.getFrom_user().getAvatar() + "?imageView2/1/w/150/h/150"));
            item.avatarIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickedListener != null) {
                        onItemClickedListener.onMyNotiAvatarClicked(noti.getFrom_user().getId());
                    }
                }
            });
            final String id = noti.getId(); // 通知id
            final String target = noti.getTarget_type();
            final String targetId = noti.getTarget_id(); // 被操作对象的id

            // 昵称截短后高亮显示
            String shortName = StrUtils.getShortString(noti.getFrom_user().getNickname(), 8);
            // The orange span covers only the short name. For example, a five-character name spans
            // indexes 0 to 5, and the action and target text after it keep the default color.
            String s = shortName + noti.getActionDesc() + "了我的" + noti.getTargetDesc();
            SpannableString spannableString = new SpannableString(s);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.orange)); // 设置文字颜色
            spannableString.setSpan(foregroundColorSpan, 0, shortName.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置起始位置和结束位置
            item.titleTV.setText(spannableString);

            // This is the read state at bind time. The click listener passes this snapshot, so the
            // first tap on an unread row reports unread, even though it marks the notification
            // read right after.
            final boolean status = noti.isRead_status();
            if(noti.isRead_status()) {
                item.statusTV.setText("已读");
                item.statusTV.setTextColor(context.getResources().getColor(R.color.gray_666666));
            } else {
                item.statusTV.setText("查看");
                item.statusTV.setTextColor(context.getResources().getColor(R.color.orange));
            }

            item.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickedListener != null) {
                        onItemClickedListener.onMyNotiLookClicked(id, target, targetId, status);
                        // The notification is marked read only in the model, and only when a
                        // listener is set. The status label keeps its old text until the row is
                        // bound again.
                        if(!noti.isRead_status()) {
                            noti.setRead_status(true);
                        }
                    }
                }
            });
        } else if (holder instanceof ProgHolder) {
            // When the inherited isEnd flag is set, the footer shows its text and hides the
            // progress bar.
            if (isEnd) {
                ProgHolder vh = (ProgHolder) holder;
                vh.tv.setVisibility(View.VISIBLE);
                vh.pb.setVisibility(View.GONE);
            } else {
                ProgHolder vh = (ProgHolder) holder;
                vh.tv.setVisibility(View.GONE);
                // The progress bar stays hidden while there is at most one notification, so a
                // one-item list shows an empty footer.
                if(notificationList == null || notificationList.size() <= 1) {
                    vh.pb.setVisibility(View.GONE);
                } else {
                    vh.pb.setVisibility(View.VISIBLE);
                }
                vh.pb.setIndeterminate(true);
            }
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_answered_avatar_iv)
        ImageView avatarIV;
        @BindView(R.id.my_answered_title_tv)
        TextView titleTV;
        @BindView(R.id.my_answered_status_tv)
        TextView statusTV;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields one row, the footer. Otherwise the count is size plus one: for
        // example, 3 notifications give 4 rows, with the footer at position 3.
        if (notificationList == null) {
            return 1;
        }
        return notificationList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, which is why onBindViewHolder never indexes the
        // list there.
        if (position == getItemCount() - 1) {
            return item_type_prog;
        } else {
            return item_type_item;
        }
    }

    /**
     * Callbacks for row taps. The avatar tap passes the sender's id. The row tap passes the
     * notification id, the target type, the target id and the read state captured at bind time.
     */
    public interface OnItemClickedListener {
        void onMyNotiAvatarClicked(String id);

        void onMyNotiLookClicked(String id, String target, String target_id, boolean statue);
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }
}
