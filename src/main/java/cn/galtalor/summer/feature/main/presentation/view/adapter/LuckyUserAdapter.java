/*
 * Shows at most one LuckyUserCellView, for a single UserBean. The item count is 1 when a user is
 * set and 0 when none is. Each cell receives the share listener when it is constructed.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import cn.galtalor.summer.base.presentation.model.UserBean;
import cn.galtalor.summer.feature.main.presentation.view.LuckyUserCellView;
import cn.galtalor.summer.feature.room.adapter.BaseAdapter;
import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;

import java.util.List;

public class LuckyUserAdapter extends BaseAdapter<LuckyUserAdapter.UserViewHolder> {
    private UserBean userBeans;
    private ItemShareActionListener listener;

    /**
     * The listener is passed to each cell when the cell is created, so it must be set before
     * holders are made. A later call does not reach cells that already exist.
     */
    public void setListener(ItemShareActionListener listener) {
        this.listener = listener;
    }

    public LuckyUserAdapter(Context context) {
        super(context);
    }

    /**
     * This does not notify the adapter, so the caller must refresh it before the count change from
     * 0 to 1 appears.
     */
    public void setUserBeans(UserBean userBeans) {
        this.userBeans = userBeans;
    }

    public UserBean getUserBeans() {
        return userBeans;
    }

    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UserViewHolder viewHolder = new UserViewHolder(new LuckyUserCellView(parent.getContext(),listener));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The only position is 0, and the whole UserBean is passed to the cell.
        holder.bind(position, userBeans);
    }

    @Override
    public int getItemCount() {
        if (null == userBeans) {
            return 0;
        }
        return 1;
    }

    public class UserViewHolder extends BaseAdapter<UserViewHolder>.ViewHolder<UserBean> {

        public UserViewHolder(ICustomCellView<UserBean> itemView) {
            super(itemView);
        }
    }

    public interface ItemShareActionListener {
        void transmit(String gift);
    }
}
