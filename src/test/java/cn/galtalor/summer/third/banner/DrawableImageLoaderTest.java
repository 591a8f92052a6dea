package cn.galtalor.summer.third.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.mine.SchoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Banners: the certification page turns its example pictures (drawables) in its bottom banner. */
@RunWith(RobolectricTestRunner.class)
public class DrawableImageLoaderTest {

    @Test
    public void theCertificationExamplesShowInTheBanner() {
        MainRest.signIn(); // a new account: degree 0, a college student, not yet certified
        SchoolActivity activity = Robolectric.buildActivity(SchoolActivity.class).setup().get();
        activity.findViewById(R.id.mine_school_cert_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup banner = activity.findViewById(R.id.bottom_banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        ImageView first = (ImageView) pages.getChildAt(0); // the pages are laid out in order
        assertEquals(R.drawable.example_un1, shadowOf(first.getDrawable()).getCreatedFromResId());
    }
}
