package cn.galtalor.summer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.ImageExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Image preview: ImgsPreviewActivity pages through the images it is handed, starting at the one
 * tapped, and shows where the user is.
 */
@RunWith(RobolectricTestRunner.class)
public class ImgsPreviewTest {

    @Test
    public void pagesThroughTheImagesFromTheTappedOne() {
        ArrayList<ImageExt> images = new ArrayList<>();
        images.add(new ImageExt("https://static.media-cdn.example/a.jpg", 400, 300));
        ImageExt gif = new ImageExt("https://static.media-cdn.example/b.gif", 200, 200);
        gif.setType("gif");
        images.add(gif);
        images.add(new ImageExt("https://static.media-cdn.example/c.jpg", 300, 400));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImgsPreviewActivity.class)
                .putParcelableArrayListExtra(ImgsPreviewActivity.extra_imgs, images)
                .putExtra(ImgsPreviewActivity.extra_init_img, 1);
        ImgsPreviewActivity activity = Robolectric.buildActivity(ImgsPreviewActivity.class, start).setup().get();

        ViewPager pager = activity.findViewById(R.id.preview_view_pager);
        TextView index = activity.findViewById(R.id.preview_index_tv);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());

        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
