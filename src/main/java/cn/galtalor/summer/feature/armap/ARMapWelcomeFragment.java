/*
 * Shows the AR map welcome screen: a paged banner of four preset campus pages, each with three
 * head images, above a row of share lockers that must be unlocked before the entry button appears.
 * Tapping a locker shares a fixed invitation to WeChat through ShareManager. The share callback
 * only sets a flag, and onResume turns that flag into one increment of the share count stored by
 * SummerKeeper, then redraws the lockers. Each page change pauses auto-play, hides the previous
 * page's users and later shows the new page's users, resuming auto-play when that display calls
 * back.
 */
package cn.galtalor.summer.feature.armap;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.BaseLoadFragment;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.third.qiniu.QiniuConstants;
import cn.galtalor.summer.third.sharesdk.ShareManager;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.ArrayList;
import java.util.List;

public class ARMapWelcomeFragment extends BaseLoadFragment{

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ar_map_welcome;
    }

    /**
     * Set and cleared by ARMapWelcomeFragment_ViewBinding.
     */
    View lockerLL;
    View entryTV;
    WelcomePager backgroundBanner;
    FrameLayout usersFL;

    ImageView locker1IV;
    ImageView locker2IV;
    ImageView locker3IV;

    View bottomBarLL;

    /**
     * Set from the share callback and consumed in onResume, so a started share is counted once,
     * when the user comes back to this screen.
     */
    private boolean isShareClicked = false;

    public void  goback(){
        getActivity().finish();
    }

    /**
     * The cast throws ClassCastException if the hosting activity is not an ARMapMainActivity.
     */
    public void onEntryClicked(){
        ((ARMapMainActivity)getActivity()).gotoMainPage();
    }

    public void onLocker1Clicked(){
        share(1);
    }

    public void onLocker2Clicked(){
        share(2);
    }

    public void onLocker3Clicked(){
        share(3);
    }

    /**
     * Reads the stored count, adds one and writes it back before redrawing; for example a stored 1
     * becomes 2 and the second locker shows as unlocked.
     */
    private void plusShareCount(){
        int count = SummerKeeper.getARMapSharedCount();
        ++count;
        SummerKeeper.writeARMapSharedCount(count);
        refreshBottomBtn(count);
    }

    /**
     * With count 2, lockers 1 and 2 show the unlocked icon, the locker row stays visible and entry
     * stays gone; with 3 or more the row becomes INVISIBLE, keeping its space, and entry is shown.
     * The third locker's icon is not changed here.
     */
    private void refreshBottomBtn(int count){
        locker1IV.setImageResource(count >= 1 ? R.drawable.icon_ar_map_unlocked_share : R.drawable.icon_ar_map_add_share);
        locker2IV.setImageResource(count >= 2 ? R.drawable.icon_ar_map_unlocked_share : R.drawable.icon_ar_map_add_share);
        if(count >= 3){
            lockerLL.setVisibility(View.INVISIBLE);
            entryTV.setVisibility(View.VISIBLE);
        }else{
            lockerLL.setVisibility(View.VISIBLE);
            entryTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A share was started; count it once we come back
        if(isShareClicked){
            plusShareCount();
            // Reset so a later resume without a new share does not count again.
            isShareClicked = false;
        }
    }

    /*** Shares to WeChat to unlock the locker with the given index */
    private void share(int lockerIndex){
        // Lockers already covered by the count do nothing, and any higher locker starts a share:
        // with count 1, locker 1 returns here while locker 3 shares and raises the count only to
        // 2.
        if(SummerKeeper.getARMapSharedCount() >= lockerIndex){
            return;
        }

        // The callback is replaced on every share and only marks that a share began; the count
        // itself rises later in onResume.
        shareManager.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                isShareClicked = true;
            }
        });

        ShareInfo info = new ShareInfo(QiniuConstants.DOMAIN + "logo512.png", "快来Summer跟我一起玩AR地图交友，超真实超神奇的体验！"
                , "我已经加入了Summer-千万大学生都在玩的校园APP，邀请你跟我一起打开AR地图，体验神奇的全新交友体验！"
                , "https://campusapp.example/ARshare/index.html");
        // Sends the share to the WeChat friends platform rather than letting the user pick one.
        info.platform = Wechat.NAME;
        shareManager.share(info);
    }

    public static ARMapWelcomeFragment newInstance(){
        return new ARMapWelcomeFragment();
    }

    ShareManager shareManager;
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // share relies on this manager, so it is created before init wires up the page.
        shareManager = new ShareManager(this);

        init();
    }

    private void init(){
        backgroundBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                SLog.d("!!!!!!", "onPageSelected->" + position);
                // Auto-play stays paused until the completion Runnable in refreshUsers restarts
                // it.
                backgroundBanner.stopAutoPlay();
                // Posted so it runs on a later pass of the main thread's queue, after this
                // callback returns, when usersFL's bounds are read.
                backgroundBanner.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshUsers(position);
                    }
                });
                // Uses lastPosition before it is overwritten below; on the first selection it is
                // still -1, so nothing is hidden.
                hideAllUsers(lastPosition);

                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        WelcomePageItemView pageItemView = new WelcomePageItemView(getContext());
        pageItemView.setData("北京大学", R.drawable.image_ar_map_bg_1
                                    , new int[]{R.drawable.head_ar_map_user_1
                                                ,R.drawable.head_ar_map_user_2
                                                ,R.drawable.head_ar_map_user_3});
        WelcomePageItemView pageItemView2 = new WelcomePageItemView(getContext());
        pageItemView2.setData("清华大学", R.drawable.image_ar_map_bg_2
                , new int[]{R.drawable.head_ar_map_user_4
                    ,R.drawable.head_ar_map_user_5
                    ,R.drawable.head_ar_map_user_6});
        WelcomePageItemView pageItemView3 = new WelcomePageItemView(getContext());
        pageItemView3.setData("复旦大学", R.drawable.image_ar_map_bg_3
                , new int[]{R.drawable.head_ar_map_user_7
                    ,R.drawable.head_ar_map_user_8
                    ,R.drawable.head_ar_map_user_9});
        WelcomePageItemView pageItemView4 = new WelcomePageItemView(getContext());
        pageItemView4.setData("上海交通大学", R.drawable.image_ar_map_bg_4
                , new int[]{R.drawable.head_ar_map_user_10
                    ,R.drawable.head_ar_map_user_11
                    ,R.drawable.head_ar_map_user_12});
        // List order is page order: pager position n maps to views.get(n) in hideAllUsers and
        // refreshUsers.
        views.add(pageItemView);
        views.add(pageItemView2);
        views.add(pageItemView3);
        views.add(pageItemView4);
        backgroundBanner.setData(views);
        backgroundBanner.setEnabled(false);
        // Draws the lockers from the stored count, so shares from earlier visits stay unlocked.
        refreshBottomBtn(SummerKeeper.getARMapSharedCount());
    }

    List<View> views = new ArrayList<>();


    /**
     * -1 means no page has been selected yet.
     */
    private int lastPosition = -1;

    private void hideAllUsers(int position){
        // Guards on lastPosition, not the argument; the only caller passes lastPosition, so -1
        // never reaches views.get.
        if(lastPosition >= 0) {
            ((WelcomePageItemView) views.get(position)).hideAllUsers();
        }
    }

    /**
     * Passes usersFL's edges, measured in its parent's coordinates, as the area for the users and
     * restarts auto-play from the completion Runnable.
     */
    private void refreshUsers(int position){
        ((WelcomePageItemView) views.get(position)).showUsers(usersFL.getLeft()
                                                        , usersFL.getTop()
                                                        , usersFL.getRight()
                                                        , usersFL.getBottom()
                                                        , new Runnable() {
            @Override
            public void run() {
                backgroundBanner.startAutoPlay();
            }
        });
    }

}
