/*
 * Checks that the signed-in user and auth token set on the running SummerApplication come back
 * after a simulated process restart, and that a sign-out does too. restart() clears static state
 * that a new process would not have: LitePal's helper, the UsersManager singleton and the auth
 * token held by ServiceGenerator. It then attaches and creates a new application on the same base
 * context, so anything read back must come from storage. Each test first writes state through the
 * live application, then compares it with what the new instance loads.
 */
package cn.galtalor.summer;

import android.content.Context;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.UsersManager;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** What SummerApplication keeps through SummerKeeper and SummerTokenKeeper is there again after a restart. */
@RunWith(RobolectricTestRunner.class)
public class SummerKeeperRestartTest {

    /** A new process: a fresh application object on the same data (LitePal not yet set up), started as Android starts it. */
    public static SummerApplication restart() {
        // Nulling LitePal's cached helper makes the new application set up its database again
        // instead of reusing the one already open.
        ReflectionHelpers.setStaticField(LitePal.class, "helper", null);
        // Dropping the UsersManager singleton means the next getInstance builds it afresh, so no
        // user carries over in memory.
        ReflectionHelpers.setStaticField(UsersManager.class, "sUserManager", null);
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        SummerApplication fresh = new SummerApplication();
        // attachBaseContext is protected, so it is called reflectively, and before onCreate, which
        // is the order Android uses.
        ReflectionHelpers.callInstanceMethod(fresh, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, base));
        // With the in-memory token cleared, the final check in the first test can only pass if
        // onCreate reads back what SummerTokenKeeper wrote.
        ServiceGenerator.refreshAuthToken(null);
        fresh.onCreate();
        return fresh;
    }

    @Test
    public void userAndTokenAreReadBackAfterARestart() {
        SummerApplication app = SummerApplication.getInstance();
        MainRest.signIn();
        // The seeded profile gives the user a nickname and a tag map, which the restarted app must
        // return field by field below.
        Seed.send("PUT", "user", "{\"nickname\":\"夏天\",\"tags\":{\"music\":[\"rock\"]}}");
        User user = Screens.studentOf("s1", "一中");
        user.setLat(30.5); // the last location fix
        app.setUser(user);
        // The token is written apart from setUser, so the restart covers both stores.
        SummerTokenKeeper.writeAuthToken(app, user.getToken());

        SummerApplication fresh = restart();

        User kept = fresh.getCurrentUser();
        assertEquals(user.getId(), kept.getId());
        assertEquals("夏天", kept.getNickname());
        assertEquals(user.getToken(), kept.getToken());
        assertEquals(30.5, kept.getLat(), 0);
        assertEquals("一中", kept.getSchoolName());
        assertEquals("rock", kept.tags.get("music").get(0));
        assertEquals(user.getToken(), ServiceGenerator.getAuthToken());
    }

    @Test
    public void aSignedOutUserStaysSignedOutAfterARestart() {
        SummerApplication app = SummerApplication.getInstance();
        User user = new User();
        user.setId("u2");
        app.setUser(user);
        // Setting a user and then clearing it checks that the sign-out itself is stored, not only
        // missing from memory.
        app.setUser(null);

        assertNull(restart().getCurrentUser());
    }
}
