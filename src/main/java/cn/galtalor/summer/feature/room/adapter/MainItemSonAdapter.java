/*
 * Binds a list of RoomUserBean entries into a RecyclerView, with one MainItemSonCellView per row.
 * The cell view draws each bean. Rows come only from the list passed to setBeans, and that call
 * also redraws every row.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;
import cn.galtalor.summer.feature.room.cell_view.MainItemSonCellView;
import cn.galtalor.summer.feature.room.entity.RoomUserBean;

import java.util.List;

public class MainItemSonAdapter extends BaseAdapter<MainItemSonAdapter.ViewHolder> {

    private List<RoomUserBean> beans;

    public MainItemSonAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(new MainItemSonCellView(getContext()));
    }

    @Override
    public void onBindViewHolder(MainItemSonAdapter.ViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        holder.bind(position,beans.get(position));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. So before setBeans runs, RecyclerView binds nothing and
        // never indexes into beans.
        return beans == null? 0 : beans.size();
    }

    public void setBeans(List<RoomUserBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseAdapter<MainItemSonAdapter.ViewHolder>.ViewHolder<RoomUserBean> {

        public ViewHolder(ICustomCellView<RoomUserBean> cellView) {
            super(cellView);
        }

    }

}
