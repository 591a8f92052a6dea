/*
 * Drives the voice-call screen under Robolectric against a seeded server and the chat SDK's call
 * manager. Before every test, setUp logs the main user in. Most tests then start, receive or match
 * a call, tap the screen's buttons, and idle the main looper so posted work runs. They then check
 * the call session, the texts shown and the last message of the conversation. Helpers build each
 * screen from the intent the app itself started, so the launch path is covered as well. Calls end
 * with a tap on the centre button and one simulated second of looper time, after which no call
 * session remains.
 */
package cn.galtalor.summer.third.ease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.randomvoicecall.MatchingHistoryActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * A voice call from the chat (VoiceCallActivity.sendNewCall), answered by its callee and minimised, the
 * incoming-call receiver, and random matches (summer://random_call) that pair two waiting users in a call or a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {

    /**
     * The user logged in by setUp. Tests that log a second user in call ChatTest.as(me) before
     * acting as this user again.
     */
    private User me;

    /** A call from the chat (VoiceCallActivity.sendNewCall) to this chat id, on the call screen it starts. */
    private static ActivityController<VoiceCallActivity> call(String imId) {
        // sendNewCall starts the screen through the application context, so the intent is read
        // from the application's shadow. setup() then runs create, start and resume on the
        // activity built from that intent.
        VoiceCallActivity.sendNewCall(SummerApplication.getInstance(), imId);
        return Robolectric.buildActivity(VoiceCallActivity.class,
                shadowOf(SummerApplication.getInstance()).getNextStartedActivity()).setup();
    }

    @Before
    public void setUp() {
        // The returned User supplies the im_id that later calls and conversations are keyed by.
        me = ChatTest.logIn("小夏");
    }

    /** The random match screen as the app opens it (summer://random_call), once its matches left show, asking for anyone. */
    private static ActivityController<VoiceCallActivity> matchScreen() throws Exception {
        // the music it plays while matching, 30 s long
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication()
                .getPackageName() + "/" + R.raw.random_call_matching), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // A bare Activity hosts Router.route, and its shadow records the intent the route starts,
        // which is then built into the real screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.route(host, "summer://random_call");
        ActivityController<VoiceCallActivity> controller = Robolectric.buildActivity(VoiceCallActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        VoiceCallActivity screen = controller.get();
        // The gender picker is used only once the remaining-match count shows "3次", so the screen
        // has its data from the server before any tap.
        Seed.await(() -> "3次".contentEquals(((TextView) screen.findViewById(R.id.match_remain_times_tv)).getText()));
        screen.findViewById(R.id.match_gender_ll).performClick();
        ChatTest.idle();
        // The gender chooser is a dialog fragment found by its tag. Idling between the taps lets
        // the dialog show and the choice apply before confirm is pressed.
        View genders = screen.getSupportFragmentManager().findFragmentByTag("choose_gender_dialog").getView();
        genders.findViewById(R.id.gender_all_tv).performClick();
        ChatTest.idle();
        genders.findViewById(R.id.confirm_tv).performClick();
        return controller;
    }

    /** Taps the kind of match on the screen (its rule confirmed, for a text chat), and waits until the server made it. */
    private static void match(VoiceCallActivity screen, int kind) throws Exception {
        screen.findViewById(kind).performClick();
        ChatTest.idle();
        // Only the text-chat kind asks for its rule to be confirmed in a dialog tagged
        // match_words_chat_dialog; the call kind needs no confirmation.
        if (kind == R.id.match_words_chat_tv) {
            screen.getSupportFragmentManager().findFragmentByTag("match_words_chat_dialog").getView()
                    .findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        }
        // The count drops from the three seen in matchScreen to two once the server has taken this
        // match, so the wait ends on that value rather than on anything the screen shows.
        Seed.await(() -> Seed.send("GET", "random_calls/remaining_matches", null).getAsJsonObject().get("count").getAsInt() == 2);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void twoUsersWaitingForAVoiceMatchArePutThroughToEachOther() throws Exception {
        Seed.send("DELETE", "random_calls", null); // nobody else waits for a match
        User waiting = ChatTest.logIn("阿秋");
        // The second user joins the voice queue first and is left waiting there.
        match(matchScreen().get(), R.id.match_call_tv);
        // Back as the main user, whose request finds the waiting one as the only other entry.
        ChatTest.as(me);
        VoiceCallActivity screen = matchScreen().get();
        match(screen, R.id.match_call_tv);

        // paired with the one who waited, the app calls them, and their app answers a random call
        Seed.await(() -> EMClient.getInstance().callManager().getCurrentCallSession() != null);
        // The session's remote name is the waiting user's chat id, which shows the pairing chose
        // them.
        assertEquals(waiting.getIm_id(), EMClient.getInstance().callManager().getCurrentCallSession().getRemoteName());
        // answerForTest moves the session to answered. After that the screen shows the partner's
        // nickname and the hang-up label.
        EMClient.getInstance().callManager().answerForTest();
        ChatTest.idle();
        View shown = screen.getWindow().getDecorView();
        assertTrue(ChatTest.shows(shown, "阿秋"));
        assertTrue(ChatTest.shows(shown, "挂断"));
        // hung up, the call ends
        screen.findViewById(R.id.center_btn_ll).performClick();
        // One simulated second on the main looper lets delayed end-of-call work run before the
        // session is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(EMClient.getInstance().callManager().getCurrentCallSession());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void twoUsersWaitingForATextMatchArePutInOneChat() throws Exception {
        Seed.send("DELETE", "random_calls", null); // nobody else waits for a match
        User waiting = ChatTest.logIn("阿秋");
        VoiceCallActivity first = matchScreen().get();
        match(first, R.id.match_words_chat_tv);
        ChatTest.as(me);
        ActivityController<VoiceCallActivity> second = matchScreen();
        match(second.get(), R.id.match_words_chat_tv);

        // paired with the one who waited, the app opens their chat, in which the user speaks first
        Intent[] chat = new Intent[1];
        Seed.await(() -> (chat[0] = shadowOf(second.get()).getNextStartedActivity()) != null);
        ChatActivity mine = Robolectric.buildActivity(ChatActivity.class, chat[0]).setup().get();
        // The chat screen hosts the EaseUI chat fragment in its container. Filling its input and
        // tapping send posts the greeting as the main user.
        EaseChatFragment talk = (EaseChatFragment) mine.getSupportFragmentManager().findFragmentById(R.id.container);
        talk.getEaseChatInputMenu().getEditText().setText("你好");
        ChatTest.findByText(talk.getView(), "发送").performClick();
        ChatTest.idle();
        second.destroy(); // that user's phone is another

        // the one who waited, back on this phone, is told of the match and put in the same chat
        ChatTest.as(waiting);
        // Acting as the waiting user, the still-open first match screen is expected to start the
        // same chat once told of the match.
        Seed.await(() -> (chat[0] = shadowOf(first).getNextStartedActivity()) != null);
        ChatActivity theirs = Robolectric.buildActivity(ChatActivity.class, chat[0]).setup().get();
        ChatTest.idle();
        // The greeting sent by the other side shows here, so both users share one conversation.
        assertTrue(ChatTest.shows(theirs.getWindow().getDecorView(), "你好"));
    }

    @Test
    public void aCallStartedAndHungUpEndsAndLeavesItsRecordInTheChat() {
        ActivityController<VoiceCallActivity> controller = call("friend_im");
        VoiceCallActivity activity = controller.get();
        ChatTest.idle();

        assertNotNull(EMClient.getInstance().callManager().getCurrentCallSession());
        assertEquals("friend_im", EMClient.getInstance().callManager().getCurrentCallSession().getRemoteName());
        // isVoiceCalling is a static flag in EaseCommonUtils. It is true while the call screen is
        // up and false again after destroy.
        assertTrue(EaseCommonUtils.isVoiceCalling);
        // a plain call shows whom it calls and its button, none of a random match's controls
        View screen = activity.getWindow().getDecorView();
        assertTrue(ChatTest.shows(screen, "friend_im"));
        assertTrue(ChatTest.shows(screen, "取消"));
        // Each label is passed as the failure message, so a failing case names the random-match
        // text that appeared on a plain call.
        for (String none : new String[] {"互相答题", "文字聊天", "匹配性别", "次", "呼叫", "男生", "开始匹配", "邀请游戏", "前往"}) {
            assertFalse(none, ChatTest.shows(screen, none));
        }

        // Tapped before any answer, the centre button cancels the call instead of hanging it up.
        activity.findViewById(R.id.center_btn_ll).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertNull(EMClient.getInstance().callManager().getCurrentCallSession());
        assertTrue(activity.isFinishing());
        EMMessage record = EMClient.getInstance().chatManager().getConversation("friend_im").getLastMessage();
        // The record is a text message flagged is_voice_call. Its body is the cancelled string
        // because the call never connected.
        assertTrue(record.getBooleanAttribute("is_voice_call", false));
        assertEquals(activity.getString(R.string.Has_been_cancelled), ((EMTextMessageBody) record.getBody()).getMessage());
        controller.destroy();
        assertFalse(EaseCommonUtils.isVoiceCalling);
    }

    @Test
    public void aCallAnsweredTalkedInAndHungUpShowsItsTimeOnceConnectedAndIsRecordedInTheChatWithItsLength() throws Exception {
        User callee = ChatTest.logIn("阿秋");
        ChatTest.as(me);
        ActivityController<VoiceCallActivity> controller = call(callee.getIm_id());
        VoiceCallActivity activity = controller.get();
        ChatTest.idle();
        TextView time = activity.findViewById(R.id.chronometer);
        // The timer stays hidden while the call rings and appears only once the call is answered.
        assertFalse(time.isShown());

        EMClient.getInstance().callManager().answerForTest();
        ChatTest.idle();
        assertTrue(time.isShown());
        activity.findViewById(R.id.center_btn_ll).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
        String length = time.getText().toString();
        // After hang-up the timer text has the form of two digits, a colon and two digits. That
        // exact text is expected again in the chat record.
        assertTrue(length.matches("\\d\\d:\\d\\d"));
        controller.destroy();

        // the caller's chat with the callee shows the call and the length its timer showed
        View chat = chatWith(callee);
        // The record reads call_duration followed directly by the timer's text, and no cancelled
        // message appears for this call.
        assertTrue(ChatTest.shows(chat, activity.getString(R.string.call_duration) + length));
        assertFalse(ChatTest.shows(chat, activity.getString(R.string.Has_been_cancelled)));
    }

    @Test
    public void aCallAnsweredByItsCalleeIsMinimisedToItsFloatingWindowResumedAndEnded() throws Exception {
        User callee = ChatTest.logIn("阿秋");
        ChatTest.as(me);
        // With overlay drawing already allowed, minimising goes straight to the floating window
        // without the permission dialog.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<VoiceCallActivity> controller = call(callee.getIm_id());
        VoiceCallActivity activity = controller.get();
        ChatTest.idle();
        View minimize = activity.findViewById(R.id.minimize_iv);
        // Minimising is hidden while the call only rings.
        assertEquals(View.GONE, minimize.getVisibility());

        EMClient.getInstance().callManager().answerForTest();
        ChatTest.idle();
        assertEquals(activity.getString(R.string.In_the_call), ((TextView) activity.findViewById(R.id.tv_call_state)).getText().toString());
        assertEquals(View.VISIBLE, minimize.getVisibility());
        // Once connected, the three buttons offer mute, hang-up and speaker.
        assertEquals("静音", ((TextView) activity.findViewById(R.id.left_btn_tv)).getText().toString());
        assertEquals("挂断", ((TextView) activity.findViewById(R.id.center_btn_tv)).getText().toString());
        assertEquals("免提", ((TextView) activity.findViewById(R.id.right_btn_tv)).getText().toString());

        // The tap finishes the screen and starts FloatVoiceCallService through the application
        // context.
        minimize.performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
        Intent started = shadowOf(SummerApplication.getInstance()).getNextStartedService();
        assertEquals(FloatVoiceCallService.class.getName(), started.getComponent().getClassName());
        ServiceController<FloatVoiceCallService> floating = Robolectric.buildService(FloatVoiceCallService.class, started).create();
        View window = null;
        // The window is looked up after create and before startCommand, so this relies on the
        // service adding it during create. The loop keeps the last added view that holds a
        // chronometer.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(activity.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            window = v.findViewById(R.id.chronometer) != null ? v : window;
        }
        floating.startCommand(0, 1);
        assertNotNull(EMClient.getInstance().callManager().getCurrentCallSession());

        // a tap on the floating window brings the call back, in the call, where it is hung up
        window.performClick();
        // Tapping the floating window starts the call screen again. The service is destroyed
        // first, as the window is gone once the call is back.
        floating.destroy();
        ActivityController<VoiceCallActivity> back = Robolectric.buildActivity(VoiceCallActivity.class,
                shadowOf(SummerApplication.getInstance()).getNextStartedActivity()).setup();
        // The reopened screen shows the call still connected, with minimise offered again.
        assertEquals(View.VISIBLE, back.get().findViewById(R.id.minimize_iv).getVisibility());
        assertEquals(activity.getString(R.string.In_the_call), ((TextView) back.get().findViewById(R.id.tv_call_state)).getText().toString());
        back.get().findViewById(R.id.center_btn_ll).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(EMClient.getInstance().callManager().getCurrentCallSession());
        assertTrue(back.get().isFinishing());
        EMMessage record = EMClient.getInstance().chatManager().getConversation(callee.getIm_id()).getLastMessage();
        // The record begins with call_duration because the call had connected before the hang-up.
        assertTrue(((EMTextMessageBody) record.getBody()).getMessage().startsWith(activity.getString(R.string.call_duration)));
        back.destroy();
    }

    @Test
    public void aMinimisedCallHungUpByItsCalleeIsRecordedInTheChatWithItsLength() throws Exception {
        User callee = ChatTest.logIn("阿秋");
        ChatTest.as(me);
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<VoiceCallActivity> controller = call(callee.getIm_id());
        VoiceCallActivity activity = controller.get();
        ChatTest.idle();
        EMClient.getInstance().callManager().answerForTest();
        ChatTest.idle();
        activity.findViewById(R.id.minimize_iv).performClick();
        controller.destroy();
        // The service comes from the intent the minimise tap started, and it keeps showing the
        // call after the screen is destroyed.
        ServiceController<FloatVoiceCallService> floating = Robolectric.buildService(FloatVoiceCallService.class,
                shadowOf(SummerApplication.getInstance()).getNextStartedService()).create().startCommand(0, 1);

        // the callee hangs up while the call shows in its floating window (the stand-in ends it as their side would)
        EMClient.getInstance().callManager().endCall();
        // Idling lets the end-of-call callbacks reach the service's listener before the service is
        // destroyed.
        ChatTest.idle();
        floating.destroy();

        // the caller's chat with the callee shows the call with its length, not as cancelled
        View chat = chatWith(callee);
        // The record carries the duration even though the end came while only the floating window
        // was showing.
        assertTrue(ChatTest.shows(chat, activity.getString(R.string.call_duration)));
        assertFalse(ChatTest.shows(chat, activity.getString(R.string.Has_been_cancelled)));
    }

    /** The caller's chat with the callee, opened as the app opens it, its messages shown. */
    private static View chatWith(User callee) throws Exception {
        // startSingleChat starts the chat from a host activity, whose shadow gives the intent that
        // is then built into a full ChatActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.startSingleChat(host, callee.getIm_id());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ChatTest.idle();
        return chat.getWindow().getDecorView();
    }

    @Test
    public void anIncomingCallRingsIsAnsweredAndEnded() throws Exception {
        User caller = ChatTest.logIn("阿秋");
        ChatTest.as(me);
        // the device's ringtone, 30 s long, and its ring volume
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(30000, 0));
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(AudioManager.STREAM_RING, 5, 0);

        // ringForTest delivers an incoming voice call from the caller's id, and after idling the
        // app has started VoiceCallActivity through the application context.
        EMClient.getInstance().callManager().ringForTest(caller.getIm_id(), "voice", "");
        ChatTest.idle();
        Intent ringing = shadowOf(SummerApplication.getInstance()).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), ringing.getComponent().getClassName());
        ActivityController<VoiceCallActivity> controller = Robolectric.buildActivity(VoiceCallActivity.class, ringing).setup();
        VoiceCallActivity activity = controller.get();
        TextView state = activity.findViewById(R.id.tv_call_state);
        assertEquals("邀请你语音通话", state.getText().toString());
        // ringtone is the activity's own player for the default ringtone registered above.
        assertTrue(activity.ringtone.isPlaying());

        // On an incoming call the right button answers, which stops the ringtone and changes the
        // centre button to hang-up.
        activity.findViewById(R.id.right_btn_ll).performClick();
        ChatTest.idle();
        assertEquals(activity.getString(R.string.In_the_call), state.getText().toString());
        assertFalse(activity.ringtone.isPlaying());
        assertEquals("挂断", ((TextView) activity.findViewById(R.id.center_btn_tv)).getText().toString());

        activity.findViewById(R.id.center_btn_ll).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(EMClient.getInstance().callManager().getCurrentCallSession());
        assertTrue(activity.isFinishing());
        EMMessage record = EMClient.getInstance().chatManager().getConversation(caller.getIm_id()).getLastMessage();
        assertTrue(((EMTextMessageBody) record.getBody()).getMessage().startsWith(activity.getString(R.string.call_duration)));
        controller.destroy();
    }

    @Test
    public void anIncomingCallOpensTheScreenOfItsKindOnlyOnceLoggedIn() {
        // The extras carry the caller's id under "from" and the call kind under "type", the two
        // keys the receiver is fed with.
        Intent voice = new Intent().putExtra("from", "friend_im").putExtra("type", "voice");
        Intent video = new Intent().putExtra("from", "friend_im").putExtra("type", "video");
        CallReceiver receiver = new CallReceiver();

        receiver.onReceive(SummerApplication.getInstance(), voice);
        Intent started = shadowOf(SummerApplication.getInstance()).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), started.getComponent().getClassName());
        // The caller's id is passed on as "username", and isComingCall marks the screen as
        // answering rather than dialling.
        assertEquals("friend_im", started.getStringExtra("username"));
        assertTrue(started.getBooleanExtra("isComingCall", false));

        receiver.onReceive(SummerApplication.getInstance(), video);
        started = shadowOf(SummerApplication.getInstance()).getNextStartedActivity();
        // The same receiver chooses the screen by type, so a video call opens VideoCallActivity
        // instead.
        assertEquals(VideoCallActivity.class.getName(), started.getComponent().getClassName());

        EaseUserManger.getInstance().logout();
        receiver.onReceive(SummerApplication.getInstance(), voice);
        // Earlier reads of getNextStartedActivity consumed each started intent, so null here means
        // nothing was started after logout.
        assertNull(shadowOf(SummerApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void theMatchHistoryListsWhomRandomCallsWerePairedWith() throws Exception {
        // the user's history is one pairing that the server made for a random voice call
        Seed.send("DELETE", "random_calls", null);
        // Seeds one history entry for a voice call (call_type "0") with the user it was paired
        // with.
        Seed.send("POST", "random_calls", "{\"call_type\":\"0\",\"updated_at\":\"2026-01-02T10:00:00Z\","
                + "\"to_user\":{\"id\":\"77\",\"nickname\":\"小林\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The history screen is opened with 0, the same value as the seeded call_type.
        MatchingHistoryActivity.startSelf(host, 0);
        final MatchingHistoryActivity history = Robolectric.buildActivity(MatchingHistoryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The finally clears the seeded entries even when the wait fails, so the queue starts
        // empty for any later test.
        try {
            Seed.await(() -> ChatTest.findByText(history.getWindow().getDecorView(), "小林") != null);
        } finally {
            Seed.send("DELETE", "random_calls", null);
        }
    }
}
