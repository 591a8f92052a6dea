/*
 * Feeds a sectioned list of countries. Each section has a title header, and its rows show a
 * country name and its dialing code. The caller fills the list returned by getSections, and the
 * section and row counts are read straight from that list. Tapping a row posts a CountryCodeEvent
 * with the code prefixed by "+" on the default EventBus and then finishes the hosting activity, so
 * the selection is handed back through the event.
 */
package cn.galtalor.summer.feature.login.presentation.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.feature.login.presentation.model.SelectCountryBean;
import cn.galtalor.summer.feature.login.presentation.weight.ListCountrySection;
import cn.galtalor.summer.feature.login.presentation.weight.SectionedBaseAdapter;

import com.hyphenate.easeui.event.CountryCodeEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryAdapter extends SectionedBaseAdapter {

    /**
     * Starts empty, and the adapter never fills it itself, so nothing shows until the caller adds
     * sections.
     */
    private List<ListCountrySection> sections = new ArrayList<ListCountrySection>();
    /**
     * Held as an Activity so that a row click can finish it.
     */
    private Activity mContext;

    public SelectCountryAdapter(Activity context) {
        this.mContext = context;
    }

    @Override
    public Object getItem(int section, int position) {
        // Returns no item and id 0 for every row. Views read the beans from sections directly.
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getCountForSection(int section) {
        return sections.get(section).getItems().size();
    }

    /**
     * Returns the live list rather than a copy, so whatever the caller puts in it is what the
     * adapter displays.
     */
    public List<ListCountrySection> getSections(){
        return sections;
    }

    class ViewHolder {
        TextView tv_country_name, tv_country_id;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // On first use this inflates a row and stores its holder as the tag. Recycled rows get the
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_country, parent, false);

            holder.tv_country_name = (TextView) convertView.findViewById(R.id.tv_country_name);
            holder.tv_country_id = (TextView) convertView.findViewById(R.id.tv_country_id);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Items must be SelectCountryBean instances, or the cast fails.
        final SelectCountryBean bean = (SelectCountryBean) sections.get(section).getItems().get(position);
        SLog.d(bean.toString());
        final String country_name = bean.getName();
        final int code = bean.getCode();
        // An empty name leaves the name view's current text unchanged.
        if (!TextUtils.isEmpty(country_name)) {
            holder.tv_country_name.setText(country_name);
        }
        // E.g. a code of 44 shows "+44".
        holder.tv_country_id.setText("+" + code);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same "+code" string shown in the row, then closes the screen.
                EventBus.getDefault().post(new CountryCodeEvent("+"+code));
                mContext.finish();
            }
        });
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pinned_listview_title, parent, false);
        }
        // Header views are looked up by id on each call, since no holder is kept for them.
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        String sectionTitle = sections.get(section).getTitle();
        // An empty title hides the text view, and a later non-empty title shows it again.
        if (!TextUtils.isEmpty(sectionTitle)) {
            tv_name.setText(sectionTitle);
            tv_name.setVisibility(View.VISIBLE);
        } else {
            tv_name.setVisibility(View.GONE);
        }
        return convertView;
    }
}
