/*
 * Base RecyclerView adapter for single-choice grids: subclasses supply item holders and binding,
 * and this class adds one spacer row after the items and tracks the selected position.
 * setSelectedIndex notifies the new and previous positions with a payload, so subclasses can
 * redraw only the selection marker instead of rebinding the row.
 */
package cn.galtalor.summer.feature.vip;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.R;

import java.util.List;

public abstract class BaseChoosePersonalizedAdapter<T> extends RecyclerView.Adapter {
    protected static final int view_type_item = 0;
    protected static final int view_type_space = 1;
    /**
     * -1 means nothing selected; the settings fragment treats any negative index as no choice.
     */
    int selectedIndex = -1;
    protected int lastSelectedIndex = -1;




    List<T> items;

    RecyclerView mRecyclerView;

    OnSelectedListener listener;

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public BaseChoosePersonalizedAdapter(List<T> items, RecyclerView recyclerView, OnSelectedListener listener) {
        this.items = items;
        mRecyclerView = recyclerView;
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // 刷新新选择项
        notifyItemChanged(index, index);

        // 刷新上一个选择项
        if (lastSelectedIndex >= 0) {
            notifyItemChanged(lastSelectedIndex, lastSelectedIndex);
        }

        // Remembered so the next call can clear this row's marker; choosing the same index twice
        // just notifies that row twice.
        this.lastSelectedIndex = this.selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getItemCount() {
        // Rows are the items plus one trailing spacer, and with null items only the spacer exists;
        // for example, 5 items give 6 rows and position 5 is the spacer.
        int c = 1;
        if (items == null) {
            return 1;
        }

        return c + items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return view_type_space;
        }

        return view_type_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == view_type_item) {
            return createItemViewHolder(parent, viewType);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_bottom_space, parent, false);
            return new BottomItemHolder(view);
        }
    }

    public interface OnSelectedListener<T> {
        void onSelected(int index, T item);
    }

    public static class BottomItemHolder extends RecyclerView.ViewHolder {

        public BottomItemHolder(View itemView) {
            super(itemView);
        }

    }
}
