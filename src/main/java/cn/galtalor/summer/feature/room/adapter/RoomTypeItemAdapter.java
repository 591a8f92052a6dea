/*
 * Shows RoomSettingBean names as a single-choice set of labels where the chosen label can also be
 * cleared. selectPosition holds the chosen row. It starts at 0, so the first label appears
 * selected, and it is -1 when nothing is chosen. onBindViewHolder styles each row from
 * selectPosition and installs a click handler. That handler toggles the selection, refreshes all
 * rows and reports either the chosen item's id or an empty string to OnLabelClickListener.
 */
package cn.galtalor.summer.feature.room.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.entity.RoomSettingBean;

import java.util.ArrayList;
import java.util.List;

public class RoomTypeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	private List<RoomSettingBean> mList = new ArrayList<RoomSettingBean>();
	private OnLabelClickListener onLabelClickListener;
	private int selectPosition = 0;

	public RoomTypeItemAdapter() {
	}

	public void setList(List<RoomSettingBean> list){
		mList = list;
		notifyDataSetChanged();
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemHolder(inflater.inflate(R.layout.item_room_type, parent, false));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

		ItemHolder holder = (ItemHolder) viewHolder;
		final RoomSettingBean item = mList.get(position);

		holder.titleTV.setText(item.getName());
		if(position == selectPosition){//被选中状态
			holder.titleTV.setBackgroundResource(R.drawable.common_yellow_corner5dp_solid_bg);
			holder.titleTV.setTextColor(Color.parseColor("#FFFFFF"));
		}else{
			holder.titleTV.setBackgroundResource(R.drawable.common_gray_ccc_corner5dp_stroke_bg);
			holder.titleTV.setTextColor(Color.parseColor("#cccccc"));
		}

		// The handler captures this bind's position and item. notifyDataSetChanged after a click
		// rebinds the rows, so each row gets a fresh handler with its current position. Example:
		// with row 2 selected, clicking row 2 sets -1 and reports an empty string. Clicking row 4
		// instead sets 4 and reports item 4's id.
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//如果已经选中了
				if(selectPosition == position){
					selectPosition = -1;
				}else{
					selectPosition = position;
				}

				notifyDataSetChanged();

				if(onLabelClickListener != null){
					if(selectPosition != -1){
						onLabelClickListener.onLabelClick(item.getId());
					}else{
						onLabelClickListener.onLabelClick("");
					}

				}
			}
		});
	}

	@Override
	public int getItemCount() {
		if(mList == null){
			return 0;
		}else{
			return mList.size();
		}
	}

	public int getSelectPosition() {
		return selectPosition;
	}

	/**
	 * Only stores the value. Rows keep their old styling until something triggers a rebind, such
	 * as setList.
	 */
	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
	}

	public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener){
		this.onLabelClickListener = onLabelClickListener;
	}

	public static class ItemHolder extends RecyclerView.ViewHolder {

		TextView titleTV;

		public ItemHolder(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnLabelClickListener{
		void onLabelClick(String id);
	}
}
