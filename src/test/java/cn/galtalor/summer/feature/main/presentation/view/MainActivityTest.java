/*
 * Drives MainActivity under Robolectric after a real phone-code sign-in against the shared test
 * REST server from TestServer.get(). The @Before step asks for a code, waits until the server has
 * recorded the code it sent, validates that code, and then installs the returned token and user,
 * so every activity built afterwards starts signed in. The tests then build MainActivity and check
 * four things: tab switching by fragment tag, the routing of push and chat intent extras to the
 * activity they start, that a push target is started once across recreation, and that the logout
 * broadcast starts LoginActivity and finishes the screen.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.login.PhoneLoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.data.AuthRepo;
import cn.galtalor.summer.feature.login.domain.ObtainPhoneCodeUseCase;
import cn.galtalor.summer.feature.login.domain.ValidateLoginPhoneCodeUseCase;
import cn.galtalor.summer.feature.login.presentation.model.req.ObtainCodeReq;
import cn.galtalor.summer.feature.login.presentation.model.req.ValidateCodeReq;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.TopicDetailActivity;
import cn.galtalor.summer.third.ease.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import restserver.RestServer;

/**
 * The main screen after a phone sign-in on the REST stand-in: its four tabs, the push and chat
 * extras it routes, and the logout broadcast that takes the user back to login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One server instance, shared through TestServer.get(); signIn reads the sent code back from
     * it.
     */
    private final RestServer server = TestServer.get();

    @Before
    public void signIn() throws Exception {
        // This runs before every test, so each test starts with this number signed in afresh.
        final String phone = "+8613700000001";
        // Only the side effect matters here. Both callbacks are empty, and success is detected by
        // polling the server for the code, not through onSuccess.
        new ObtainPhoneCodeUseCase(new AuthRepo()).execute(new ObtainCodeReq(phone, true), new UseCase.UseCaseCallback<CodeMessageResp>() {
            @Override
            public void onSuccess(CodeMessageResp response) {
            }

            @Override
            public void onError(CodeMessageResp resp) {
            }
        });
        // The use case may answer asynchronously, so this waits until the server has a code for
        // the number; otherwise codeSentTo below could still return null.
        await(() -> server.codeSentTo(phone) != null);
        // A one-element array lets the anonymous callback hand the user out, since a captured
        // local must be effectively final and cannot be assigned.
        final User[] user = new User[1];
        new ValidateLoginPhoneCodeUseCase(new AuthRepo()).execute(new ValidateCodeReq(phone, server.codeSentTo(phone)), new UseCase.UseCaseCallback<User>() {
            @Override
            public void onSuccess(User response) {
                user[0] = response;
            }

            @Override
            public void onError(CodeMessageResp resp) {
            }
        });
        await(() -> user[0] != null);
        // Both steps are needed: ServiceGenerator gets the token for later requests, and the
        // application gets the user it holds as current.
        ServiceGenerator.refreshAuthToken(user[0].getToken());
        SummerApplication.getInstance().setUser(user[0]);
    }

    /**
     * A tab counts as visible only if its fragment is found by tag, is added, and is not hidden;
     * this tells the shown tab apart from tabs that are added but hidden.
     */
    private static boolean visible(MainActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    @Test
    public void theFourTabsShowOneAtATime() {
        // setup() takes the activity through create, start, resume and visible, so the default
        // nearby tab is already committed before the first assertion.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(visible(activity, "main_nearby"));
        // The two arrays pair by index: clicking tabs[i] must show the fragment tagged tags[i].
        // Nearby is the default tab and has no entry.
        int[] tabs = {R.id.main_tab_message_tv, R.id.main_tab_wall_tv, R.id.main_tab_mine_tv};
        String[] tags = {"main_message", "main_wall", "main_mine"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Tab clicks commit fragment transactions asynchronously; running them now lets the
            // tag lookups below see the result.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertTrue(tags[i], visible(activity, tags[i]));
            // This is checked on every pass, so the default tab must stay hidden whichever tab was
            // clicked last.
            assertFalse(visible(activity, "main_nearby"));
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }
        // Besides its tag, the mine tab must be a MainMineFragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("main_mine") instanceof MainMineFragment);
    }

    @Test
    public void pushAndChatExtrasOpenTheirTarget() {
        // from_push with target_type Topic must route to TopicDetailActivity, and the id extra
        // must be passed on unchanged.
        Intent push = new Intent().putExtra("from_push", true).putExtra("target_type", "Topic").putExtra("id", "7").putExtra("title", "夏天");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        // getNextStartedActivity removes and returns the first intent the activity started, which
        // here is what its creation launched from the push extras.
        Intent target = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("7", target.getStringExtra("id"));

        // A chat push carries no target_type. im_from_id, not im_to_id, must become ChatActivity's
        // userId, and im_chat_type must pass through as chatType.
        Intent chat = new Intent().putExtra("from_push", true).putExtra("im_chat_type", 1)
                .putExtra("im_to_id", "me").putExtra("im_from_id", "friend");
        activity = Robolectric.buildActivity(MainActivity.class, chat).setup().get();
        target = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("friend", target.getStringExtra("userId"));
        // The default of 0 makes a result of 1 prove that the extra was actually set.
        assertEquals(1, target.getIntExtra("chatType", 0));
    }

    @Test
    public void aPushOpensItsTargetOnceThoughTheScreenIsRecreated() {
        Intent push = new Intent().putExtra("from_push", true).putExtra("target_type", "Topic").putExtra("id", "7").putExtra("title", "夏天");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, push).setup();
        assertEquals(TopicDetailActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.recreate(); // e.g. the phone turned
        // The first start was already taken off the queue above, so null here means the recreated
        // activity, created again from the same push intent, did not start the target a second
        // time.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void logoutReturnsToLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sent through LocalBroadcastManager, the app-local bus, with the action string the screen
        // must react to.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("cn.summer.action_logout"));
        // LocalBroadcastManager delivers through a handler on the main looper, so the looper is
        // idled before checking what the receiver did.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen must also finish, not just start login, so it does not stay behind
        // LoginActivity.
        assertTrue(activity.isFinishing());
    }
}
