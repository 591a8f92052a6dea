/*
 * Robolectric tests of chat rules in the app's code, run against the EMClient chat SDK and the app
 * singletons SummerApplication and EaseUserManger. The login test fakes being offline through the
 * shadowed ConnectivityManager, then advances the paused main looper's clock to find when the
 * retry fires. The recall test sends a message and then the recall command, and reads the
 * conversation back. The other two call SummerCustomChatRowProvider and EaseUtils.getTargetIntent
 * directly and check the row type numbers and intents they return.
 */
package cn.galtalor.summer.third.ease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.groupchat.GroupChatDetailActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.third.ease.custom_chat_row.SummerCustomChatRowProvider;
import cn.galtalor.summer.third.ease.custom_chat_row.SummerCustomMessageProvider;
import cn.galtalor.summer.third.ease.custom_chat_row.views.SummerPretendLoversEndTipCustomChatRow;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.time.Duration;

/**
 * Rules of the app's chat code: the login retry, the recall command, the custom rows and where a
 * chat card leads.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    @Test
    public void aChatLoginThatFailsOfflineIsRetriedEveryFiveSeconds() {
        User me = MainRest.signIn();
        // The SDK is initialised before the network is faked, so only the login itself meets the
        // offline state.
        SummerApplication.getInstance().initSomeSdk();
        ConnectivityManager connectivity = (ConnectivityManager) SummerApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real active network is kept so it can be restored after the failed attempt.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // A null active network makes the device look offline to anything that asks
        // ConnectivityManager.
        network.setActiveNetworkInfo(null);

        EaseUserManger.getInstance().login();
        assertFalse(EMClient.getInstance().isLoggedInBefore());

        network.setActiveNetworkInfo(online);
        // idleFor moves the main looper's virtual clock forward and runs tasks as they come due.
        // Four seconds pass with no login, and one more makes five, which is exactly when the
        // retry is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(EMClient.getInstance().isLoggedInBefore());
        // The chat account that logged in is the im id of the user signed in above.
        assertEquals(me.getIm_id(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void aRecallCommandPutsTheNoticeInPlaceOfTheMessage() {
        // The message is addressed to the sender's own im id, so the conversation looked up below
        // is keyed by that id.
        String me = ChatTest.logIn("小夏").getIm_id();
        EMMessage message = EMMessage.createTxtSendMessage("说错了", me);
        EMClient.getInstance().chatManager().sendMessage(message);

        EaseUtils.sendRecallCMD(message, "小夏");

        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(me);
        // The recalled message is gone from the conversation under its id.
        assertNull(conversation.getMessage(message.getMsgId(), false));
        EMMessage notice = null;
        for (EMMessage kept : conversation.getAllMessages()) {
            // The notice is told apart from other messages by its em_recall flag. If several carry
            // the flag, the last one kept wins.
            if (kept.getBooleanAttribute("em_recall", false)) {
                notice = kept;
            }
        }
        assertEquals("你撤回了一条消息", ((EMTextMessageBody) notice.getBody()).getMessage());
        // The notice takes the recalled message's time, so it sorts into the same place in the
        // conversation.
        assertEquals(message.getMsgTime(), notice.getMsgTime());
    }

    @Test
    public void customRowsFollowTheMessageTargetType() {
        SummerCustomChatRowProvider provider = new SummerCustomChatRowProvider();
        EMMessage plain = EMMessage.createTxtSendMessage("hi", "friend_im");
        EMMessage endTip = SummerCustomMessageProvider.getSendPretendLoversEndTipMsg(
                SummerApplication.getInstance(), "room1", "friend_im", "group_im", "u2");
        EMMessage sticker = EMMessage.createTxtSendMessage("[smile]", "friend_im");
        sticker.setAttribute("target_type", "SummerEmojicon");

        // A plain text has type 0 and gets no custom row.
        assertEquals(0, provider.getCustomChatRowType(plain));
        assertNull(provider.getCustomChatRow(SummerApplication.getInstance(), plain, 0, null));
        // The type comes from the target_type attribute, so the same text body becomes type 2 once
        // it is marked as a sticker.
        assertEquals(2, provider.getCustomChatRowType(sticker));
        assertEquals(4, provider.getCustomChatRowType(endTip));
        // The end tip goes to the group id passed in, not to the friend's id.
        assertEquals("group_im", endTip.getTo());
        assertTrue(provider.getCustomChatRow(SummerApplication.getInstance(), endTip, 0, null)
                instanceof SummerPretendLoversEndTipCustomChatRow);
    }

    @Test
    public void chatCardsLeadToTheirScreensAndNeedTheirIds() {
        // A Group card with an empty id gives no intent. With "g1" it opens the group detail with
        // the id and type 1 as extras.
        assertNull(EaseUtils.getTargetIntent("secretary_chat", false, "Group", ""));
        Intent group = EaseUtils.getTargetIntent("secretary_chat", false, "Group", "g1");
        assertEquals(GroupChatDetailActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("g1", group.getStringExtra("id"));
        assertEquals(1, group.getIntExtra("type", 0));

        // DirectedCall ignores the id: it gives null while the flag is false, and a chat with
        // "admin" once the flag is true.
        assertNull(EaseUtils.getTargetIntent("secretary_chat", false, "DirectedCall", null));
        Intent call = EaseUtils.getTargetIntent("secretary_chat", true, "DirectedCall", null);
        assertEquals(ChatActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("admin", call.getStringExtra("userId"));

        // A GameInvite with an empty id falls back to the "admin" chat, and with an id it chats
        // with that user.
        assertEquals("admin", EaseUtils.getTargetIntent("secretary_chat", false, "GameInvite", "").getStringExtra("userId"));
        assertEquals("friend_im", EaseUtils.getTargetIntent("secretary_chat", false, "GameInvite", "friend_im").getStringExtra("userId"));
    }
}
