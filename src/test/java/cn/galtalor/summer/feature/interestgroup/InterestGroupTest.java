/*
 * Drives the interest-group screens under Robolectric against a server seeded through Seed, with a
 * user signed in before each test. Tests create groups with group, open screens with
 * Robolectric.buildActivity, and follow each tap to the next screen by building the activity from
 * the intent that shadowOf(...).getNextStartedActivity() captured. Seed.await holds each step
 * until the asynchronous load it depends on has shown up. The helpers chain together: openTab
 * opens the main page on a tab, openGroup opens a group's page from that tab's row, and header and
 * toggle read and tap that page's header. The shared state between steps is the server's data and
 * the signed-in user.
 */
package cn.galtalor.summer.feature.interestgroup;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.model.HobbyGroupUpdateFollowedStatesEvent;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonArray;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.onScreen;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Interest groups against the REST stand-in: the main page's tabs and groups, joining one, posting in it, applying for one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class InterestGroupTest {

    @Before
    public void signIn() {
        // Runs before every test, so each test starts with a signed-in user; the leaving test
        // calls it a second time to act as a second member of the same group.
        MainRest.signIn();
        // The nickname is what the member list is later searched for, in
        // aJoinedGroupShowsJoinedWithItsMembersWhenReopened.
        Seed.send("PUT", "user", "{\"nickname\":\"阿光\"}");
    }

    /**
     * Builds the create screen with extra mode 1 and fills the name, description and reason
     * fields. It submits through the toolbar title and returns at once, without waiting, so each
     * caller checks the toast or the server afterwards.
     */
    private CreateInterestGroupActivity openApplyForm(String name, String desc, String reason) {
        CreateInterestGroupActivity activity = Robolectric.buildActivity(CreateInterestGroupActivity.class,
                new Intent().putExtra("mode", 1)).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.desc)).setText(desc);
        ((EditText) activity.findViewById(R.id.reason)).setText(reason);
        activity.findViewById(R.id.toolbar_menu_title).performClick();
        return activity;
    }

    /** A group of the server's catalogue, in a new category of it; its id. */
    private static String group(String title, String category) {
        // The JSON is built by concatenation, so a category or title containing a quote would
        // break the request body.
        Seed.send("POST", "hobby_categories", "{\"name\":\"" + category + "\"}");
        // Reads the first listed category as the one just posted; the new group is filed under
        // that id.
        String categoryId = Seed.list("hobby_categories").get(0).getAsJsonObject().get("id").getAsString();
        // The content is the title followed by 爱好者, and the returned object's id is the value the
        // tests pass in intents.
        return Seed.send("POST", "hobbies", "{\"title\":\"" + title + "\",\"content\":\"" + title + "爱好者\",\"hobby_category_id\":"
                + categoryId + "}").getAsJsonObject().get("id").getAsString();
    }

    /** The main page on the tab with this title, once the tab's list shows the text. */
    private static MainInterestGroupActivity openTab(String tab, String text) throws Exception {
        // The tabs are filled from the server, so the wanted tab may be missing right after setup;
        // the wait below covers that.
        MainInterestGroupActivity activity = Robolectric.buildActivity(MainInterestGroupActivity.class).setup().get();
        View tabs = activity.findViewById(R.id.magic_indicator);
        Seed.await(() -> withText(tabs, tab) != null);
        withText(tabs, tab).performClick();
        // The list shown is the fragment at the pager's current item, so the second wait checks
        // only the page the tapped tab switched to.
        MainInterestGroupFragment main = (MainInterestGroupFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        Seed.await(() -> withText(main.fragments.get(main.mInterestGroupViewPager.getCurrentItem()).getView(), text) != null);
        return activity;
    }

    /** The group's page, opened from its row on the main page's tab. */
    private static InterestGroupDetailActivity openGroup(String tab, String title) throws Exception {
        MainInterestGroupActivity main = openTab(tab, title);
        // row climbs from the matched title to its list row, and clicking that row starts the
        // detail screen instead of opening it here.
        row(withText(main.findViewById(R.id.interest_group_view_pager), title)).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(InterestGroupDetailActivity.class, open).setup().get();
    }

    /**
     * Looks the id up in the window while skipping the pager, so it returns the page's own header
     * and not a same-id view inside one of the pager's pages.
     */
    private static TextView header(InterestGroupDetailActivity page, int id) {
        return (TextView) Seed.outside(page.getWindow().getDecorView(), page.findViewById(R.id.view_pager), id);
    }

    @Test
    public void theMainPageShowsItsTabsAndTheGroupsOfACategory() throws Exception {
        // A freshly created group has no members, which is why its row reads 0人已加入.
        group("飞盘", "户外");
        MainInterestGroupActivity activity = openTab("户外", "飞盘");
        View tabs = activity.findViewById(R.id.magic_indicator);
        assertNotNull(withText(tabs, "加入的"));
        assertNotNull(withText(tabs, "推荐"));
        assertEquals("0人已加入", ((TextView) row(withText(activity.findViewById(R.id.interest_group_view_pager), "飞盘"))
                .findViewById(R.id.tv_followed_count)).getText().toString());
    }

    @Test
    public void aJoinedGroupShowsJoinedWithItsMembersWhenReopened() throws Exception {
        group("摄影", "艺术");
        // Joins from the 推荐 tab; reopening it from the 加入的 tab below shows the join was kept by
        // the server.
        toggle(openGroup("推荐", "摄影"), "加入", "已加入");

        InterestGroupDetailActivity reopened = openGroup("加入的", "摄影");
        // The header is first drawn from the intent, without followers, so the counts are read
        // only after the group's detail has loaded.
        Seed.await(() -> reopened.mFragment.getGroup().followers != null);
        assertEquals("1人已加入", header(reopened, R.id.follow_count).getText().toString());
        assertEquals("已加入", header(reopened, R.id.follow).getText().toString());
        RecyclerView members = (RecyclerView) Seed.outside(reopened.getWindow().getDecorView(), reopened.findViewById(R.id.view_pager), R.id.thumb_list);
        // the member's picture and the cell that opens the member list
        assertEquals(2, members.getAdapter().getItemCount());
        // Index 1 is the second cell, the one after the single member's picture.
        members.getChildAt(1).performClick();
        Intent list = shadowOf(reopened).getNextStartedActivity();
        InterestGroupMembersActivity people = Robolectric.buildActivity(InterestGroupMembersActivity.class, list).setup().get();
        // 阿光 is the nickname set in signIn, so finding it shows the list holds this user.
        Seed.await(() -> withText(people.getWindow().getDecorView(), "阿光") != null);
    }

    /** Taps the page's join button, once the group's detail has replaced the header drawn from the intent (which has
     *  no followers), and waits for it to read the other way. */
    private static TextView toggle(InterestGroupDetailActivity page, String from, String to) throws Exception {
        // Waiting for the from text as well as the followers keeps the tap off the header drawn
        // from the intent, which the loaded detail would then overwrite.
        TextView follow = header(page, R.id.follow);
        Seed.await(() -> page.mFragment.getGroup().followers != null && from.contentEquals(follow.getText()));
        follow.performClick();
        Seed.await(() -> to.contentEquals(follow.getText()));
        return follow;
    }

    @Test
    public void leavingAGroupTakesBackOnlyOnesOwnMembership() throws Exception {
        // Opens the page directly from an id and title, skipping the main page; the same intent is
        // reused for every later page.
        Intent open = new Intent().putExtra("id", group("桌游", "娱乐")).putExtra("title", "桌游");
        toggle(Robolectric.buildActivity(InterestGroupDetailActivity.class, open).setup().get(), "加入", "已加入");
        // From here on a second user acts; the first user's join stays on the server.
        MainRest.signIn();
        InterestGroupDetailActivity page = Robolectric.buildActivity(InterestGroupDetailActivity.class, open).setup().get();
        toggle(page, "加入", "已加入");
        toggle(page, "已加入", "加入");
        // A new page reads the membership from the server rather than from the state of the page
        // that was tapped.
        InterestGroupDetailActivity reopened = Robolectric.buildActivity(InterestGroupDetailActivity.class, open).setup().get();
        // Two joins and one leave leave 1: the first user's membership survives the second user's
        // leave.
        Seed.await(() -> "1人已加入".contentEquals(header(reopened, R.id.follow_count).getText()));
        assertEquals("加入", header(reopened, R.id.follow).getText().toString());
    }

    /** Counts what the discover screen hears of joins and leaves. */
    public static class Followed {
        /**
         * Only ever incremented, so tests compare it against a value taken before each step.
         */
        int count;

        /**
         * greenrobot EventBus picks this method by its name and delivers the event on the main
         * thread.
         */
        public void onEventMainThread(HobbyGroupUpdateFollowedStatesEvent event) {
            count++;
        }
    }

    @Test
    public void theDiscoverScreenHearsOfAJoinOrALeaveOnlyOnceTheServerHasTakenIt() throws Exception {
        Intent open = new Intent().putExtra("id", group("围棋", "棋牌")).putExtra("title", "围棋");
        InterestGroupDetailActivity page = Robolectric.buildActivity(InterestGroupDetailActivity.class, open).setup().get();
        Followed followed = new Followed();
        EventBus.getDefault().register(followed);
        try {
            // Runs a join and then a leave on the same page, each step giving the expected text
            // before and after the tap.
            for (String[] step : new String[][]{{"加入", "已加入"}, {"已加入", "加入"}}) {
                TextView follow = header(page, R.id.follow);
                Seed.await(() -> page.mFragment.getGroup().followers != null && step[0].contentEquals(follow.getText()));
                // Read before the tap, so the check after the tap expects exactly one more event.
                int before = followed.count;
                synchronized (TestServer.get()) { // the server takes the tap only after this block
                    follow.performClick();
                    // Runs every queued main-thread task while the server is still held, so an
                    // event sent ahead of the server's answer would already be counted here.
                    shadowOf(Looper.getMainLooper()).idle();
                    assertEquals(before, followed.count);
                }
                // Once the block is left the server answers; the text must flip and exactly one
                // event arrive for this step.
                Seed.await(() -> step[1].contentEquals(follow.getText()) && followed.count == before + 1);
            }
        } finally {
            // The default bus is shared by the whole process, so the listener is removed even when
            // an assertion fails.
            EventBus.getDefault().unregister(followed);
        }
    }

    /** How many views with the id under view are shown within the screen. */
    private static int shown(View view, int id, Rect screen) {
        // A view counts only if it has the id, is shown and its rectangle meets the screen's. A
        // pager page lying beside the screen can be shown and still not count.
        int count = view.getId() == id && view.isShown() && Rect.intersects(onScreen(view), screen) ? 1 : 0;
        // Walks the whole tree depth-first, adding up the children's counts; a leaf view skips the
        // loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += shown(((ViewGroup) view).getChildAt(i), id, screen);
        }
        return count;
    }

    @Test
    public void twoTopicsPostedInAGroupShowOnItsPage() throws Exception {
        String id = group("登山", "运动");
        Intent open = new Intent().putExtra("id", id).putExtra("title", "登山");
        for (String topic : new String[]{"周末去爬香山", "有人一起夜爬吗"}) {
            // A fresh page for each topic, so each post starts from the group's page as a user
            // would.
            InterestGroupDetailActivity page = Robolectric.buildActivity(InterestGroupDetailActivity.class, open).setup().get();
            // The 发布 button sits outside the pager; tapping it starts the publish screen with this
            // group.
            Seed.outside(page.getWindow().getDecorView(), page.findViewById(R.id.view_pager), R.id.fab_btn).performClick();
            PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
            ((EditText) publish.findViewById(R.id.publish_content_et)).setText(topic);
            publish.findViewById(R.id.toolbar_menu_title).performClick();
            // The publish screen finishes itself once the post is accepted, so the next topic
            // starts after this one is stored.
            Seed.await(publish::isFinishing);
        }
        // Reopened so that both topics come from the server, not from what the publish screens
        // left behind.
        InterestGroupDetailActivity page = Robolectric.buildActivity(InterestGroupDetailActivity.class, open).setup().get();
        View topics = page.findViewById(R.id.view_pager);
        Seed.await(() -> withText(topics, "周末去爬香山") != null && withText(topics, "有人一起夜爬吗") != null);
        // one 发布, the page's own
        View screen = page.getWindow().getDecorView();
        // More than 1 would mean a pager page also draws its own 发布 button on screen.
        assertEquals(1, shown(screen, R.id.fab_btn, onScreen(screen)));
    }

    @Test
    public void theGroupPickerListsEveryJoinedGroupPastItsFirstPage() throws Exception {
        // 21 groups are joined, so that the first one joined can be reached only by scrolling past
        // the picker's first page.
        for (int i = 1; i <= 21; i++) {
            // These groups carry only a title, with no category.
            String id = Seed.send("POST", "hobbies", "{\"title\":\"第" + i + "组\"}").getAsJsonObject().get("id").getAsString();
            // Joins each group as the user signed in by signIn.
            Seed.send("POST", "hobbies/" + id + "/followings", "{}");
        }
        SelectInterestGroupActivity picker = Robolectric.buildActivity(SelectInterestGroupActivity.class).setup().get();
        // The first fragment is the tab of joined groups.
        View joined = picker.mFragment.fragments.get(0).getView();
        RecyclerView list = (RecyclerView) joined.findViewById(R.id.rv);
        // the last joined first, under the row that picks none; scrolled down to the first joined
        Seed.await(() -> withText(joined, "第21组") != null);
        // Scrolls 50 pixels at each check, so the list keeps loading further pages until 第1组
        // appears.
        Seed.await(() -> {
            list.scrollBy(0, 50);
            return withText(joined, "第1组") != null;
        });
    }

    @Test
    public void anApplicationForANewGroupIsSentForReview() throws Exception {
        // Counted first, so the check holds even if the server already keeps applications from
        // other tests.
        int before = Seed.list("hobby_suggests").size();
        openApplyForm("羽毛球", "一起打球", "球友太少");
        Seed.await(() -> Seed.list("hobby_suggests").size() > before);
        JsonArray kept = Seed.list("hobby_suggests");
        // The first entry of the list is read as the newest application.
        assertEquals("羽毛球", kept.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("球友太少", kept.get(0).getAsJsonObject().get("reason").getAsString());
    }

    @Test
    public void anApplicationWithoutANameIsNotSent() throws Exception {
        int before = Seed.list("hobby_suggests").size();
        CreateInterestGroupActivity activity = openApplyForm("", "一起打球", "球友太少");
        // Lets the toast posted for the empty name appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("给小组起个响亮的名字吧", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Seed.list("hobby_suggests").size());
        // The form stays open so the name can still be filled in.
        assertFalse(activity.isFinishing());
    }
}
