/*
 * Drives the group-chat screens under Robolectric: taps are performed on real views, each started
 * activity is taken back from its starter's shadow and rebuilt from its intent by next, and the
 * main looper is idled so posted work runs. Server rows come from Seed requests or from the create
 * use cases run through MainRest, while chat messages go through the EMClient SDK that the sign-in
 * helpers log in. The helpers find views by their text, by an id that has a click listener, or by
 * their place on screen. Several tests switch accounts partway through, so each check reflects the
 * account that signed in last.
 */
package cn.galtalor.summer.feature.groupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.groupchat.domain.CreateChatGroupUseCase;
import cn.galtalor.summer.feature.groupchat.domain.CreateChatRoomUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GroupChatRepo;
import cn.galtalor.summer.feature.groupchat.model.CreateGroupChatReq;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.ease.ChatTest;
import cn.galtalor.summer.third.ease.EaseUserManger;
import cn.galtalor.summer.third.takephoto.model.TImage;
import cn.galtalor.summer.third.takephoto.model.TResult;

import com.google.gson.JsonArray;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Group chats through their screens: the group list's create button, the create form, the list, the
 * detail page, applying to join as another user, and the member list; a category's page lists its own groups; the
 * owner answers applications on their cards in the admin chat, and members talk in the group's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {

    /**
     * Runs every task already queued on the main looper, so work that a click or a started screen
     * posted is done before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order: returns the first TextView (EditText and Button included, being
     * subclasses) whose whole text equals the given one, or null; a leaf fails the loop's
     * ViewGroup test and ends the loop at once.
     */
    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findByText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Signs a fresh user in as the app does after login: its chat account logged in and the local store open. */
    private static User signIn() {
        // The REST sign-in comes first; the SDK is then initialised and the chat client logged out
        // and back in, so chat traffic belongs to the new account and not to the one logged in
        // before.
        User user = MainRest.signIn();
        SummerApplication.getInstance().initSomeSdk();
        EaseUserManger.getInstance().logout();
        EaseUserManger.getInstance().login();
        return user;
    }

    /** The view with the id that reacts to a tap (a layout may repeat the id in views that don't). */
    private static View listening(View view, int id) {
        // A view counts only with both the id and a click listener; the search is depth-first, the
        // first match wins, and null means none.
        if (view.getId() == id && view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = listening(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A device that lets the app locate it and knows where it last was (it has no geocoder). */
    private static void locatable() {
        // Both location permissions are granted so permission checks in the app pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // A GPS fix at 39.9, 116.4 stamped with the current time; the provider is enabled and
        // reports this fix as its last known location.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The screen that the given activity started last, started as the host would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next recorded start off the activity's queue and asserts that it exists and
        // targets the expected class before building the screen through setup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return started;
    }

    /**
     * Samples the top-left pixel of the chip's background bitmap and asks for a contrast ratio
     * above 3 against the text color; for example, black text on white scores 21 and passes, while
     * two equal colors score 1 and fail.
     */
    private static boolean reads(TextView chip) {
        int back = ((BitmapDrawable) chip.getBackground()).getBitmap().getPixel(0, 0);
        return ColorUtils.calculateContrast(chip.getCurrentTextColor(), back) > 3;
    }

    /** Goes through the create screen that the list started: entry page, form (category, picture, name, text, place), submit. */
    private static void fillAndSubmit(Activity list, String name) throws Exception {
        // The list's create button started this screen; the entry page's create_tv then puts the
        // detail form into the container.
        CreateGroupChatMainActivity create = next(list, CreateGroupChatMainActivity.class);
        create.findViewById(R.id.create_tv).performClick();
        idle();
        final CreateGroupChatDetailFragment form = (CreateGroupChatDetailFragment) create.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // The category row is checked only when visible; then it must hold exactly one chip, and
        // the chip must stay readable after it is selected.
        if (form.categoryFL.getVisibility() == View.VISIBLE) {
            Seed.await(() -> form.categoryView.getChildCount() == 1);
            // the category's name reads on its chip, before and after it is chosen
            TextView chip = (TextView) form.categoryView.getChildAt(0);
            assertTrue(reads(chip));
            chip.performClick();
            assertTrue(reads(chip));
        }
        // the form is drawn once: one 提交, no 性别限制 under it
        assertEquals(1, Screens.shown(form.getView(), "提交"));
        assertEquals(0, Screens.shown(form.getView(), "性别限制"));
        // A 40x30 JPEG of one solid green, written into the cache directory, is the picture handed
        // to the form.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group.jpg");
        Bitmap green = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.rgb(40, 160, 90));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<TImage> images = new ArrayList<>();
        images.add(TImage.of(picture.getAbsolutePath(), TImage.FROM_OTHER));
        form.takeSuccess(TResult.of(images)); // the picked and cropped picture, as the picker hands it back
        // The form's private avatarUrl turns non-null once the picture has been handled; the name
        // and text are filled in only after that.
        Seed.await(() -> ReflectionHelpers.getField(form, "avatarUrl") != null);
        form.titleET.setText(name);
        form.descET.setText("周末一起玩");
        // the host has no geocoder: the city that the location callback would show
        form.locationTV.setText("北京");
        create.findViewById(R.id.submit_tv).performClick();
        // The create screen finishing marks a successful submit.
        Seed.await(create::isFinishing);
    }

    /**
     * A 360x640dp xxhdpi screen gives the views real sizes for the square-picture and side-by-side
     * checks below.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aGroupCreatedIsListedOpenedEditedAppliedToAndListsItsOwner() throws Exception {
        User owner = signIn();
        locatable();
        // Exactly one category on the server, so the form shows one chip and the list's header one
        // category.
        Seed.send("POST", "group_categories", "{\"name\":\"运动\",\"icon\":\"http://127.0.0.1/sport.png\"}");
        GroupChatMainActivity main = Robolectric.buildActivity(GroupChatMainActivity.class).setup().get();
        idle();
        final GroupChatGroupFragment list = (GroupChatGroupFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);

        list.createTV.performClick();
        fillAndSubmit(main, "羽毛球");

        // the new group is in the list, joined by its creator, also when the list is loaded again
        final GroupChat created = list.items.get(0);
        list.onRefresh();
        // The reload is told apart by identity: the first item must be a new object, not the one
        // held before onRefresh.
        Seed.await(() -> !list.items.isEmpty() && list.items.get(0) != created);
        GroupChat group = list.items.get(0);
        assertEquals("羽毛球", group.name);
        assertTrue(group.joined);
        assertEquals(owner.getId(), group.user.getId());
        list.rv.measure(0, 0);
        list.rv.layout(0, 0, 1000, 2000);

        // its category, in the list's header, opens the pages of the categories, which list it
        RecyclerView header = list.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_rv);
        header.getChildAt(0).performClick();
        GroupChatCategoriesMainActivity categories = next(main, GroupChatCategoriesMainActivity.class);
        final GroupChatCategoryViewFragment page = (GroupChatCategoryViewFragment) ((GroupChatCategoriesMainFragment) categories
                .getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout)).fragments.get(0);
        // The category page loads on its own, and its items start out null, hence the null check
        // before the content check.
        Seed.await(() -> page.items != null && !page.items.isEmpty() && "羽毛球".equals(page.items.get(0).name));

        list.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        GroupChatDetailActivity detail = next(main, GroupChatDetailActivity.class);
        // Kept so that the same group can be opened again later for a different account.
        Intent detailIntent = detail.getIntent();
        // "编辑" appears on edit_tv only once the detail has loaded for its owner; the join button
        // then reads "发送消息", as the creator is already a member.
        Seed.await(() -> "编辑".equals(((TextView) detail.findViewById(R.id.edit_tv)).getText().toString()));
        assertEquals("发送消息", ((TextView) detail.findViewById(R.id.join_tv)).getText().toString());

        // its page opens on its picture, a square as wide as the screen; its member count has its word beside it, and
        // its creation time (today's) follows its label
        View screen = detail.getWindow().getDecorView();
        ImageView picture = detail.findViewById(R.id.avatar_iv);
        Seed.await(() -> picture.getDrawable() instanceof BitmapDrawable); // loaded from the file store
        // The picture's on-screen rectangle must be as wide as the window, as high as it is wide,
        // and end above the join bar.
        Rect square = Screens.onScreen(picture);
        assertEquals(screen.getWidth(), square.width());
        assertEquals(square.width(), square.height());
        assertTrue(square.bottom <= Screens.onScreen(detail.findViewById(R.id.join_fl)).top);
        Rect count = Screens.onScreen(detail.findViewById(R.id.member_num_tv));
        Rect word = Screens.onScreen(Screens.withText(screen, "群成员"));
        // word.right <= count.left puts the label left of the count; the two top/bottom checks
        // mean their vertical ranges overlap, so they share a line.
        assertTrue(word.right <= count.left && word.top < count.bottom && count.top < word.bottom);
        String time = ((TextView) detail.findViewById(R.id.create_time_tv)).getText().toString();
        // HH:mm is expected because the group was created today; the time text is passed as the
        // failure message.
        assertTrue(time, time.matches("创建时间：\\d\\d:\\d\\d"));

        // its owner edits it: the form comes filled in, and the detail shows the new name
        detail.findViewById(R.id.edit_tv).performClick();
        CreateGroupChatMainActivity edit = next(detail, CreateGroupChatMainActivity.class);
        EditText name = edit.findViewById(R.id.title_et);
        assertEquals("羽毛球", name.getText().toString());
        name.setText("羽毛球俱乐部");
        edit.findViewById(R.id.submit_tv).performClick();
        Seed.await(edit::isFinishing);
        // The detail opened before the edit is read, so saving the edit must have updated the
        // screen already open.
        assertEquals("羽毛球俱乐部", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());

        // and opens its chat: a message sent there lands in the group's conversation
        detail.findViewById(R.id.join_fl).performClick();
        ChatActivity chat = next(detail, ChatActivity.class);
        EaseChatFragment talk = (EaseChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
        talk.getEaseChatInputMenu().getEditText().setText("大家好");
        findByText(talk.getView(), "发送").performClick();
        idle();
        // The message is read back from the SDK's conversation under the group's im_id, not from
        // the screen, and must be a group message.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(group.im_id).getLastMessage();
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        assertEquals("大家好", ((EMTextMessageBody) sent.getBody()).getMessage());

        // another user is no member: joining asks the owner, with a reason
        signIn();
        final GroupChatDetailActivity other = Robolectric.buildActivity(GroupChatDetailActivity.class, detailIntent).setup().get();
        Seed.await(() -> "加入群组".equals(((TextView) other.findViewById(R.id.join_tv)).getText().toString()));
        other.findViewById(R.id.join_fl).performClick();
        GroupApplyActivity apply = next(other, GroupApplyActivity.class);
        ((TextView) apply.findViewById(R.id.desc_et)).setText("我也打球");
        apply.findViewById(R.id.submit_tv).performClick();
        Seed.await(apply::isFinishing);
        // The server must hold exactly one application for the group, with the reason typed into
        // the form.
        JsonArray applications = Seed.list("groups/" + group.id + "/apply");
        assertEquals(1, applications.size());
        assertEquals("我也打球", applications.get(0).getAsJsonObject().get("apply_reason").getAsString());

        // the member list shows the owner alone, tagged as such
        other.findViewById(R.id.more_iv).performClick();
        final GroupChatMembersActivity members = next(other, GroupChatMembersActivity.class);
        Seed.await(() -> findByText(members.getWindow().getDecorView(), "群主") != null);
        RecyclerView rv = members.findViewById(R.id.rv);
        assertEquals(1 + 1, rv.getAdapter().getItemCount()); // the owner and the loading row
        // Nothing to pay appears on the member list.
        assertEquals(0, Screens.shown(members.getWindow().getDecorView(), "支付"));
    }

    @Test
    public void aCategoryPageListsItsOwnGroupsAlone() throws Exception {
        signIn();
        locatable();
        // two categories (the server's own), and a group made in each
        String[][] groups = {{"桌游", "狼人杀"}, {"读书", "读书会"}};
        for (String[] group : groups) {
            // The request goes straight through the create use case; the category id is set on it
            // after construction.
            CreateGroupChatReq req = new CreateGroupChatReq(39.9, 116.4, group[1], null, "周末一起玩", 0, null);
            req.group_category_id = Seed.send("POST", "group_categories", "{\"name\":\"" + group[0]
                    + "\",\"icon\":\"http://127.0.0.1/sport.png\"}").getAsJsonObject().get("id").getAsString();
            MainRest.run(new CreateChatGroupUseCase(new GroupChatRepo()), req).ok();
        }
        GroupChatMainActivity main = Robolectric.buildActivity(GroupChatMainActivity.class).setup().get();
        final GroupChatGroupFragment list = (GroupChatGroupFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // Both the groups and the categories must have loaded before the header row is read.
        Seed.await(() -> !list.items.isEmpty() && !list.categories.isEmpty()); // the categories head the list
        list.rv.measure(0, 0);
        list.rv.layout(0, 0, 1000, 2000);
        // Position 0 is the header; its first category chip opens the categories' pages.
        RecyclerView header = list.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_rv);
        header.getChildAt(0).performClick();
        GroupChatCategoriesMainActivity categories = next(main, GroupChatCategoriesMainActivity.class);
        GroupChatCategoriesMainFragment pages = (GroupChatCategoriesMainFragment) categories.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // each category's tab shows a page of its own group alone
        for (int i = 0; i < groups.length; i++) {
            ((View) findByText(categories.findViewById(R.id.tab_layout), groups[i][0]).getParent()).performClick();
            idle();
            // Only the page of the pager's current item is searched.
            View page = pages.fragments.get(pages.mViewPager.getCurrentItem()).getView();
            String mine = groups[i][1];
            // For i of 0 or 1, 1 - i is the other pair, so each page must show its own group and
            // not the other category's group.
            String other = groups[1 - i][1];
            Seed.await(() -> findByText(page, mine) != null && findByText(page, other) == null);
        }
    }

    @Test
    public void theGroupsAUserMadeShowOnTheirProfileAndInTheListOfTheirGroups() throws Exception {
        User owner = signIn();
        // registered, as registration leaves every user, with a name and a school
        Seed.send("PUT", "user", "{\"nickname\":\"阿秋\"}");
        // The owner gets a school, as registration leaves every user.
        Screens.studentOf("9", "夏天大学");
        for (String name : new String[]{"羽毛球", "夜跑"}) {
            MainRest.run(new CreateChatGroupUseCase(new GroupChatRepo()),
                    new CreateGroupChatReq(39.9, 116.4, name, null, "周末一起玩", 0, null)).ok();
        }

        // A second account opens the owner's profile, so it is seen as someone else's profile.
        signIn();
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OtherActivity.class).putExtra(OtherActivity.extra_id, owner.getId())).setup().get();
        View shown = profile.getWindow().getDecorView();
        Seed.await(() -> findByText(shown, "羽毛球") != null && findByText(shown, "夜跑") != null);

        listening(shown, R.id.joined_group_chats_content).performClick();
        UserJoinedGroupChatsActivity joined = next(profile, UserJoinedGroupChatsActivity.class);
        // The title is built from the owner's nickname set above.
        assertNotNull(findByText(joined.getWindow().getDecorView(), "阿秋加入的群组"));
        GroupChatGroupFragment list = (GroupChatGroupFragment) joined.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // Two groups were made, so the list waits for exactly two items before checking their
        // names.
        Seed.await(() -> list.items.size() == 2);
        list.rv.measure(0, 0);
        list.rv.layout(0, 0, 1000, 2000);
        assertNotNull(findByText(list.rv, "夜跑"));
        assertNotNull(findByText(list.rv, "羽毛球"));
    }

    @Test
    public void aLightningRoomCreatedIsJoinedByAnotherUser() throws Exception {
        signIn();
        locatable();
        GroupChatLightningActivity main = Robolectric.buildActivity(GroupChatLightningActivity.class).setup().get();
        idle();
        final GroupChatLightningFragment list = (GroupChatLightningFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        list.createTV.performClick();
        fillAndSubmit(main, "夜跑");
        list.onRefresh();
        // After the reload the new room must be the list's only item.
        Seed.await(() -> list.mAdapter.items != null && list.mAdapter.items.size() == 1);

        list.rv.measure(0, 0);
        list.rv.layout(0, 0, 1000, 2000);
        // With one item in the list, the room's row sits at adapter position 1.
        list.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The intent is taken unbuilt and the screen is built after another sign-in, so the room
        // is opened by a non-member.
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        signIn();
        final GroupChatDetailActivity detail = Robolectric.buildActivity(GroupChatDetailActivity.class, detailIntent).setup().get();
        final TextView join = detail.findViewById(R.id.join_tv);
        // Joining flips the button from "加入聊天室" to "开始聊天", and the member count becomes 2: the
        // creator and the joiner.
        Seed.await(() -> "加入聊天室".equals(join.getText().toString()));
        detail.findViewById(R.id.join_fl).performClick();
        Seed.await(() -> "开始聊天".equals(join.getText().toString()));
        assertEquals("2", ((TextView) detail.findViewById(R.id.member_num_tv)).getText().toString());
    }

    @Test
    public void theLightningRoomsCountdownStopsWhenTheirScreenIsClosed() throws Exception {
        signIn();
        locatable();
        MainRest.run(new CreateChatRoomUseCase(new GroupChatRepo()),
                new CreateGroupChatReq(39.9, 116.4, "夜跑", null, "周末一起玩", 0, null)).ok();
        ActivityController<GroupChatLightningActivity> screen = Robolectric.buildActivity(GroupChatLightningActivity.class).setup();
        GroupChatLightningFragment list = (GroupChatLightningFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        Seed.await(() -> list.mAdapter.items != null && !list.mAdapter.items.isEmpty());
        // Time on the main looper is advanced by hand: two seconds of countdown ticks while the
        // screen is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the countdown ticks
        // The screen is closed in lifecycle order, and one more second drains a tick already
        // posted before the close.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tick already on its way
        // A one-element array, so the anonymous observer can count calls into a variable that
        // stays effectively final.
        int[] redraws = {0};
        list.mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        // The observer is registered only after the drain; three more seconds must bring no
        // onChanged, so nothing still updates the adapter on a timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, redraws[0]);
    }

    @Test
    public void aGroupsOwnerMovesItToAnotherCategory() throws Exception {
        signIn();
        locatable();
        String[] categories = new String[2];
        // Two categories: index 0 is "运动" and index 1 "读书"; the group starts in the first.
        for (int i = 0; i < 2; i++) {
            categories[i] = Seed.send("POST", "group_categories", "{\"name\":\"" + (i == 0 ? "运动" : "读书")
                    + "\",\"icon\":\"http://127.0.0.1/sport.png\"}").getAsJsonObject().get("id").getAsString();
        }
        CreateGroupChatReq req = new CreateGroupChatReq(39.9, 116.4, "读书会", null, "周末一起玩", 0, null);
        req.group_category_id = categories[0];
        GroupChat group = MainRest.run(new CreateChatGroupUseCase(new GroupChatRepo()), req).ok();
        GroupChatDetailActivity detail = openGroup("读书会");
        Seed.await(() -> "编辑".equals(((TextView) detail.findViewById(R.id.edit_tv)).getText().toString()));
        detail.findViewById(R.id.edit_tv).performClick();
        CreateGroupChatMainActivity edit = next(detail, CreateGroupChatMainActivity.class);
        CreateGroupChatDetailFragment form = (CreateGroupChatDetailFragment) edit.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // Both chips must be shown before "读书" is chosen.
        Seed.await(() -> form.categoryView.getChildCount() == 2);
        findByText(form.categoryView, "读书").performClick();
        edit.findViewById(R.id.submit_tv).performClick();
        Seed.await(edit::isFinishing);
        // A fresh detail, opened after the edit, shows the category as saved on the server.
        TextView shown = openGroup("读书会").findViewById(R.id.group_category_tv);
        String category = shown.getText().toString();
        // the other tests count the categories and groups that they make themselves
        Seed.send("DELETE", "groups/" + group.id, null);
        for (String made : categories) {
            Seed.send("DELETE", "group_categories/" + made, null);
        }
        assertEquals("读书", category);
        assertTrue(shown.isShown());
    }

    /** The group of that name, opened from the group list as the signed-in user sees it, its join button on the screen. */
    private static GroupChatDetailActivity openGroup(String name) throws Exception {
        // Opens a fresh group list as the signed-in account sees it.
        GroupChatMainActivity main = Robolectric.buildActivity(GroupChatMainActivity.class).setup().get();
        final GroupChatGroupFragment list = (GroupChatGroupFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        Seed.await(() -> {
            // Measure and layout run inside the wait, so every pass lays out whatever rows have
            // arrived since the last one.
            list.rv.measure(0, 0);
            list.rv.layout(0, 0, 1000, 2000);
            return Screens.withText(list.rv, name) != null;
        });
        Screens.row(Screens.withText(list.rv, name)).performClick();
        GroupChatDetailActivity detail = next(main, GroupChatDetailActivity.class);
        Seed.await(() -> ((TextView) detail.findViewById(R.id.name_tv)).getText().length() > 0);
        Rect join = Screens.onScreen(detail.findViewById(R.id.join_tv));
        // The join button must have height and end within the window's height, so it is on screen
        // without scrolling.
        assertTrue(join.height() > 0 && join.bottom <= detail.getWindow().getDecorView().getHeight());
        return detail;
    }

    /** The chat that the messages tab lists with the text (its name or its last message), opened from there. */
    private static ChatActivity fromMessages(String text) throws Exception {
        // A fresh home screen, switched to its messages tab by tapping the tab view.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.main_tab_message_tv).performClick();
        View messages = home.findViewById(R.id.main_fragment_container);
        Seed.await(() -> Screens.withText(messages, text) != null);
        Screens.row(Screens.withText(messages, text)).performClick();
        return next(home, ChatActivity.class);
    }

    /** Sends a text in the open chat as its user types it. */
    private static void say(ChatActivity chat, String text) {
        EaseChatFragment talk = (EaseChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
        talk.getEaseChatInputMenu().getEditText().setText(text);
        findByText(talk.getView(), "发送").performClick();
        idle();
    }

    /** The row of the open chat that shows the text. */
    private static View chatRow(View screen, String text) {
        // Climbs from the view showing the text up to the ancestor whose parent is a ListView,
        // which is that message's row in the chat list.
        View row = Screens.withText(screen, text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theOwnerLetsOneApplicantInAndNotAnotherAndTheMembersTalkInTheGroup() throws Exception {
        // the owner has made a group of a category, and greets it from its chat
        User owner = ChatTest.logIn("阿秋");
        locatable();
        String group = "篮球队";
        CreateGroupChatReq req = new CreateGroupChatReq(39.9, 116.4, group, null, "周末一起玩", 0, null);
        req.group_category_id = Seed.send("POST", "group_categories", "{\"name\":\"运动\",\"icon\":\"http://127.0.0.1/sport.png\"}")
                .getAsJsonObject().get("id").getAsString();
        MainRest.run(new CreateChatGroupUseCase(new GroupChatRepo()), req).ok();
        GroupChatDetailActivity mine = openGroup(group);
        mine.findViewById(R.id.join_fl).performClick();
        // The owner's greeting starts the group's conversation, which the messages tab later lists
        // under that last message.
        say(next(mine, ChatActivity.class), "欢迎加入");

        // two students apply, each with a reason
        String[][] applicants = {{"小夏", "我也打球"}, {"阿冬", "带我一个"}};
        // The applicants' accounts are kept so that the test can switch back to each of them.
        User[] users = new User[applicants.length];
        for (int i = 0; i < applicants.length; i++) {
            users[i] = ChatTest.logIn(applicants[i][0]);
            GroupChatDetailActivity detail = openGroup(group);
            // Before applying, each applicant sees the button of a non-member.
            assertEquals("加入群组", ((TextView) detail.findViewById(R.id.join_tv)).getText().toString());
            detail.findViewById(R.id.join_fl).performClick();
            GroupApplyActivity apply = next(detail, GroupApplyActivity.class);
            ((TextView) apply.findViewById(R.id.desc_et)).setText(applicants[i][1]);
            apply.findViewById(R.id.submit_tv).performClick();
            Seed.await(apply::isFinishing);
        }

        // the owner finds their cards in the admin chat of the messages tab: lets 小夏 in, refuses 阿冬
        ChatTest.as(owner);
        View cards = fromMessages("Summer小秘书").getWindow().getDecorView();
        Seed.await(() -> Screens.withText(cards, "我也打球") != null && Screens.withText(cards, "带我一个") != null);
        // Both cards' ok views are held before any click, so their texts can be checked after both
        // answers.
        TextView pass = chatRow(cards, "我也打球").findViewById(R.id.ok);
        TextView refused = chatRow(cards, "带我一个").findViewById(R.id.ok);
        assertEquals("同意", pass.getText().toString());
        // The first card names its applicant beside the reason.
        assertTrue(Screens.withText(cards, "我也打球").getText().toString().contains("小夏"));
        pass.performClick();
        chatRow(cards, "带我一个").findViewById(R.id.reject).performClick();
        // Accepting sets the first card's ok view to "已同意", and refusing sets the second card's ok
        // view to "已拒绝".
        Seed.await(() -> "已同意".equals(pass.getText().toString()) && "已拒绝".equals(refused.getText().toString()));
        assertTrue(reads(pass) && reads(refused));

        // the owner's message reaches 小夏's group chat under the owner's name, and her answer the owner's under hers
        say(fromMessages("欢迎加入"), "明天七点球馆见");
        ChatTest.as(users[0]);
        // 小夏's messages tab lists the group's chat under the owner's latest message; the chat must
        // show it with the owner's name.
        ChatActivity chat = fromMessages("明天七点球馆见");
        View shown = chat.getWindow().getDecorView();
        Seed.await(() -> Screens.withText(shown, "明天七点球馆见") != null && Screens.withText(shown, "阿秋") != null);
        say(chat, "好的");
        ChatTest.as(owner);
        // The owner's list now shows the group's chat under 小夏's answer, with her name beside it.
        View back = fromMessages("好的").getWindow().getDecorView();
        Seed.await(() -> Screens.withText(back, "好的") != null && Screens.withText(back, "小夏") != null);

        // 小夏 is a member: the group is joined and among her groups; 阿冬 is not
        ChatTest.as(users[0]);
        // The accepted applicant sees the member's button, and the group shows on her profile.
        assertEquals("发送消息", ((TextView) openGroup(group).findViewById(R.id.join_tv)).getText().toString());
        OtherActivity profile = Screens.openProfile(users[0].getId(), "小夏");
        Seed.await(() -> Screens.withText(profile.getWindow().getDecorView(), group) != null);
        ChatTest.as(users[1]);
        // The refused applicant still sees the button to apply.
        assertEquals("加入群组", ((TextView) openGroup(group).findViewById(R.id.join_tv)).getText().toString());
    }
}
