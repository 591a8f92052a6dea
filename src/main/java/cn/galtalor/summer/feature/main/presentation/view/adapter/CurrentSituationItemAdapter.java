/*
 * Shows selectable tag tiles (icon and name) and keeps the selection as the checked flag on each
 * bean in the shared list. setId seeds a preselection, which getView applies by checking every
 * bean whose id matches. Clicks toggle beans and redraw the list. In single-select mode a click
 * first clears every other bean. getSelectItemId and getName then read the result back.
 */
package cn.galtalor.summer.feature.main.presentation.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.model.SelectAtTheMomentBean;
import cn.galtalor.summer.util.ImageUtils;

import com.qiniu.pili.droid.shortvideo.video.view.SquareLinearLayout;

import java.util.List;

public class CurrentSituationItemAdapter extends BaseAdapter {
    private Context context;
    //是否多选的问题
    private boolean isMultiSelect;
    private List<SelectAtTheMomentBean> list;

    public List<SelectAtTheMomentBean> getList() {
        return list;
    }

    private LayoutInflater layoutInflater;

    public String getId() {
        return id;
    }

    /**
     * Preselected or last-clicked id; may hold several ids joined by commas, and is cleared to an
     * empty string when a bean is unchecked.
     */
    private String id;
    /**
     * Name of the bean most recently checked by preselection or click, or an empty string after an
     * uncheck.
     */
    private String name;

    public CurrentSituationItemAdapter(Context context, List<SelectAtTheMomentBean> list,boolean isMultiSelect) {
        this.list = list;
        this.context = context;
        this.isMultiSelect=isMultiSelect;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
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
        ViewHolder holder;
        // Rows are recycled, so views are looked up once and cached in the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_current_situdation_layout, null);
            holder = new ViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.tv_select);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.llRoot = (SquareLinearLayout) convertView.findViewById(R.id.ll_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SelectAtTheMomentBean bean = list.get(position);
        //目的：解决默认选中的标签
        if (!TextUtils.isEmpty(id) &&( id.equals(list.get(position).getId())|| ("," + id + ",").contains("," + list.get(position).getId() + ","))) {
            bean.setChecked(true);
            name = bean.getName();
        }
        ImageUtils.loadAdSplashImage(context,holder.icon,bean.getIcon());

        holder.text.setText(bean.getName());
        if (bean.isChecked()) {
            holder.llRoot.setBackgroundResource(R.drawable.common_yellow_corner_bg_cor10dp);
        } else {
            holder.llRoot.setBackgroundResource(R.drawable.common_gray_ddd_corner_bg_cor10dp);
        }
        // The listener captures this position's bean and is replaced on every bind, so a recycled
        // row never toggles a stale bean.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isChecked()) {
                    bean.setChecked(false);
                    id = "";
                    name = "";
                } else {
                    //不是多选就先清除原来的选项
                    if (!isMultiSelect){
                    // Unchecks the whole list, so at most one bean stays checked in single-select
                    // mode.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                     }
                        id = bean.getId();
                        name = bean.getName();
                        bean.setChecked(true);
                    }

                // Redraw every row so the background colours match the new checked flags.
                CurrentSituationItemAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Redraws immediately so getView can mark the matching beans as checked.
     */
    public void setId(String id) {
        this.id = id;
        this.notifyDataSetChanged();
    }
    //获取所有的选项id
    public String getSelectItemId(){
        StringBuffer buffer=new StringBuffer();
        for(int i=0;list != null && i<list.size();i++){
            if (list.get(i).isChecked()){
                buffer.append(list.get(i).getId()+",");
            }
         }
        return buffer.toString();
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    class ViewHolder {
        TextView text;
        ImageView icon;
        SquareLinearLayout llRoot;

    }
}
