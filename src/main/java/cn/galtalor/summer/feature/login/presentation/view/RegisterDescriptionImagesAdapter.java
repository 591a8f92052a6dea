/*
 * Supplies a ViewPager with three sample images, chosen from a college set or a junior set by the
 * isCollege flag. instantiateItem builds a new ImageView for a page and adds it to the container;
 * destroyItem removes it again, and isViewFromObject matches each page object to that same view.
 * setIsCollege notifies the pager, and because getItemPosition reports POSITION_NONE, every page
 * is rebuilt with the other image set.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galtalor.summer.R;

public class RegisterDescriptionImagesAdapter extends PagerAdapter {
    private Context context;
    private boolean isCollege;
    public RegisterDescriptionImagesAdapter(Context context) {
        this.context = context;
    }

    public void setIsCollege(boolean isCollege) {
        this.isCollege = isCollege;
        notifyDataSetChanged();
    }

    /**
     * Positions 0 and 1 map to the first two images. Any other position maps to the third, and
     * with getCount returning 3 that position can only be 2. For example, with isCollege true,
     * position 1 gives example_un2.
     */
    private int getImageResourceId(int position) {
        if (isCollege) {
            if (position==0) {
                return R.drawable.example_un1;
            } else if (position==1) {
                return R.drawable.example_un2;
            } else {
                return R.drawable.example_un3;
            }
        } else {
            if (position==0) {
                return R.drawable.example_junior1;
            } else if (position==1) {
                return R.drawable.example_junior2;
            } else {
                return R.drawable.example_junior3;
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(getImageResourceId(position));
        container.addView(imageView);
        return imageView;
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged recreate all pages instead
     * of keeping the old images.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
