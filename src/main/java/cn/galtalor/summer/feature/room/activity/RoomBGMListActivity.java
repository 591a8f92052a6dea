/*
 * Lets the user pick background music from two pages, recommended and favourites, each a
 * RoomBgmListFragment in a ViewPager, while a bottom bar pauses, resumes and sets the volume of
 * the music already mixing through RTCManager. start opens the screen for a result under REQ_CODE,
 * and onMusicSelected ends it with the chosen Music. The pager adapter's getItem indexes
 * fragments, which initData fills after initView has set that adapter.
 */
package cn.galtalor.summer.feature.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseFragmentStatePagerAdapter;
import cn.galtalor.summer.databinding.ActivityBgmListBinding;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.room.RTCManager;
import cn.galtalor.summer.util.DisplayUtils;

import com.ss.video.rtc.engine.RtcEngine;

import java.util.ArrayList;
import java.util.List;

public class RoomBGMListActivity extends LuckyMVVMActivity<ActivityBgmListBinding> {
    public static final int REQ_CODE = 1036;

    /**
     * Index 0 is the recommended page and index 1 the favourites page, matching names; the page
     * listener and the adapter depend on this order.
     */
    List<Fragment> fragments = new ArrayList<>();

    private String[] names;

    private MyAdapter fmAapter;

    /**
     * Whether this screen treats the mix as playing; set from RTCManager in initData and flipped
     * by the play button.
     */
    private boolean isPlay;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bgm_list;
    }

    @Override
    protected void initView() {
        // Tab titles in page order; their count, two, is also the adapter's page count.
        names = new String[]{"推荐音乐", "我的收藏"};
        fmAapter = new MyAdapter(getSupportFragmentManager());
        viewDataBinding.viewPager.setAdapter(fmAapter);
        viewDataBinding.imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewDataBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadRoomBGMActivity.start(RoomBGMListActivity.this);
            }
        });

        viewDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting one page calls clearState on the other, and the casts require both
                // pages to be RoomBgmListFragment.
                if (position == 0) {
                    ((RoomBgmListFragment)fragments.get(1)).clearState();
                } else {
                    ((RoomBgmListFragment)fragments.get(0)).clearState();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewDataBinding.flPlayAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows the next action: while playing it is the pause icon, and tapping
                // pauses the mix and switches to the play icon.
                if (isPlay) {
                    isPlay = false;
                    viewDataBinding.playIv.setImageResource(R.drawable.icon_music_play);
                    getRtcEngine().pauseAudioMixing();
                } else {
                    isPlay = true;
                    viewDataBinding.playIv.setImageResource(R.drawable.icon_music_pause);
                    getRtcEngine().resumeAudioMixing();
                }
            }
        });

        // Progress 0 to 100 goes straight to adjustVolume, e.g. dragging to 40 calls
        // adjustVolume(40); fromUser is ignored, so the setProgress in initData also triggers it
        // when it changes the value.
        viewDataBinding.seekbar.setMax(100);
        viewDataBinding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               RTCManager.ins().adjustVolume(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initData() {
        fragments.add(RoomBgmListFragment.newInstance(0));
        fragments.add(RoomBgmListFragment.newInstance(1));

        DisplayUtils.initCommonTabBar(getContext(), viewDataBinding.magicIndicator, viewDataBinding.viewPager, new DisplayUtils.TabBarTitleDelegate() {
            @Override
            public int getSize() {
                return fragments.size();
            }

            @Override
            public String getTitle(int position) {
                return names[position];
            }
        }, "#1a1b1e", "#FEc43a", "#FEc43a", false);
        // The bottom bar appears only when RTCManager has a current music, which is taken to be
        // playing, so it starts with the pause icon and isPlay true.
        if (RTCManager.ins().getCurrentMusic() != null) {
            viewDataBinding.llPlayBgm.setVisibility(View.VISIBLE);
            viewDataBinding.playIv.setImageResource(R.drawable.icon_music_pause);
            isPlay = true;
            viewDataBinding.seekbar.setProgress(RTCManager.ins().getCurrentVolume());
            viewDataBinding.tvMusicName.setText(RTCManager.ins().getCurrentMusic().name);
            viewDataBinding.tvMusicAuthor.setText(RTCManager.ins().getCurrentMusic().author);
        } else {
            viewDataBinding.llPlayBgm.setVisibility(View.GONE);
        }
    }


    /**
     * Serves the two fragments held by the activity instead of creating new ones.
     */
    class MyAdapter extends BaseFragmentStatePagerAdapter {
        private FragmentManager mFragmentManager;

        MyAdapter(FragmentManager fm) {
            super(fm);
            this.mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            Fragment item = getItem(position);
            // If the fragment super returns is not the held instance, the held one is added to the
            // container at once with commitNow, and it is what the pager receives either way.
            if (fragment == item) {
                //do nothing
            } else {
                mFragmentManager.beginTransaction()
                        .add(container.getId(), item)
                        .commitNowAllowingStateLoss();
            }
            return item;
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so the pages are rebuilt.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, (Fragment) object);
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, RoomBGMListActivity.class);
        // The caller gets the result in onActivityResult under REQ_CODE.
        activity.startActivityForResult(intent, REQ_CODE);
    }


    public void onMusicSelected(Music music) {
        // The chosen Music goes back under the "music" extra with RESULT_OK before the screen
        // closes.
        Intent intent = new Intent();
        intent.putExtra("music", music);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void hideBottomLayout() {
        // Hides only the bar; playback and isPlay are left as they are.
        viewDataBinding.llPlayBgm.setVisibility(View.GONE);
    }

    private RtcEngine getRtcEngine() {
        return RTCManager.ins().getRtcEngine();
    }

}
