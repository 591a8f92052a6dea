/*
 * initActivity builds the tab bar, registers for local broadcasts and EventBus events, starts the
 * relation and friend loads, and routes the launch intent only on a fresh start. onNewIntent
 * routes again for intents that reach the running screen. Tab state lives in mCurrentTab and in
 * the fragments found by their TAB_TAGS tags, which selectTab, onTabClicked and onBackPressed
 * share. Friend pages collect in mLoadingFriends, and one copy goes to UsersManager at the end.
 * onDestroy undoes both registrations and cancels the two use cases.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.BaseActvity;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.AppConfigCenter;
import cn.galtalor.summer.common.MainTabFragment;
import cn.galtalor.summer.common.ToolbarHelper;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;
import cn.galtalor.summer.feature.main.domain.GetFriendsUseCase;
import cn.galtalor.summer.feature.main.domain.GetRelationsUseCase;
import cn.galtalor.summer.feature.main.presentation.model.ShowMatchingTipsEvent;
import cn.galtalor.summer.feature.main.presentation.model.UpdateFollowActivityUnReadDotEvent;
import cn.galtalor.summer.feature.main.presentation.model.req.FriendReq;
import cn.galtalor.summer.feature.main.presentation.model.res.RelationshipRes;
import cn.galtalor.summer.feature.vip.NavBarManager;
import cn.galtalor.summer.feature.vip.event.NavBarUpdatedEvent;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.ease.EaseUtils;
import cn.galtalor.summer.util.DateUtils;

import com.hyphenate.easeui.EaseConstant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

/**
 * The main screen: four tabs (nearby, messages, wall, mine) under one bottom bar. It routes the
 * extras of a push or a chat notification, keeps the friend and relation caches fresh, and sends
 * the user back to login on logout.
 */
public class MainActivity extends BaseActvity {

    /**
     * Set when the screen was opened from a push; the nearby list then shows its cache first and
     * clears the flag.
     */
    public static boolean startByPush;

    /**
     * Tab indexes are also positions in TAB_TAGS, mTabViews and NAV_BAR_POSITIONS, so all of them
     * must keep this order.
     */
    public static final int TAB_NEARBY = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_WALL = 2;
    public static final int TAB_MINE = 3;

    /**
     * Icon position in NavBarManager for each tab: nearby, message, fresh and me (find is not a
     * tab here).
     */
    private static final int[] NAV_BAR_POSITIONS = {0, 1, 2, 4};

    /**
     * selectTab, onTabClicked and onBackPressed find existing fragments by these tags. A hidden
     * tab's fragment is therefore found again, as are fragments the FragmentManager restores after
     * recreation.
     */
    private static final String[] TAB_TAGS = {"main_nearby", "main_message", "main_wall", "main_mine"};

    @Inject
    GetFriendsUseCase getFriendsUseCase;
    @Inject
    GetRelationsUseCase getRelationsUseCase;

    private TextView[] mTabViews;
    private View mWallRedPoint;
    private View mMineRedPoint;
    private TextView mMatchingTipsTV;

    /**
     * Stays -1 until the first selectTab. onBackPressed checks for it so it never indexes TAB_TAGS
     * with -1.
     */
    private int mCurrentTab = -1;
    /**
     * Time of the last back press that showed the exit prompt. It is 0 at start, so the first
     * press always shows the prompt.
     */
    private long exitTime;

    /**
     * Buffer for a friend reload in progress. Each refresh clears it, and only a copy reaches
     * UsersManager after the last page.
     */
    private final List<SimpleUser> mLoadingFriends = new ArrayList<>();

    /**
     * Registered through LocalBroadcastManager, so only broadcasts sent inside this app reach it.
     * Logout leaves for the login screen, and a friend refresh restarts the friend load from
     * offset 0.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.summer.action_logout".equals(intent.getAction())) {
                gotoLogin();
            } else if ("cn.summer.action_refresh_friend".equals(intent.getAction())) {
                refreshFriends();
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * Left empty, so this screen sets up nothing through the toolbar helper.
     */
    @Override
    protected void initToolbar(ToolbarHelper toolbarHelper) {
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // The order must match the TAB_ constants, because each listener passes its array index to
        // onTabClicked as the tab.
        mTabViews = new TextView[]{
                (TextView) findViewById(R.id.main_tab_nearby_tv),
                (TextView) findViewById(R.id.main_tab_message_tv),
                (TextView) findViewById(R.id.main_tab_wall_tv),
                (TextView) findViewById(R.id.main_tab_mine_tv)
        };
        mWallRedPoint = findViewById(R.id.main_tab_wall_red_point);
        mMineRedPoint = findViewById(R.id.main_tab_mine_red_point);
        mMatchingTipsTV = (TextView) findViewById(R.id.main_matching_tips_tv);
        for (int i = 0; i < mTabViews.length; i++) {
            // Copied into a final local so each listener keeps its own index rather than the loop
            // variable.
            final int tab = i;
            mTabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(tab);
                }
            });
        }
        refreshNavBarIcons();
        // Nearby is selected on every creation. After a restore, selectTab finds the kept
        // fragments by tag and shows nearby instead of adding a new one.
        selectTab(TAB_NEARBY);

        IntentFilter filter = new IntentFilter("cn.summer.action_logout");
        filter.addAction("cn.summer.action_refresh_friend");
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
        // Needs the unregister in onDestroy. The onEventMainThread methods below are the
        // subscribers this registers.
        EventBus.getDefault().register(this);

        refreshRelations();
        refreshFriends();
        // the server's settings (shakes a day, coin switches, ...) as of this start
        AppConfigCenter.getInstance().syncConfiguration();
        // Only a fresh start routes the launch intent, so when the system recreates the screen the
        // push target does not open a second time.
        if (savedInstanceState == null) {
            route(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent instead of the one that first
        // started the screen.
        setIntent(intent);
        route(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so a change in today's visitors or in the stored read time
        // shows when the user returns.
        checkMineRedPoint();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        EventBus.getDefault().unregister(this);
        getFriendsUseCase.cancel();
        getRelationsUseCase.cancel();
        super.onDestroy();
    }

    /**
     * A push opens its target (target_type and id, with an optional title) over this screen; a
     * chat notification opens the chat: the sender for a single chat, the group or room otherwise.
     */
    private void route(Intent intent) {
        // Any intent without from_push set to true is ignored, including a plain launcher start.
        if (intent == null || !intent.getBooleanExtra("from_push", false)) {
            return;
        }
        // Set before either branch, so even a push with no usable target marks the start as coming
        // from a push.
        startByPush = true;
        String targetType = intent.getStringExtra("target_type");
        // A target_type takes precedence over the chat extras: the method returns after this
        // branch even when getTargetIntent gives null.
        if (!TextUtils.isEmpty(targetType)) {
            Intent target = EaseUtils.getTargetIntent("romote_push", true, targetType,
                    intent.getStringExtra("id"), intent.getStringExtra("title"));
            if (target != null) {
                startActivity(target);
            }
            return;
        }
        int chatType = intent.getIntExtra("im_chat_type", 0);
        // A chat type of 0, which is also the value when the extra is missing, opens nothing.
        if (chatType > 0) {
            // For a single chat the conversation is with the sender, im_from_id. Every other chat
            // type uses im_to_id, where the message was sent.
            String userId = chatType == EaseConstant.CHATTYPE_SINGLE ? intent.getStringExtra("im_from_id") : intent.getStringExtra("im_to_id");
            Intent chat = new Intent(this, ChatActivity.class);
            chat.putExtra("userId", userId);
            chat.putExtra("chatType", chatType);
            startActivity(chat);
        }
    }

    /**
     * A tap on the tab already shown scrolls its fragment to the top if it is a MainTabFragment,
     * and does not reselect it.
     */
    private void onTabClicked(int tab) {
        if (tab == mCurrentTab) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAB_TAGS[tab]);
            if (fragment instanceof MainTabFragment) {
                ((MainTabFragment) fragment).goTop();
            }
            return;
        }
        selectTab(tab);
    }

    /**
     * Each tab's fragment is made on its first selection and then only shown or hidden, so it keeps
     * its state.
     */
    public void selectTab(int tab) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // One pass adds or shows the chosen fragment, hides every other existing one and updates
        // each tab's selected state. Tabs never opened have no fragment and are skipped.
        for (int i = 0; i < TAB_TAGS.length; i++) {
            Fragment fragment = fm.findFragmentByTag(TAB_TAGS[i]);
            if (i == tab) {
                if (fragment == null) {
                    transaction.add(R.id.main_fragment_container, createTab(i), TAB_TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            mTabViews[i].setSelected(i == tab);
        }
        // commitAllowingStateLoss lets a selection made after onSaveInstanceState go through
        // instead of throwing. Such a change can be lost if the screen is then recreated.
        transaction.commitAllowingStateLoss();
        mCurrentTab = tab;
    }

    private Fragment createTab(int tab) {
        // Any index other than message, wall or mine falls to the default and gets the nearby
        // fragment.
        switch (tab) {
            case TAB_MESSAGE:
                return MainMessageFragment.newInstance();
            case TAB_WALL:
                return MainWallFragment.newInstance();
            case TAB_MINE:
                return MainMineFragment.newInstance();
            default:
                return MainNearbyFragment.newInstance();
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    private void refreshNavBarIcons() {
        // Maps each tab to its NavBarManager slot through NAV_BAR_POSITIONS, so the mine tab (3)
        // takes slot 4. The drawable goes above the tab text.
        for (int i = 0; i < mTabViews.length; i++) {
            mTabViews[i].setCompoundDrawablesWithIntrinsicBounds(null,
                    NavBarManager.getInstance().getNavBarItemDrawable(this, NAV_BAR_POSITIONS[i]), null, null);
        }
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, which these view changes
     * require.
     */
    public void onEventMainThread(NavBarUpdatedEvent event) {
        refreshNavBarIcons();
    }

    public void onEventMainThread(UpdateFollowActivityUnReadDotEvent event) {
        mWallRedPoint.setVisibility(event.show ? View.VISIBLE : View.GONE);
    }

    /**
     * A system notice that came as a chat command (a match, a voice room, a page ...): its title is
     * shown above the tab bar for the configured time, and a tap opens its target.
     */
    public void onEventMainThread(ShowMatchingTipsEvent event) {
        final String title = event.msg.getStringAttribute("title", null);
        // An event without a title is ignored, and a bar that is already showing keeps its text
        // and timer.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        final String targetType = event.msg.getStringAttribute("target_type", null);
        final String targetId = event.msg.getStringAttribute("target_id", null);
        mMatchingTipsTV.setText(title);
        mMatchingTipsTV.setVisibility(View.VISIBLE);
        // The listener is replaced on each event, so a tap opens the newest notice's target.
        mMatchingTipsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMatchingTipsTV.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(targetType)) {
                    Intent target = EaseUtils.getTargetIntent("matching_tips", true, targetType, targetId, title);
                    if (target != null) {
                        startActivity(target);
                    }
                }
            }
        });
        // Removing the pending hide restarts the timer. Example: with a duration of 5, a second
        // notice 3 s after the first hides 5 s after the second, not 2.
        mMatchingTipsTV.removeCallbacks(mHideMatchingTips);
        // The configured duration is in seconds and is turned into milliseconds here.
        mMatchingTipsTV.postDelayed(mHideMatchingTips, AppConfigCenter.getInstance().getMatchingTipsDuration() * 1000L);
    }

    /**
     * Kept in one field so removeCallbacks can find the same Runnable that was posted.
     */
    private final Runnable mHideMatchingTips = new Runnable() {
        @Override
        public void run() {
            mMatchingTipsTV.setVisibility(View.GONE);
        }
    };

    /**
     * Same rule as the visitors dot on the mine tab: shown while there are visitors today and the
     * visitors list has not been opened today.
     */
    private void checkMineRedPoint() {
        User user = SummerApplication.getInstance().getCurrentUser();
        long lastRead = SummerKeeper.getLastReadTodayVistorsRedPointTime();
        // Example: with 3 visitors today and a stored read time from yesterday, the dot shows. A
        // stored time of 0 falls on a long-past date, so the dot shows then too.
        boolean show = user != null && user.getToday_visitors_count() > 0
                && !DateUtils.isSameDate(new Date(lastRead), new Date(System.currentTimeMillis()));
        mMineRedPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only hides the dot for now; the next onResume decides again from the stored read time.
     */
    public void hideMineRedPoint() {
        mMineRedPoint.setVisibility(View.GONE);
    }

    /**
     * Followings, followers, lovers and blocks, for the relation checks made all over the app.
     */
    private void refreshRelations() {
        getRelationsUseCase.execute(new DefaultReq(), new UseCase.UseCaseCallback<RelationshipRes>() {
            @Override
            public void onSuccess(RelationshipRes res) {
                // A null result or an error leaves the lists already in UsersManager unchanged.
                if (res == null) {
                    return;
                }
                UsersManager.getInstance().setFollowings(res.followings);
                UsersManager.getInstance().setFollowers(res.followers);
                UsersManager.getInstance().setLovers(res.lovers);
                UsersManager.getInstance().setBlocks(res.blocks);
            }

            @Override
            public void onError(CodeMessageResp resp) {
            }
        });
    }

    /**
     * Reloads the whole friend list page by page; the cache is replaced once the last page is in.
     */
    private void refreshFriends() {
        mLoadingFriends.clear();
        loadFriends(0);
    }

    private void loadFriends(final int offset) {
        // Each page asks for Const.default_limit friends from offset, and the leading 0 given to
        // FriendReq is the same on every page.
        getFriendsUseCase.execute(new FriendReq(0, new PageReq(Const.default_limit, offset)), new UseCase.UseCaseCallback<List<User>>() {
            @Override
            public void onSuccess(List<User> users) {
                if (users != null) {
                    for (User user : users) {
                        mLoadingFriends.add(new SimpleUser(user));
                    }
                }
                // A full page means more may follow. Example with a limit of 20: pages of 20, 20
                // and 7 use offsets 0, 20 and 40 and give a cache of 47. A total that is an exact
                // multiple ends with one extra request that returns fewer.
                if (users != null && users.size() >= Const.default_limit) {
                    loadFriends(offset + users.size());
                } else {
                    // Hands over a copy, so the next refresh clearing mLoadingFriends does not
                    // empty the cache.
                    UsersManager.getInstance().setFriends(new ArrayList<>(mLoadingFriends));
                }
            }

            @Override
            public void onError(CodeMessageResp resp) {
            }
        });
    }

    private void gotoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so pressing back from login
        // cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // A tab fragment whose canGoBack returns false keeps the press, and no exit prompt
        // appears.
        Fragment fragment = mCurrentTab < 0 ? null : getSupportFragmentManager().findFragmentByTag(TAB_TAGS[mCurrentTab]);
        if (fragment instanceof MainTabFragment && !((MainTabFragment) fragment).canGoBack()) {
            return;
        }
        // Two presses within 2000 ms leave; the first one only shows the prompt.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Snackbar.make(getWindow().getDecorView(), "再按一次退出Summer！", Snackbar.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }
}
