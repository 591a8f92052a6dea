/*
 * Shows SelectAtTheMomentBean entries as tappable text tags, and each bean carries its own checked
 * flag. setId seeds a preselected id that getView applies while binding. A tap toggles the tapped
 * bean (clearing all others first in single-select mode), records its id and name, and redraws.
 * getSelectItemId reads the checked flags back, while getId and getName return the last id and
 * name recorded.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.model.SelectAtTheMomentBean;

import java.util.List;

public class AtTheMomentItemAdapter extends BaseAdapter {
    private Context context;
    private List<SelectAtTheMomentBean> list;
    //是否多选
    private boolean isMultiSelect;
    private LayoutInflater layoutInflater;

    public List<SelectAtTheMomentBean> getList() {
        return list;
    }

    /**
     * Holds the last selected or preset id and may be a comma-joined list; a tap that unchecks any
     * bean resets it to empty.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }


    public AtTheMomentItemAdapter(Context context, List<SelectAtTheMomentBean> list, boolean isMultiSelect) {
        this.list = list;
        this.context = context;
        this.isMultiSelect = isMultiSelect;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView brings its holder in the view tag, so findViewById runs once per
        // row view.
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_at_the_moment, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.tv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SelectAtTheMomentBean bean = list.get(position);

        // An item is preselected when id equals its id or lists it as one comma-separated entry, so a
        // comma-joined id string can mark several. This only ever sets the flag and never clears it.
        if (!TextUtils.isEmpty(id)) {
            if (TextUtils.equals(id, list.get(position).getId()) || ("," + id + ",").contains("," + list.get(position).getId() + ",")) {
                bean.setChecked(true);
                // When several beans match, name ends up as the last matching bean that was bound.
                name = bean.getName();
            }
        }
        holder.text.setText(bean.getName());
        // Both branches set the color and background because the view may be recycled from a row
        // in the other state.
        if (bean.isChecked()) {
            holder.text.setTextColor(context.getResources().getColor(R.color.white));
            holder.text.setBackgroundResource(R.drawable.common_yellow_corner5dp_solid_bg);
        } else {
            holder.text.setTextColor(context.getResources().getColor(R.color.gray_999999));
            holder.text.setBackgroundResource(R.drawable.common_gray_dfdfdf_corner5dp_stroke_bg);
        }

        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking empties id and name, so getView stops reapplying the preselection on
                // later binds.
                if (bean.isChecked()) {
                    bean.setChecked(false);
                    id = "";
                    name = "";
                } else {
                    //如果事单选,则将每个选项都置为未点击的
                    if (!isMultiSelect) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(false);
                        }
                    }
                    // In multi-select mode, id and name hold only the latest tapped bean;
                    // getSelectItemId gives the full set.
                    id = bean.getId();
                    name = bean.getName();
                    bean.setChecked(true);
                }
                // Redraws every row so that unchecking the other beans in single-select mode
                // becomes visible.
                AtTheMomentItemAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Stores the preset and redraws so that getView can mark the matching beans.
     */
    public void setId(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView text;

    }

    /**
     * 获取所有被选中item的id
     */
    public String getSelectItemId() {
        // Each checked id is followed by a comma, so ids 3 and 7 give "3,7," and no checked bean
        // gives an empty string.
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                sb.append(list.get(i).getId() + ",");
            }
        }
        return sb.toString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
