/*
 * Exercises Router.route from a plain Robolectric activity and inspects the intent that each route
 * starts. A summer link from outside the app is checked differently: a browsable VIEW intent is
 * resolved through the package manager, and the hand-off from the resolved handler to MainActivity
 * is then replayed. The routed helper depends on the shadow's queue of started intents. Each route
 * pushes at most one intent and getNextStartedActivity removes it, so a route that starts nothing
 * reads back as null.
 */
package cn.galtalor.summer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import cn.galtalor.summer.feature.interestgroup.InterestGroupDetailActivity;
import cn.galtalor.summer.feature.login.presentation.view.LoginActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.main.presentation.view.SchemoRouterActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.FriendsActivity;
import cn.galtalor.summer.feature.radar.RadarMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Router.route: summer:// targets open their screens with what the target carries, anything else
 * opens as a web page, and an unknown summer:// target asks for an update; a summer:// link from outside the app
 * reaches its screen through SchemoRouterActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /** Routes are followed from a screen (a list row, a banner, the web page's bridge). */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns the intent this route started, or null if it started none. Because
     * getNextStartedActivity consumes the entry, every call sees only what its own route pushed.
     */
    private Intent routed(String target) {
        Router.route(screen, target);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void summerTargetsOpenTheirScreens() {
        Intent radar = routed("summer://hobby_radar");
        assertEquals(RadarMainActivity.class.getName(), radar.getComponent().getClassName());

        Intent friends = routed("summer://friends?tab=2");
        assertEquals(FriendsActivity.class.getName(), friends.getComponent().getClassName());
        // The tab query 2 arrives as an int extra, not a string.
        assertEquals(2, friends.getIntExtra(FriendsActivity.TAB_INDEX_KEY, -1));
        // With no tab query the extra is still set, to 0; the -1 default would show if it were
        // missing.
        assertEquals(0, routed("summer://friends").getIntExtra(FriendsActivity.TAB_INDEX_KEY, -1));

        Intent group = routed("summer://hobby?id=7");
        assertEquals(InterestGroupDetailActivity.class.getName(), group.getComponent().getClassName());
        // The id query value is passed on unchanged as the string extra "7".
        assertEquals("7", group.getStringExtra("id"));

        Intent topic = routed("summer://activity?id=9");
        assertEquals(CommonTopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        // For this target the same id query is stored under a different key, activity_id.
        assertEquals("9", topic.getStringExtra("activity_id"));
    }

    @Test
    public void otherTargetsOpenAsWebPages() {
        Intent page = routed("games/list?url_type=1");
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app.example/games/list?url_type=1", page.getStringExtra(CommonWebActivity.KEY_URL));
        // A full http URL is handed to the web page unchanged.
        assertEquals("http://other.example/a", routed("http://other.example/a").getStringExtra(CommonWebActivity.KEY_URL));
    }

    @Test
    public void aSummerLinkFromOutsideOpensItsScreen() throws Exception {
        // Signs in first, because the signed-out case is sent to login instead (see the next
        // test).
        MainRest.signIn();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("summer://open?target_type=Question&target_id=5"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving the intent through the package manager proves that the manifest declares a
        // browsable handler for the summer scheme. The test does not name SchemoRouterActivity
        // directly.
        ResolveInfo handler = screen.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        // Builds the resolved class and starts it with the intent aimed at it, as the system
        // would.
        Activity router = Robolectric.buildActivity(Class.forName(handler.activityInfo.name).asSubclass(Activity.class),
                view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name)).setup().get();

        // the app is not running: its main screen starts and opens the link's screen
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(router).getNextStartedActivity()).setup().get();
        // MainActivity forwards target_type=Question and target_id=5 to QuestionActivity as the
        // string extra question_id "5".
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("question_id"));
    }

    @Test
    public void aSummerLinkWhenSignedOutOpensOneLogin() {
        // No sign-in happens in this test, so the router must send the user to login rather than
        // to the question.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("summer://open?target_type=Question&target_id=5"));
        Activity router = Robolectric.buildActivity(SchemoRouterActivity.class, view).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
        // The second read is null, so exactly one screen was started: the login, with no second
        // start for the link itself.
        assertNull(shadowOf(router).getNextStartedActivity());
    }

    @Test
    public void anUnknownOrEmptyTargetOpensNothing() {
        // An empty target starts nothing.
        assertNull(routed(""));
        assertNull(routed("summer://no_such_screen"));
        // The unknown summer target starts nothing either, but it shows the update toast.
        assertEquals("您的版本有点旧了哦，快去升级一下吧", ShadowToast.getTextOfLatestToast());
    }
}
