/*
 * Shows one recommendation group as a single banner image taken from the group's first entry. The
 * constructor sizes the banner from the screen width and sets the bottom padding. setData loads or
 * clears the image on each bind. A tap on the row sends that first entry to performItemClick.
 */
package cn.galtalor.summer.common.view;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.RecommendAdapter;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.util.ImageUtils;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import com.hyphenate.util.DensityUtil;

public class Recommend1XHolder extends RecommendHolder{
    ImageView content;

    /**
     * Inflates item_group_chat_entry without attaching it, so the parent only supplies layout
     * params.
     */
    public static Recommend1XHolder instance(ViewGroup viewGroup, int paddingBottom){
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new Recommend1XHolder(layoutInflater.inflate(R.layout.item_group_chat_entry, viewGroup, false), paddingBottom);
    }

    public Recommend1XHolder(View itemView, int paddingBottom) {
        super(itemView);
        // Binding must run before content is used just below.
        ButterKnife.bind(this, itemView);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        // Full screen width minus 20dp, with height at 0.217 of the width. For example, a 1080px
        // screen with 20dp equal to 60px gives width 1020 and height 221.
        layoutParams.width = ToolUtils.getScreenWidth(itemView.getContext()) - UnitUtils.dip2px(20);
        layoutParams.height = (int) (0.217f * layoutParams.width);
        content.setLayoutParams(layoutParams);
        // Only the bottom padding is replaced; the other sides keep the layout's values.
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), paddingBottom);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or missing list makes the tap a no-op.
                if (data != null && data.datas != null && data.datas.size() > 0) {
                    performItemClick(data.datas.get(0));
                }
            }
        });
    }

    @Override
    public void setData(RecommendAdapter mAdapter, CommonRecommend data){
        // The base class handles the binding before the image is updated.
        super.setData(mAdapter, data);
        // An empty icon loads nothing, and an image from an earlier binding is cleared here.
        if(data != null && data.datas != null && data.datas.size() > 0 &&  !TextUtils.isEmpty(data.datas.get(0).icon)){
            // Corners are rounded by 5dp.
            ImageUtils.loadRoundedCorners(context, content, Uri.parse(data.datas.get(0).icon),  DensityUtil.dip2px(context, 5));
        } else {
            content.setImageDrawable(null);
        }
    }
}
