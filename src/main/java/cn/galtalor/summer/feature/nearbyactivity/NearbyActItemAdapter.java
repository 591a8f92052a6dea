/*
 * Shows a list of IdName labels as single-choice toggles, each with a coloured strip on its left.
 * Tapping a row toggles the shared selectPosition and redraws every row so that only the selected
 * one is filled. It then reports the chosen id to the OnLabelClickListener, or an empty string
 * when the tap cleared the choice.
 */
package cn.galtalor.summer.feature.nearbyactivity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.IdName;

import java.util.ArrayList;
import java.util.List;

public class NearbyActItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<IdName> mList;
    private OnLabelClickListener onLabelClickListener;
    /**
     * -1 means no label is selected, and getSelectPosition returns -1 in that case.
     */
    private int selectPosition = -1;

    public NearbyActItemAdapter(List<IdName> mList) {
        this.mList = new ArrayList<>();
        // The caller's list is kept by reference, so rows follow later changes to it once the
        // adapter is notified.
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new ItemHolder(inflater.inflate(R.layout.item_nearby_act_label, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ItemHolder holder = (ItemHolder) holders;
        final IdName item = mList.get(position);
        holder.titleTV.setText(item.getName());
        // The selected row gets the filled background with white text, and every other row gets
        // the outlined background with #FEc43a text.
        if (position == selectPosition) {
            holder.titleTV.setBackgroundResource(R.drawable.common_yellow_corner5dp_solid_bg);
            holder.titleTV.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.titleTV.setBackgroundResource(R.drawable.common_yellow_corner5dp_stroke_bg);
            holder.titleTV.setTextColor(Color.parseColor("#FEc43a"));
        }
        // "#" is prepended, so the colour code is stored without it, e.g. "FEC43A". When the code
        // is empty the strip is cleared to transparent.
        if(!TextUtils.isEmpty(item.getColor_code())) {
            holder.imgLeft.setBackgroundColor(Color.parseColor("#" + item.getColor_code()));
        } else {
            holder.imgLeft.setBackgroundColor(Color.TRANSPARENT);
        }
        holders.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler uses the position captured when the row was bound. Tapping the
                // selected row clears the choice: with selectPosition 2, tapping row 2 gives -1,
                // and tapping row 3 gives 3.
                selectPosition = selectPosition == position ? -1 : position;
                // A full redraw is needed because the row that was selected before must switch
                // back to the outlined style.
                notifyDataSetChanged();
                if (onLabelClickListener != null) {
                    // An empty id tells the listener that no label is selected now.
                    if(selectPosition !=-1) {
                        onLabelClickListener.onLabelClick(item.getId()); 
                    }else{
                        onLabelClickListener.onLabelClick(""); 
                    }
                }
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView titleTV;
        @BindView(R.id.img_left)
        ImageView imgLeft;

        public ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        if (mList == null) return 0;
        return mList.size();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * Receives the selected label's id, or "" when the selection was cleared.
     */
    public interface OnLabelClickListener {
        void onLabelClick(String id);
    }
}
