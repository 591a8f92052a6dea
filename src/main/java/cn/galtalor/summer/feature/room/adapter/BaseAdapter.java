package cn.galtalor.summer.feature.room.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.feature.room.cell_view.ICustomCellView;
import cn.galtalor.summer.feature.room.entity.BaseBean;

/**
 * Base of the list adapters whose rows are ICustomCellViews: a row's holder hands its bean to the
 * cell, and a tap on a row goes to the OnItemClickListener.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Rows are filled in the payload variant, which subclasses override; this one has nothing to do.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public class ViewHolder<D extends BaseBean> extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull ICustomCellView<D> cellView) {
            super((View) cellView);
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null && getLayoutPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(mRecyclerView, v, getLayoutPosition());
                }
            });
        }

        @SuppressWarnings("unchecked")
        public void bind(int position, D bean) {
            ((ICustomCellView<D>) itemView).setData(position, bean);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }
}
