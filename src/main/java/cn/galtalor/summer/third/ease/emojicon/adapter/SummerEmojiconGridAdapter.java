/*
 * Builds each cell of a grid of collected emoticons from the ArrayAdapter's list. getView reuses
 * or inflates the collected-item layout and sets the image height to one fifth of the screen width
 * less 70dp. It then shows either a fixed add icon on a white rounded background or the entity's
 * image loaded with 4dp rounded corners.
 */
package cn.galtalor.summer.third.ease.emojicon.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.third.danmukulight.model.utils.DimensionUtil;
import cn.galtalor.summer.third.ease.emojicon.SummerEmojiconsLoadImageUtil;
import cn.galtalor.summer.third.ease.emojicon.model.SummerEmojiconEntity;
import cn.galtalor.summer.util.ToolUtils;

import java.util.List;

public class SummerEmojiconGridAdapter extends ArrayAdapter<SummerEmojiconEntity> {

    public SummerEmojiconGridAdapter(Context context, int textViewResourceId, List<SummerEmojiconEntity> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent; the cast below expects iv_emojicon's parent in this layout
            // to be a FrameLayout, and a recycled convertView is reused as it is.
            convertView = View.inflate(getContext(), R.layout.item_summer_emojicon_collected, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_emojicon);
        SummerEmojiconEntity emojicon = getItem(position);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        // Example: on a 1080px-wide screen where dpToPx(70) gives 210px, the height is (1080 -
        // 210) / 5.0 = 174px, cut to an int.
        layoutParams.height=(int) ((ToolUtils.getScreenWidth()-DimensionUtil.dpToPx(getContext(),70))/5.0);
        imageView.setLayoutParams(layoutParams);
        // Both branches set scale type, image and background, so a recycled cell never keeps the
        // look of the other kind of entry.
        if(emojicon.isAdd){
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setImageResource(R.drawable.icon_add_mine_collected);
            imageView.setBackgroundResource(R.drawable.common_white_corner4dp_bg);
        }else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            SummerEmojiconsLoadImageUtil.loadCanShowGifRoundedCorners(getContext(),imageView,emojicon.getUrl(), DimensionUtil.dpToPx(getContext(),4));
            imageView.setBackground(null);
        }
        return convertView;
    }
}
