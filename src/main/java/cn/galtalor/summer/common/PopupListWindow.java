/*
 * Shows a popup holding a vertical list of strings with one highlighted row. setData rebuilds one
 * row per item. A row click sets the selection, recolours every row, notifies the listener and
 * then dismisses the popup. select changes the highlight without notifying the listener.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BasePopupWindow;

public class PopupListWindow extends BasePopupWindow {
	public PopupListWindow(Context context) {
		super(context);
		View v = LayoutInflater.from(context).inflate(R.layout.popup_window_list, null);

		setContentView(v);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A fully transparent background drawable keeps the inflated layout's own background as
		// the visible one.
		setBackgroundDrawable(new ColorDrawable(0x00000000));
		setTouchable(true);

		containerLL = (LinearLayout) v.findViewById(R.id.container_ll);
	}

	protected LinearLayout containerLL;
	private String[] items;
	private int selectedIndex;

	public void setData(int selectedIndex, String[] items) {
		// A null or empty array is ignored, and the previous rows and selection stay unchanged.
		if (items == null || items.length <= 0) {
			return;
		}
		this.items = items;
		this.selectedIndex = selectedIndex;
		// Existing rows are removed first so that repeated setData calls do not stack rows. Child
		// i is built from items[i], which keeps child indices equal to item indices.
		containerLL.removeAllViews();
		for (int i = 0; i < items.length; i++) {
			containerLL.addView(initItem(i));
		}
	}

	/**
	 * Recolours each child by its index, relying on the child order that setData builds.
	 */
	private void refreshState() {
		for (int i = 0; i < containerLL.getChildCount(); i++) {
			View itemView = containerLL.getChildAt(i);
			TextView nameTV = (TextView) itemView.findViewById(R.id.text_tv);
			if (nameTV != null) {
				refreshText(i, nameTV);
			}
		}
	}

	private void refreshText(int index, TextView nameTV) {
		// A selectedIndex outside the range, for example -1, leaves every row in the normal
		// colour.
		if (index == selectedIndex) {
			nameTV.setTextColor(Color.parseColor("#fec43a"));
		} else {
			nameTV.setTextColor(Color.parseColor("#494949"));
		}
	}

	public void select(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		refreshState();
	}

	private View initItem(final int index) {
		View itemView = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_list_item, null);
		TextView nameTV = (TextView) itemView.findViewById(R.id.text_tv);
		View spliterView = itemView.findViewById(R.id.spliter);
		nameTV.setText(items[index]);
		// The divider is hidden only under the last row.
		if (index == items.length - 1) {
			spliterView.setVisibility(View.GONE);
		} else {
			spliterView.setVisibility(View.VISIBLE);
		}
		refreshText(index, nameTV);
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selection and colours are updated before the listener runs, so the listener sees
				// the list already showing the new choice.
				selectedIndex = index;
				refreshState();
				if (listener != null) {
					listener.onSelected(index);
				}
				dismiss();
			}
		});
		return itemView;
	}

	public interface OnSelectedListener {
		void onSelected(int newIndex);
	}

	private OnSelectedListener listener;

	public void setOnSelectedListener(OnSelectedListener listener) {
		this.listener = listener;
	}
}
