package cn.galtalor.summer.third.ease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.ease.emojicon.SummerEmojiconsLibraryActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import restserver.RestServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen as the app opens it (ChatActivity.startSingleChat / startGroupChat), with the
 * chat started as the app starts it and the user logged in through EaseUserManger.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Signs a user in on the REST stand-in (SMS code), keeps it as the app's user with a chat id,
     * starts the chat as the app does and logs the chat user in.
     */
    static void logIn() {
        RestServer server = TestServer.get();
        OkHttpClient http = new OkHttpClient();
        String phone = "13900000008";
        post(http, server.baseUrl() + "sms/login/send?phone=" + phone);
        JsonObject user = new JsonParser().parse(post(http, server.baseUrl() + "sms/login?phone=" + phone
                + "&code=" + server.codeSentTo(phone))).getAsJsonObject();
        user.addProperty("im_id", "me_im");
        user.addProperty("im_password", "pw");
        user.addProperty("nickname", "Me");
        User me = new Gson().fromJson(user, User.class);
        ServiceGenerator.refreshAuthToken(me.getToken());
        SummerApplication.getInstance().setUser(me);
        SummerApplication.getInstance().initSomeSdk();
        EaseUserManger.getInstance().login();
    }

    private static String post(OkHttpClient http, String url) {
        try (Response response = http.newCall(new Request.Builder().url(url)
                .post(RequestBody.create(null, new byte[0])).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    private ChatActivity chatActivity;
    private EaseChatFragment chatFragment;

    @Before
    public void setUp() {
        logIn();
    }

    /** Opens the chat that the app's start method asks for from a screen of the app. */
    private void open(java.util.function.Consumer<Activity> start) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        chatActivity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        idle();
        chatFragment = (EaseChatFragment) chatActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void type(String text) {
        chatFragment.getEaseChatInputMenu().getEditText().setText(text);
        View send = findByText(chatFragment.getView(), "发送");
        if (send != null && send.getVisibility() == View.VISIBLE) {
            send.performClick();
        }
        idle();
    }

    @Test
    public void textSentInAChatLandsInItsConversationAndOnTheMessagesList() {
        open(host -> ChatActivity.startSingleChat(host, "friend_im"));
        final List<EMMessage> changed = new ArrayList<>();
        EMClient.getInstance().chatManager().addMessageListener(new RecordingListener(changed));

        type("你好");

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("friend_im");
        assertNotNull(conversation);
        EMMessage sent = conversation.getLastMessage();
        assertEquals("你好", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("me_im", sent.getFrom());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        assertEquals(0, conversation.getUnreadMsgCount());
        assertTrue(changed.contains(sent));
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().containsKey("friend_im"));
    }

    @Test
    public void aBlankMessageIsNotSent() {
        open(host -> ChatActivity.startSingleChat(host, "friend_im"));

        type("   ");

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("friend_im");
        assertEquals(0, conversation.getAllMsgCount());
    }

    @Test
    public void aStickerPickedFromTheLibraryIsSentWithItsPicture() throws Exception {
        open(host -> ChatActivity.startSingleChat(host, "friend_im"));
        Seed.send("POST", "stickers", "{\"name\":\"smile\",\"url\":\"http://127.0.0.1/7.gif\"}");
        SummerEmojiconsLibraryActivity.startSelfForResult(chatActivity);
        Intent pick = shadowOf(chatActivity).getNextStartedActivity();
        SummerEmojiconsLibraryActivity library = Robolectric.buildActivity(SummerEmojiconsLibraryActivity.class, pick).setup().get();
        final RecyclerView stickers = library.findViewById(R.id.rv);
        Seed.await(() -> stickers.getAdapter().getItemCount() > 1);
        stickers.measure(0, 0);
        stickers.layout(0, 0, 1000, 2000);
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        library.getSupportFragmentManager().findFragmentByTag("SummerEmojiconCollectOrSend").getView()
                .findViewById(R.id.tv_send).performClick();
        assertTrue(library.isFinishing());

        shadowOf(chatActivity).receiveResult(pick, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());

        EMMessage sent = EMClient.getInstance().chatManager().getConversation("friend_im").getLastMessage();
        assertEquals("[smile]", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals("SummerEmojicon", sent.getStringAttribute("target_type", null));
        assertEquals("http://127.0.0.1/7.gif", sent.getStringAttribute("SummerEmojiconUrl", null));
    }

    @Test
    public void aGroupChatKeepsItsMessagesAndShowsAsTheAppsGroup() {
        open(host -> ChatActivity.startGroupChat(host, "group_im"));
        assertFalse(EaseCommonUtils.isSummerGroupChat("group_im"));

        type("大家好");

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("group_im");
        assertEquals(EMConversation.EMConversationType.GroupChat, conversation.getType());
        assertEquals(EMMessage.ChatType.GroupChat, conversation.getLastMessage().getChatType());
        assertTrue(EaseCommonUtils.isSummerGroupChat("group_im"));
    }

    @Test
    public void aBackgroundPickedForAChatIsKeptAndShownPickedAgain() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseBackgroundActivity.startSelf(host, "55");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ChooseBackgroundActivity choose = Robolectric.buildActivity(ChooseBackgroundActivity.class, intent).setup().get();
        RecyclerView grid = choose.findViewById(R.id.rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        choose.findViewById(R.id.toolbar_menu_title).performClick();
        assertTrue(choose.isFinishing());

        ChooseBackgroundActivity again = Robolectric.buildActivity(ChooseBackgroundActivity.class, intent).setup().get();
        assertEquals(2, ((ChooseBackgroundAdapter) ((RecyclerView) again.findViewById(R.id.rv)).getAdapter()).getSelectedIndex());
    }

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
