/*
 * Drop-down list of three wall filters, built on PopupListWindow. Rows 0, 1 and 2 map to the
 * filter keys "global", "relationship" and "school". initSelect turns a key into the highlighted
 * row, and the selected listener turns a row back into a key plus its label, so both mappings must
 * change together.
 */
package cn.galtalor.summer.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.galtalor.summer.util.UnitUtils;

public class WallFilterPopupWindow extends PopupListWindow {

    private OnFilterChangedListener filterListener;

    /**
     * Shown 5dp below the anchor, after which the list width is fixed at 120dp.
     */
    public static void show(View view, String filter, OnFilterChangedListener listener){
        WallFilterPopupWindow window = new WallFilterPopupWindow(view.getContext());
        window.initSelect(filter);
        window.setOnFilterChangedListener(listener);
        window.showAsDropDown(view, 0, UnitUtils.dip2px(5));
        window.setContentWidth(UnitUtils.dip2px(120));
    }

    public void setContentWidth(int width){
        ViewGroup.LayoutParams lp = containerLL.getLayoutParams();
        lp.width = width;
        containerLL.setLayoutParams(lp);
    }

    public WallFilterPopupWindow(Context context) {
        super(context);

        setData(0, new String[]{"全部学校", "关注的学校", "本校"});
    }

    /**
     * Any key other than "global" or "relationship", including null, selects row 2.
     */
    public void initSelect(String filter){
        if("global".equals(filter)){
            select(0);
        } else if("relationship".equals(filter)){
            select(1);
        } else {
            select(2);
        }
    }


    /**
     * A null listener returns early and leaves earlier selection and dismiss handlers in place.
     * Dismissal is forwarded to the listener as well.
     */
    public void setOnFilterChangedListener(OnFilterChangedListener listener){
        if(listener==null) return;
        this.filterListener = listener;
        this.setOnSelectedListener(new OnSelectedListener() {
            @Override
            public void onSelected(int position) {
                if(position==0){
                    filterListener.onCheckedChanged("global", "全部学校");
                }else if(position == 1) {
                    filterListener.onCheckedChanged("relationship", "关注的学校");
                } else {
                    filterListener.onCheckedChanged("school", "本校");
                }
			}
		});
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterListener.onDismiss();
            }
        });
    }


    public interface OnFilterChangedListener{
        void onCheckedChanged(String filter, String title);
        void onDismiss();
    }
}
