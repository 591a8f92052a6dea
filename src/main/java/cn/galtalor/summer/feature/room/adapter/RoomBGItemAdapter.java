/*
 * Shows RoomSettingBean items as ItemWallCellView rows and passes image selection from those rows
 * to an OnImageSelectListener. Each cell view receives the listener when it is created.
 * setOnImageSelectListener therefore reaches only cells built after the call; existing rows keep
 * the old listener. setUserBeans replaces the list and redraws. getUserBeans returns the same list
 * object the adapter binds from.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;
import cn.galtalor.summer.feature.room.cell_view.ItemWallCellView;
import cn.galtalor.summer.feature.room.entity.RoomSettingBean;

import java.util.List;

public class RoomBGItemAdapter extends BaseAdapter<RoomBGItemAdapter.UserViewHolder> {

    private List<RoomSettingBean> userBeans;
    private OnImageSelectListener onImageSelectListener;

    public RoomBGItemAdapter(Context context,OnImageSelectListener onImageSelectListener) {
        super(context);
        this.onImageSelectListener = onImageSelectListener;
    }

    public void setUserBeans(List<RoomSettingBean> userBeans) {
        this.userBeans = userBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list in place and never calls notify. The list must already have been
     * set, and the caller decides when to refresh the view.
     */
    public void addUserBeans(List<RoomSettingBean> userBeans) {
        this.userBeans.addAll(userBeans);
    }
    public List<RoomSettingBean> getUserBeans() {
        return userBeans;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new UserViewHolder(new ItemWallCellView(parent.getContext(),onImageSelectListener));
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        final RoomSettingBean user = userBeans.get(position);
        holder.bind(position,user);

    }

    @Override
    public int getItemCount() {
        return userBeans == null? 0 : userBeans.size();
    }

    public class UserViewHolder extends BaseAdapter<UserViewHolder>.ViewHolder<RoomSettingBean> {

        public UserViewHolder(ICustomCellView<RoomSettingBean> cellView) {
            super(cellView);
        }

    }
    public interface OnImageSelectListener {
        void onImageSelect(int position);
    }

    public void setOnImageSelectListener(OnImageSelectListener onImageSelectListener) {
        this.onImageSelectListener = onImageSelectListener;
    }
}
