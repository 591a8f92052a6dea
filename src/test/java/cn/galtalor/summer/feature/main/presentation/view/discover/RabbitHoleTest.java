/*
 * Covers the tree hole screens, switching the signed-in user between steps. The tests publish a
 * secret through the floating button, open it from the list and comment on it; they also let a
 * second commenter open their identity, and send a call request that reaches the poster as a card
 * in a chat. open and comment are shared by the tests. open builds the list, clicks the secret's
 * row and builds the detail screen from the started intent; comment sends the text and waits until
 * the box is empty and the text shows. The call test adds a listener on the chat SDK's call
 * manager to see the outgoing call placed, then hangs up.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.awaitLoaded;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.req.PostSecretReq;
import cn.galtalor.summer.common.service.secrets.PostSecretsUseCase;
import cn.galtalor.summer.common.service.secrets.SecretsRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.third.ease.ChatActivity;
import cn.galtalor.summer.third.ease.ChatTest;
import cn.galtalor.summer.third.ease.VoiceCallActivity;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The tree hole: a secret dropped in from its button shows in the list under an anonymous name, opens (made 刚刚), and
 * takes a comment that shows under it (刚刚); another student who commented may open their identity to its poster; a
 * call to its poster reaches them as the server's card, whose 接受 calls back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RabbitHoleTest {

    /**
     * Each call builds a fresh list and detail screen, so a reopened secret reflects what the
     * server holds by then, such as the caller's earlier comment.
     */
    private RabbitHoleDetailActivity open(String secret) throws Exception {
        RabbitHoleMainActivity hole = Robolectric.buildActivity(RabbitHoleMainActivity.class).setup().get();
        await(() -> withText(hole.getWindow().getDecorView(), secret) != null);
        row(withText(hole.getWindow().getDecorView(), secret)).performClick();
        Intent detail = shadowOf(hole).getNextStartedActivity();
        assertEquals(RabbitHoleDetailActivity.class.getName(), detail.getComponent().getClassName());
        RabbitHoleDetailActivity opened = Robolectric.buildActivity(RabbitHoleDetailActivity.class, detail).setup().get();
        await(() -> withText(opened.getWindow().getDecorView(), secret) != null);
        awaitLoaded(opened.findViewById(R.id.rabbit_hole_detail_rv)); // its comments, which a first page would replace
        return opened;
    }

    private static void comment(RabbitHoleDetailActivity detail, String text) throws Exception {
        EditText input = detail.findViewById(R.id.comment_et);
        input.setText(text);
        detail.findViewById(R.id.send_tv).performClick();
        // Both conditions are needed: an emptied box shows the send went through, and the shown
        // text shows the list now holds the comment.
        await(() -> input.length() == 0 && withText(detail.getWindow().getDecorView(), text) != null);
    }

    @Test
    public void aSecretShowsAnonymouslyAndTakesAComment() throws Exception {
        signInAtSchool();
        RabbitHoleMainActivity hole = Robolectric.buildActivity(RabbitHoleMainActivity.class).setup().get();
        // The floating button starts the publish screen, whose intent is read back from the hole's
        // started activities.
        hole.findViewById(R.id.fab_btn).performClick();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, shadowOf(hole).getNextStartedActivity()).setup().get();
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("今天考试没考好");
        publish.findViewById(R.id.toolbar_menu_title).performClick();
        await(publish::isFinishing);

        RabbitHoleDetailActivity detail = open("考试没考好");
        View screen = detail.getWindow().getDecorView();
        String name = ((TextView) screen.findViewById(R.id.secret_name_tv)).getText().toString();
        // The anonymous name must not be empty; its value is kept to compare against the name on
        // the poster's comment.
        assertNotEquals("", name);
        // A secret that was just posted shows 刚刚 as its time.
        assertEquals("刚刚", ((TextView) screen.findViewById(R.id.secret_date_tv)).getText().toString());
        comment(detail, "抱抱你");
        // the poster comments under the secret's own name, marked as its poster
        View mine = row(withText(screen, "抱抱你"));
        assertEquals("刚刚", ((TextView) mine.findViewById(R.id.reply_time_tv)).getText().toString());
        // The poster's comment carries the secret's anonymous name, the same name read from the
        // detail screen above.
        assertEquals(name, ((TextView) mine.findViewById(R.id.comment_item_nickname_tv)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.poster).getVisibility());
    }

    @Test
    public void aCommenterOpensTheirIdentityToThePoster() throws Exception {
        signInAtSchool();
        // The secret is posted through the use case directly, which skips the publish screen; the
        // second sign-in then makes a different user the commenter.
        MainRest.run(new PostSecretsUseCase(new SecretsRepo()), new PostSecretReq("想家了", null)).ok();
        signInAtSchool();
        RabbitHoleDetailActivity detail = open("想家了");
        comment(detail, "我也是");
        // opened again, the secret knows the caller commented on it
        RabbitHoleDetailActivity again = open("想家了");
        // Clicking the secret's avatar asks to open this user's identity, which the test expects
        // to be offered because this user has commented.
        again.findViewById(R.id.secret_avatar_iv).performClick();
        await(() -> again.getSupportFragmentManager().findFragmentByTag("open_info_confirm") != null);
        DialogFragment confirm = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("open_info_confirm");
        // Shifting the colour right by 24 keeps only its top byte, the alpha; for 0xFF2A2A2A that
        // gives 0xff, so the button is drawn fully opaque.
        assertEquals(0xff, backdrop(confirm.getDialog().findViewById(R.id.confirm_tv)) >>> 24); // on its card
        confirm.getDialog().findViewById(R.id.confirm_tv).performClick();
        // String.valueOf turns a missing toast into the text null, so the comparison does not
        // throw before any toast shows.
        await(() -> "发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCallFromASecretReachesItsPosterAsACardWhoseAcceptStartsTheCall() throws Exception {
        // Each logIn switches the current user; poster and caller keep the ids that the later
        // checks and the switch back need.
        User poster = ChatTest.logIn("小夏");
        MainRest.run(new PostSecretsUseCase(new SecretsRepo()), new PostSecretReq("想家了", null)).ok();
        User caller = ChatTest.logIn("阿秋");
        RabbitHoleDetailActivity detail = open("想家了");
        RabbitHoleDetailFragment secret = (RabbitHoleDetailFragment) detail.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_layout);
        // the call to the poster, as the secret's screen makes it for its list (onItemVoiceCall: no view of this
        // version calls it)
        secret.onItemVoiceCall(secret.mSecret.getId(), secret.mSecret.getUser().getId());
        await(() -> "邀请已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        Intent waiting = shadowOf(detail).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), waiting.getComponent().getClassName());
        // The started call screen must have the directed-call flag set to true.
        assertTrue(waiting.getBooleanExtra("isDirectedCall", false));

        // the poster finds the server's card in their messages and accepts: the call goes out to the caller
        ChatTest.as(poster);
        ChatActivity chat = Screens.openChat("Summer小秘书");
        View screen = chat.getWindow().getDecorView();
        String card = "阿秋在树洞邀请你语音聊天";
        await(() -> withText(screen, card) != null);
        TextView accept = row(withText(screen, card)).findViewById(R.id.ok);
        // Only the 接受( prefix is checked, not what follows the bracket.
        assertTrue(accept.getText().toString().startsWith("接受("));
        accept.performClick();
        // The row is looked up again on each check, since the list can rebind the card when its
        // label changes to 已接受.
        await(() -> "已接受".equals(row(withText(screen, card)).<TextView>findViewById(R.id.ok).getText().toString()));
        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());
        // The call is addressed by the caller's chat id, not by the app's user id.
        assertEquals(caller.getIm_id(), call.getStringExtra("username"));
        List<String> called = new CopyOnWriteArrayList<>();
        // The listener records the remote name when the call reaches CONNECTING, which shows the
        // call went out to the caller; a CopyOnWriteArrayList is used because the callback may run
        // on another thread.
        EMClient.getInstance().callManager().addCallStateChangeListener((state, error) -> {
            if (state == EMCallStateChangeListener.CallState.CONNECTING) {
                called.add(EMClient.getInstance().callManager().getCurrentCallSession().getRemoteName());
            }
        });
        // Every sound is reported as 30000 ms long, so the call screen's player has media info for
        // its waiting music.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(30000, 0)); // its waiting music
        ActivityController<VoiceCallActivity> controller = Robolectric.buildActivity(VoiceCallActivity.class, call).setup();
        VoiceCallActivity calling = controller.get();
        await(() -> called.contains(caller.getIm_id()));
        // the caller, online on her own phone, answers: the call is connected (挂断 offered) until the poster hangs up
        EMClient.getInstance().callManager().answerForTest();
        View callScreen = calling.getWindow().getDecorView();
        await(() -> withText(callScreen, "挂断") != null && withText(callScreen, "挂断").isShown());
        // The centre button hangs up, and the call screen finishing confirms it.
        calling.findViewById(R.id.center_btn_ll).performClick();
        await(calling::isFinishing);
        // Destroying the controller runs the call screen's teardown before the test ends.
        controller.destroy();
    }
}
