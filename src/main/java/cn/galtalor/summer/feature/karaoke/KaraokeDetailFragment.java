/*
 * Detail screen for one karaoke song. A collapsing header shows the title, two lyric lines and the
 * name with the singer, above three pages of KaraokeSingsListFragment sorted by time, top and
 * nearby. The song first comes from the arguments and is shown at once. It is replaced by a fresh
 * copy fetched by its id when that request returns non-null. Tab text is restyled by reflection
 * whenever the pager settles, and the header's collapse state toggles a toolbar shadow.
 */
package cn.galtalor.summer.feature.karaoke;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.karaoke.domain.GetKaraokeDetailUseCase;
import cn.galtalor.summer.feature.karaoke.domain.KaraokeRepo;
import cn.galtalor.summer.feature.karaoke.mode.Karaoke;
import cn.galtalor.summer.util.ToolUtils;
import cn.galtalor.summer.util.UnitUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KaraokeDetailFragment extends BaseLoadFragment {
    /**
     * Argument key for the tab to open on; initData reads it with getInt, which gives 0 when the
     * key is absent, and applies it only for 0 to 2.
     */
    public static final String KEY_INIT_TAB = "init_tab";
    TabLayout mTabLayout;
    ViewPager mViewPager;
    AppBarLayout appBarLayout;
    TextView title;
    View toolbarShadow;
    ImageView backIV;
    View lyricLL;
    TextView lyricOneTV;
    TextView lyricTwoTV;
    TextView nameAndSingerTV;
    /**
     * Page fragments in tab order, filled by initData; MyAdapter reads them by position.
     */
    List<Fragment> fragments = new ArrayList<>();
    private Karaoke karaoke;
    private MyAdapter fmAapter;
    /**
     * Pixel text size of the first tab text read; zero means it has not been captured yet.
     */
    private float mTabBaseTextSize;

    public KaraokeDetailFragment() {
    }

    @NonNull
    public static KaraokeDetailFragment newInstance() {
        return new KaraokeDetailFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_karaoke_detail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The passed-in copy is shown first, so the header is filled before the network detail
        // arrives.
        karaoke = (Karaoke) getArguments().getSerializable("karaoke");
        refreshDetailInfo();
        fmAapter = new MyAdapter(getChildFragmentManager());
        mViewPager.setAdapter(fmAapter);

        //关联TabLayout，必须放到ViewPager之后
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Styles the initially selected tab at once instead of waiting for the first scroll to
        // end.
        refreshTabSelectedIndicator(mTabLayout);

        // Pushes the lyric block down by the status bar height plus 45dp, keeping it below the
        // status bar that the activity makes transparent.
        lyricLL.setPadding(lyricLL.getPaddingLeft(), lyricLL.getPaddingTop() + ToolUtils.getStatusBarHeight(getContext()) + UnitUtils.dip2px(45.0F), lyricLL.getPaddingRight(), lyricLL.getPaddingBottom());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Notifies the newly shown page; the cast requires every page fragment to extend
            // BaseLoadFragment.
            @Override
            public void onPageSelected(int position) {
                ((BaseLoadFragment) fmAapter.getItem(position)).onSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Restyles only when the pager is idle and the selected tab has settled, not on
                // every scroll frame.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    refreshTabSelectedIndicator(mTabLayout);
                }
            }
        });
        // The shadow is hidden while the header is fully expanded and shown once it is collapsed;
        // the IDLE state in between leaves it as it was.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    toolbarShadow.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    toolbarShadow.setVisibility(View.VISIBLE);
                }
            }
        });
        getDetailInfo();

    }

    /**
     * Reads the private fields mTabStrip and mTextView by reflection. If either is missing, the
     * exception is printed and styling stops. The selected tab gets fake bold and 2px above the
     * original size; the others lose bold and sit 2px below it.
     */
    private void refreshTabSelectedIndicator(TabLayout tabs) {
        Field field = null;
        try {
            field = tabs.getClass().getDeclaredField("mTabStrip");
            field.setAccessible(true);
            LinearLayout mTabStrip = (LinearLayout) field.get(tabs);
            // Walks every tab view, selected or not, so a previously selected tab is shrunk back.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                ViewGroup tabView = (ViewGroup) mTabStrip.getChildAt(i);

                //拿到tabView的mTextView字段
                Field textViewFields = tabView.getClass().getDeclaredField("mTextView");
                textViewFields.setAccessible(true);

                TextView mTextView = (TextView) textViewFields.get(tabView);
                // The base size is captured only once, so repeated calls size from the same value.
                // With a 42px base the selected tab is always 44px and the others 40px, with no
                // further growth or shrinking on each call.
                if (mTabBaseTextSize == 0) {
                    mTabBaseTextSize = mTextView.getTextSize();
                }
                if (mTextView.isSelected()) {
                    mTextView.getPaint().setFakeBoldText(true);
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabBaseTextSize + 2);
                } else {
                    mTextView.getPaint().setFakeBoldText(false);
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabBaseTextSize - 2);
                }
                // Redraws the tab so the fake-bold paint change becomes visible.
                tabView.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the song by its id; a null result or an error leaves the current data on screen.
     */
    private void getDetailInfo() {
        new GetKaraokeDetailUseCase(new KaraokeRepo()).execute(new IdReq(karaoke.id), new UseCase.UseCaseCallback<Karaoke>() {
            @Override
            public void onSuccess(Karaoke t) {
                if (t != null) {
                    karaoke = t;
                    refreshDetailInfo();
                }
            }

            @Override
            public void onError(CodeMessageResp err) {

            }
        });
    }

    /**
     * Fills the header from the karaoke field; each lyric line is hidden when empty, so a song
     * with only a first line shows a single row.
     */
    private void refreshDetailInfo() {
        title.setText(ToolUtils.getSongName(karaoke.name));

        if (!TextUtils.isEmpty(karaoke.lyric_one)) {
            lyricOneTV.setText(karaoke.lyric_one);
            lyricOneTV.setVisibility(View.VISIBLE);
        } else {
            lyricOneTV.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(karaoke.lyric_two)) {
            lyricTwoTV.setText(karaoke.lyric_two);
            lyricTwoTV.setVisibility(View.VISIBLE);
        } else {
            lyricTwoTV.setVisibility(View.GONE);
        }

        // The text is the getSongName result, two spaces, then the singer.
        nameAndSingerTV.setText(ToolUtils.getSongName(karaoke.name) + "  " + karaoke.singer);


    }

    public void onBackClick() {
        getActivity().finish();
    }

    /**
     * Builds the three pages, each with its own argument bundle holding a sort key and the current
     * song, in the order the tab titles expect: time, top, nearby.
     */
    @Override
    protected void initData() {
        super.initData();
        KaraokeSingsListFragment fm = KaraokeSingsListFragment.newInstance();
        Bundle args = new Bundle();
        args.putString("sort", "time");
        args.putSerializable("karaoke", karaoke);
        fm.setArguments(args);
        fragments.add(fm);

        fm = KaraokeSingsListFragment.newInstance();
        args = new Bundle();
        args.putString("sort", "top");
        args.putSerializable("karaoke", karaoke);
        fm.setArguments(args);
        fragments.add(fm);

        fm = KaraokeSingsListFragment.newInstance();
        args = new Bundle();
        args.putString("sort", "nearby");
        args.putSerializable("karaoke", karaoke);
        fm.setArguments(args);
        fragments.add(fm);

        if (getArguments() != null) {
            // For example, init_tab 2 selects the nearby page, while 3 or -1 is ignored and the
            // pager keeps its current page.
            int i = getArguments().getInt(KEY_INIT_TAB);
            if (i >= 0 && i < 3) {
                mViewPager.setCurrentItem(i);
            }
        }

    }

    public void onFabClicked() {
        // Guarded against a null song; opens the recording screen with the fixed action type
        // follow_sings_list.
        if (karaoke != null)
            KaraokeRecordActivity.startSelf(getContext(), karaoke, "follow_sings_list");
    }

    /**
     * Adapter over the shared fragments list; the count is fixed at 3, so the list must hold three
     * entries before the pager asks for items.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the order in initData: latest, hottest and nearby for positions 0, 1
            // and 2; any other position has no title.
            if (position == 0) {
                return "最新";
            } else if (position == 1) {
                return "最热";
            } else if (position == 2) {
                return "附近";
            }
            return null;
        }
    }

    /**
     * Turns raw offsets into EXPANDED, COLLAPSED or IDLE, and calls onStateChanged only when the
     * state changes.
     */
    public static abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starts as IDLE, so the first offset of 0 reports EXPANDED.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Offset 0 is fully expanded, a magnitude at or beyond the total scroll range is
            // collapsed, and anything in between is IDLE. With a range of 300, offsets 0, -150 and
            // -300 give EXPANDED, IDLE and COLLAPSED, and a second -300 raises no callback.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
}
