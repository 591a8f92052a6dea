/*
 * Shows a four-page full-screen introduction in a ViewPager and, from the last page, hands off to
 * LoginActivity. onCreate connects the pager to GuidePagerAdapter, a CircleIndicator and
 * previous/next buttons that step the current page by one. A page-change listener keeps the
 * buttons' visibility in step with the selected page. The adapter inflates each layout from the
 * guides array on demand, and only the last page gets a handler that opens login and finishes this
 * activity. onResume and onPause report to ThrdStatisticsAPI in matching pairs.
 */
package cn.galtalor.summer.feature.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

import me.relex.circleindicator.CircleIndicator;

public class GuideActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    /**
     * Page layouts in display order. The array length is the pager's page count, and its last
     * index (3 here) is the page that has the enter button and hides the next button.
     */
    private final static int[] guides = {
            R.layout.guide_new_0,
            R.layout.guide_new_1,
            R.layout.guide_new_2,
            R.layout.guide_new_3};
    private View prevIV;
    private View nextIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws. The
        // fullscreen flag hides the status bar while the guide is shown.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        mViewPager = findViewById(R.id.guide_viewpager);
        CircleIndicator indicator = findViewById(R.id.guide_indicator);
        prevIV = findViewById(R.id.prev_iv);
        nextIV = findViewById(R.id.next_iv);
        prevIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Smooth-scrolls back one page. The button is hidden on page 0, and ViewPager
                // clamps an index of -1 to 0 in any case.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
            }
        });
        nextIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
        });
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        mViewPager.setAdapter(adapter);
        // Bound after setAdapter, since the indicator takes its dot count from the pager's
        // adapter.
        indicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    prevIV.setVisibility(View.GONE);
                    nextIV.setVisibility(View.VISIBLE);
                } else if (position == guides.length - 1) {
                    prevIV.setVisibility(View.VISIBLE);
                    nextIV.setVisibility(View.GONE);
                } else {
                    prevIV.setVisibility(View.VISIBLE);
                    nextIV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the page-0 state by hand, because ViewPager does not call onPageSelected for the
        // initial page when the adapter is attached.
        prevIV.setVisibility(View.GONE);
        nextIV.setVisibility(View.VISIBLE);
    }

    /**
     * A non-static inner class, so the click handler can call startActivity and finish on the
     * enclosing activity. Each page view is its own key object, which is why isViewFromObject
     * compares by identity and destroyItem casts the object back to a View.
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guides.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added to the container explicitly, so the
            // view is attached once and returned as the page key.
            View view = LayoutInflater.from(container.getContext()).inflate(guides[position], container, false);
            // Only the last page gets the enter handler. It opens LoginActivity, finishes the
            // guide so Back does not return to it, and fades between the two screens.
            if (position == guides.length - 1) {
                view.findViewById(R.id.enjoy_summer).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ThrdStatisticsAPI.onPageStart(this.getClass().getSimpleName());//统计页面
        ThrdStatisticsAPI.onResume(this);//统计时长
    }

    @Override
    public void onPause() {
        // Closes the reports opened in onResume, using the same simple class name as the page key.
        super.onPause();
        ThrdStatisticsAPI.onPageEnd(this.getClass().getSimpleName());
        ThrdStatisticsAPI.onPause(this);
    }

}
