/*
 * End-to-end Robolectric tests of the chat screen, opened the way the app opens it. In most tests
 * a host screen starts ChatActivity, openStarted builds that activity from the recorded intent and
 * keeps its EaseChatFragment, and type fills the input and clicks the send button. The results are
 * then read from EMClient's conversations and from what the window shows. Users come from logIn,
 * which signs up through MainRest and Seed. Switching user goes through as(), so tests that check
 * the other side of a chat call as() between steps. Work that finishes later is waited for with
 * Seed.await, or run with idle on the paused main looper.
 */
package cn.galtalor.summer.third.ease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.ease.emojicon.SummerEmojiconsLibraryActivity;

import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.ChatService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.ui.EasePreviewActivity;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.DensityUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen as the app opens it (ChatActivity.startSingleChat / startGroupChat, a friend's profile, the
 * messages tab, a push), with the chat started as the app starts it and each user's chat account, the server's,
 * logged in through EaseUserManger.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Signs a fresh user in as the app does (phone and code), who names themselves, and logs their chat account
     * (the server's) in as the app does after login.
     */
    public static User logIn(String nickname) {
        // The nickname is written straight into the JSON body. The PUT response is parsed into the
        // User whose token and im id the rest of the test uses.
        MainRest.signIn();
        return as(new Gson().fromJson(Seed.send("PUT", "user", "{\"nickname\":\"" + nickname + "\"}"), User.class));
    }

    /** The user is signed in again on this device: their sign-in kept, the chat account of the one before logged out. */
    public static User as(User user) {
        // The token is refreshed before the user is set and the SDK reinitialised, so the calls
        // that follow go out as this user.
        ServiceGenerator.refreshAuthToken(user.getToken());
        SummerApplication.getInstance().setUser(user);
        SummerApplication.getInstance().initSomeSdk();
        // Logging out before logging in keeps the previous user's chat account from staying
        // current.
        EaseUserManger.getInstance().logout();
        EaseUserManger.getInstance().login();
        return user;
    }

    static void idle() {
        // Runs every task already due on the paused main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, in child order: it returns the first TextView whose whole text equals text, or
     * null. Unlike shows, it ignores visibility.
     */
    static View findByText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Set by openStarted and replaced by each later open, so the helpers always act on the chat
     * opened last.
     */
    private ChatActivity chatActivity;
    private EaseChatFragment chatFragment;
    private User me;

    @Before
    public void setUp() {
        // Every test starts with this user signed in. Tests that call logIn again have switched
        // user and must call as(me) to come back.
        me = logIn("小夏");
    }

    /** Opens the chat that the app's start method asks for from a screen of the app. */
    private void open(java.util.function.Consumer<Activity> start) {
        // A bare activity hosts the start call, so its shadow records the intent instead of
        // launching the screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        openStarted(host);
    }

    /** Opens the chat that the screen started. */
    private void openStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume. idle then runs work posted
        // during that, before the fragment is looked up in the container.
        chatActivity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        chatFragment = (EaseChatFragment) chatActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void type(String text) {
        chatFragment.getEaseChatInputMenu().getEditText().setText(text);
        View send = findByText(chatFragment.getView(), "发送");
        // The button is clicked only when it is present and visible, so text the input menu does
        // not offer to send is never sent. idle runs in either case.
        if (send != null && send.getVisibility() == View.VISIBLE) {
            send.performClick();
        }
        idle();
    }

    @Test
    public void textSentInAChatLandsInItsConversationAndOnTheMessagesList() {
        open(host -> ChatActivity.startSingleChat(host, "friend_im"));
        final List<EMMessage> changed = new ArrayList<>();
        // Only onMessageChanged is recorded, which lets the test check that the sent message was
        // reported as changed.
        EMClient.getInstance().chatManager().addMessageListener(new RecordingListener(changed));

        type("你好");

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("friend_im");
        assertNotNull(conversation);
        EMMessage sent = conversation.getLastMessage();
        assertEquals("你好", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(me.getIm_id(), sent.getFrom());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        // Sending in a conversation leaves its unread count at 0.
        assertEquals(0, conversation.getUnreadMsgCount());
        assertTrue(changed.contains(sent));
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().containsKey("friend_im"));
    }

    /** Whether the open chat shows the text. */
    private boolean shows(String text) {
        return shows(chatActivity.getWindow().getDecorView(), text);
    }

    /** Whether a view under view that is shown holds the text. */
    static boolean shows(View view, String text) {
        // isShown is false when the view or any ancestor is not visible, so text in hidden parts
        // never counts. A substring match is enough.
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void friendsWhoFollowEachOtherTalkFromTheProfileAndReadEachOthersMessages() throws Exception {
        User friend = logIn("阿秋");
        // The friend, still signed in, follows this user through the server before the switch
        // back.
        Seed.send("POST", "user/followings/" + me.getId(), "{}");
        as(me);
        // the app starts on its main screen, which reads the user's relations and friends
        Robolectric.buildActivity(MainActivity.class).setup();
        Seed.await(() -> UsersManager.getInstance().isFollower(friend.getId()));
        OtherActivity profile = Robolectric.buildActivity(OtherActivity.class, new Intent(SummerApplication.getInstance(), OtherActivity.class)
                .putExtra(OtherActivity.extra_id, friend.getId())).setup().get();
        View talk = profile.findViewById(R.id.other_talk_rl);
        Seed.await(() -> Screens.withText(profile.getWindow().getDecorView(), "阿秋") != null);
        // The talk entry stays hidden until this user follows back too, and it is awaited because
        // the follow completes later.
        assertEquals(View.GONE, talk.getVisibility());
        profile.findViewById(R.id.other_follow_rl).performClick();
        Seed.await(() -> talk.getVisibility() == View.VISIBLE);

        talk.performClick();
        openStarted(profile);
        type("你好");
        assertTrue(shows("你好"));

        // the friend, signed in again, finds the conversation in the messages tab and answers it
        as(friend);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_message_tv).performClick();
        View messages = main.findViewById(R.id.main_fragment_container);
        // Both the nickname and the text must appear before the row is tapped, since the
        // conversation list fills in later.
        Seed.await(() -> Screens.withText(messages, "小夏") != null && Screens.withText(messages, "你好") != null);
        Screens.row(Screens.withText(messages, "小夏")).performClick();
        openStarted(main);
        assertTrue(shows("你好"));
        type("收到");

        as(me);
        open(host -> ChatActivity.startSingleChat(host, friend.getIm_id()));
        assertTrue(shows("你好"));
        assertTrue(shows("收到"));
        // two texts: no invitation's buttons under them, none of the admin chat's rows above them
        for (String none : new String[] {"立即加入", "接受", "拒绝", "邀请好友", "意见反馈"}) {
            // The string itself is the failure message, so a failing run names the text that
            // showed.
            assertFalse(none, shows(none));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void onesOwnTextsLieOnTheRightByTheirAvatarAndReceivedOnesOnTheLeftByTheirs() {
        User friend = logIn("阿秋");
        // The friend, still the current user, sends to this user. After as(me), this user answers,
        // so 你好 is received and 收到 is sent.
        open(host -> ChatActivity.startSingleChat(host, me.getIm_id()));
        type("你好");
        as(me);
        open(host -> ChatActivity.startSingleChat(host, friend.getIm_id()));
        type("收到");

        View screen = chatActivity.getWindow().getDecorView();
        Rect received = bounds(findByText(screen, "你好"));
        Rect sent = bounds(findByText(screen, "收到"));
        Rect avatar = avatar(findByText(screen, "收到"));
        Rect sender = avatar(findByText(screen, "你好"));
        assertTrue(received.right < screen.getWidth() / 2);
        assertTrue(received.left >= sender.right && received.top < sender.bottom);
        assertTrue(sent.left > screen.getWidth() / 2);
        // At w360dp and xxhdpi the screen is 1080px wide, so the sender's avatar must end past
        // 972px.
        assertTrue(sent.right <= avatar.left && avatar.right > screen.getWidth() * 9 / 10);
        assertTrue(sent.top < avatar.bottom);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTextRecalledFromItsMenuLeavesTheFriendsChatForTheRecallNotice() {
        User friend = logIn("阿秋");
        as(me);
        open(host -> ChatActivity.startSingleChat(host, friend.getIm_id()));
        type("说错了");
        View bubble = findByText(chatActivity.getWindow().getDecorView(), "说错了");
        // Climbs to the bubble because the long-click that opens the message menu belongs to it.
        while (bubble.getId() != R.id.bubble) {
            bubble = (View) bubble.getParent();
        }
        bubble.performLongClick();
        idle();
        // The menu lives in the latest popup window the application shadow recorded.
        ListView menu = (ListView) withType(shadowOf(SummerApplication.getInstance()).getLatestPopupWindow().getContentView(), ListView.class);
        View recall = findByText(menu, "撤回");
        // performItemClick needs the list's direct child, so the text is climbed up to its row
        // first.
        while (recall.getParent() != menu) {
            recall = (View) recall.getParent();
        }
        // Passes the row's position and id, as a real tap on the list would.
        menu.performItemClick(recall, menu.indexOfChild(recall), menu.getItemIdAtPosition(menu.indexOfChild(recall)));
        idle();

        // the friend, signed in again, finds the notice in its place
        as(friend);
        open(host -> ChatActivity.startSingleChat(host, me.getIm_id()));
        assertTrue(shows("\"小夏\"撤回了一条消息"));
        assertFalse(shows("说错了"));
        ListView rows = (ListView) withType(chatFragment.getView(), ListView.class);
        // The last row is the notice, and its top_content card must not be shown.
        assertFalse(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.top_content).isShown()); // no empty card under it
    }

    /** Where the avatar of the text's row lies on the screen. */
    private static Rect avatar(View text) {
        View row = text;
        // The row is the ancestor whose parent is the ListView, and the avatar is looked up inside
        // that row.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return bounds(row.findViewById(R.id.iv_userhead));
    }

    /** Where the view lies on the screen. */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        // Screen position of the top-left corner, with the view's width and height added to get
        // the far corners.
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    @Test
    public void aPicturePickedInTheChatIsPreviewedSentAndShownInBothUsersChats() throws Exception {
        User friend = logIn("阿秋");
        as(me);
        open(host -> ChatActivity.startSingleChat(host, friend.getIm_id()));
        // a picture in the device's gallery
        File picture = new File(chatActivity.getCacheDir(), "sea.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        findByText(chatFragment.getView(), "图片").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chatActivity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The pick result is fed back with the file's Uri, as the gallery would return it.
        shadowOf(chatActivity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        final ShadowActivity.IntentForResult[] preview = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next recorded start-for-result off the queue, and the lambda stores
        // it in the array because a lambda cannot assign a local.
        Seed.await(() -> (preview[0] = shadowOf(chatActivity).getNextStartedActivityForResult()) != null
                && preview[0].intent.getComponent().getClassName().equals(EasePreviewActivity.class.getName()));
        EasePreviewActivity shown = Robolectric.buildActivity(EasePreviewActivity.class, preview[0].intent).setup().get();
        shown.findViewById(R.id.send_tv).performClick();
        // The preview's result code and data go back to the chat, as the system would deliver
        // them.
        shadowOf(chatActivity).receiveResult(preview[0].intent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());

        EMMessage sent = EMClient.getInstance().chatManager().getConversation(friend.getIm_id()).getLastMessage();
        assertEquals(EMMessage.Type.IMAGE, sent.getType());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        // the picture shows in the last row of the sender's chat (once loaded), and of the friend's, signed in again
        awaitPictureInLastRow();
        as(friend);
        open(host -> ChatActivity.startSingleChat(host, me.getIm_id()));
        awaitPictureInLastRow();
    }

    /** The last row of the open chat shows a picture (at the width that a picture takes in its bubble). */
    private void awaitPictureInLastRow() throws Exception {
        ListView list = (ListView) withType(chatFragment.getView(), ListView.class);
        Seed.await(() -> {
            // The width is matched against the layout params, so a picture bubble is found by its
            // declared 120dp, e.g. 360px at density 3.
            View image = withType(list.getChildAt(list.getChildCount() - 1), ImageView.class, DensityUtil.dip2px(chatActivity, 120));
            return image != null && ((ImageView) image).getDrawable() != null;
        });
    }

    /** The first view under view of the type (and, when given, of that laid-out width). */
    private static View withType(View view, Class<?> type, int... width) {
        // With no width given, the first view of the type in depth-first order matches.
        if (type.isInstance(view) && (width.length == 0 || view.getLayoutParams().width == width[0])) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withType(((ViewGroup) view).getChildAt(i), type, width);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aChatPushTappedOpensTheChatWithItsSender() {
        User sender = logIn("阿秋");
        as(me);
        MiPushMessage push = new MiPushMessage();
        // The push content names the sender under f, the receiver under t and a message id under
        // m.
        push.setContent("{\"f\":\"" + sender.getIm_id() + "\",\"t\":\"" + me.getIm_id() + "\",\"m\":\"m1\"}");

        // The receiver reads the push from the key_message extra and starts MainActivity, which
        // then starts the chat.
        new SummerMiPushReceiver().onReceive(SummerApplication.getInstance(), new Intent().putExtra("key_message", push));
        Intent start = shadowOf(SummerApplication.getInstance()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();

        openStarted(main);
        assertEquals(sender.getIm_id(), chatActivity.getIntent().getStringExtra("userId"));
        // chatType 1 marks a one-to-one chat.
        assertEquals(1, chatActivity.getIntent().getIntExtra("chatType", 0));
    }

    @Test
    public void aBlankMessageIsNotSent() {
        open(host -> ChatActivity.startSingleChat(host, "friend_im"));

        type("   ");

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("friend_im");
        // Nothing was added to the conversation by typing blank text.
        assertEquals(0, conversation.getAllMsgCount());
    }

    @Test
    public void aStickerPickedFromTheLibraryIsSentWithItsPicture() throws Exception {
        open(host -> ChatActivity.startSingleChat(host, "friend_im"));
        // The sticker is seeded on the server before the library opens, so the library's list can
        // include it.
        Seed.send("POST", "stickers", "{\"name\":\"smile\",\"url\":\"http://127.0.0.1/7.gif\"}");
        SummerEmojiconsLibraryActivity.startSelfForResult(chatActivity);
        Intent pick = shadowOf(chatActivity).getNextStartedActivity();
        SummerEmojiconsLibraryActivity library = Robolectric.buildActivity(SummerEmojiconsLibraryActivity.class, pick).setup().get();
        final RecyclerView stickers = library.findViewById(R.id.rv);
        Seed.await(() -> stickers.getAdapter().getItemCount() > 1);
        // Measured and laid out by hand, because a RecyclerView gives view holders only for
        // positions it has laid out.
        stickers.measure(0, 0);
        stickers.layout(0, 0, 1000, 2000);
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View send = library.getSupportFragmentManager().findFragmentByTag("SummerEmojiconCollectOrSend").getView().findViewById(R.id.tv_send);
        // A top byte of 0xff means the backdrop behind the send button is fully opaque.
        assertEquals(0xff, Screens.backdrop(send) >>> 24); // on its card
        send.performClick();
        assertTrue(library.isFinishing());

        // The library's result goes back to the chat, as the system would deliver it.
        shadowOf(chatActivity).receiveResult(pick, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());

        EMMessage sent = EMClient.getInstance().chatManager().getConversation("friend_im").getLastMessage();
        assertEquals("[smile]", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("SummerEmojicon", sent.getStringAttribute("target_type", null));
        // The sticker's URL travels as a message attribute next to the [smile] text.
        assertEquals("http://127.0.0.1/7.gif", sent.getStringAttribute("SummerEmojiconUrl", null));
    }

    @Test
    public void aGroupChatKeepsItsMessagesAndShowsAsTheAppsGroup() {
        open(host -> ChatActivity.startGroupChat(host, "group_im"));
        // False before any message, true after one is sent, so the app counts the group as its own
        // only once it has a message.
        assertFalse(EaseCommonUtils.isSummerGroupChat("group_im"));

        type("大家好");

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("group_im");
        assertEquals(EMConversation.EMConversationType.GroupChat, conversation.getType());
        assertEquals(EMMessage.ChatType.GroupChat, conversation.getLastMessage().getChatType());
        assertTrue(EaseCommonUtils.isSummerGroupChat("group_im"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void textsThatFollowAVoiceRoomCardShowWithoutItsJoinButton() {
        User friend = logIn("阿秋");
        as(me);
        open(host -> ChatActivity.startSingleChat(host, friend.getIm_id()));
        EMMessage card = EMMessage.createTxtSendMessage("阿秋的语音房开播了", me.getIm_id());
        card.setFrom(friend.getIm_id());
        // The VoiceRoom target type and the from_user JSON make this text show as a voice room
        // card with a join button.
        card.setAttribute("target_type", "VoiceRoom");
        card.setAttribute("from_user", "{\"user_id\":\"" + friend.getId() + "\"}");
        ChatService.send(card);
        idle();
        assertTrue(shows("立即加入"));

        // the friend's texts come in until the card has scrolled away and its row shows one of them
        for (int i = 1; i <= 15; i++) {
            EMMessage text = EMMessage.createTxtSendMessage("第" + i + "句", me.getIm_id());
            text.setFrom(friend.getIm_id());
            ChatService.send(text);
            idle();
        }
        assertTrue(shows("第15句"));
        assertFalse(shows("阿秋的语音房开播了"));
        assertFalse(shows("立即加入"));
    }

    @Test
    public void aBackgroundPickedForAChatIsKeptAndShownPickedAgain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The chat id 55 goes into the intent, and the same intent is used again below to read
        // back the kept choice.
        ChooseBackgroundActivity.startSelf(host, "55");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ChooseBackgroundActivity choose = Robolectric.buildActivity(ChooseBackgroundActivity.class, intent).setup().get();
        RecyclerView grid = choose.findViewById(R.id.rv);
        grid.measure(0, 0);
        // Laid out by hand so that position 2 has a view holder to click.
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The toolbar's menu title confirms the pick and finishes the screen.
        choose.findViewById(R.id.toolbar_menu_title).performClick();
        assertTrue(choose.isFinishing());

        ChooseBackgroundActivity again = Robolectric.buildActivity(ChooseBackgroundActivity.class, intent).setup().get();
        // A new screen from the same intent comes back with index 2 selected.
        assertEquals(2, ((ChooseBackgroundAdapter) ((RecyclerView) again.findViewById(R.id.rv)).getAdapter()).getSelectedIndex());
    }

    /**
     * Records only onMessageChanged. The other callbacks are left empty because the test checks
     * nothing else.
     */
    private static class RecordingListener implements EMMessageListener {
        private final List<EMMessage> changed;

        RecordingListener(List<EMMessage> changed) {
            this.changed = changed;
        }

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            changed.add(message);
        }
    }
}
