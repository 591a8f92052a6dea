/*
 * Lists ImageExt photos, each drawn by an OtherPhotoCellView. The list is shared with the caller:
 * setUserBeans stores the caller's list itself, and addBeans grows that same list.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.view.OtherPhotoCellView;
import cn.galtalor.summer.feature.room.adapter.BaseAdapter;
import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;

import java.util.List;

public class LuckyUserOtherPhotoAdapter extends BaseAdapter<LuckyUserOtherPhotoAdapter.UserViewHolder> {
    private List<ImageExt> userBeans;

    public LuckyUserOtherPhotoAdapter(Context context) {
        super(context);
    }

    /**
     * The list passed in is stored without copying, and it must not be null. When it holds exactly
     * one photo, that photo's type is set to big. addBeans never does this, even when it adds to a
     * list of one.
     */
    public void setUserBeans(List<ImageExt> userBeans) {
        this.userBeans = userBeans;
        if (userBeans.size() == 1) {
            this.userBeans.get(0).setType("big");
        }
    }

    /**
     * Appends to the list stored by setUserBeans, so setUserBeans must be called first. The
     * caller's list grows as well, and the adapter is not notified here.
     */
    public void addBeans(List<ImageExt> beans) {
        this.userBeans.addAll(beans);
    }

    public List<ImageExt> getBeans() {
        return userBeans;
    }

    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UserViewHolder viewHolder = new UserViewHolder(new OtherPhotoCellView(parent.getContext()));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Each position binds the photo at the same index in the shared list.
        holder.bind(position, userBeans.get(position));
    }

    @Override
    public int getItemCount() {
        if (null == userBeans) {
            return 0;
        }
        return userBeans.size();
    }

    public class UserViewHolder extends BaseAdapter<UserViewHolder>.ViewHolder<ImageExt> {

        public UserViewHolder(ICustomCellView<ImageExt> itemView) {
            super(itemView);
        }
    }
}
