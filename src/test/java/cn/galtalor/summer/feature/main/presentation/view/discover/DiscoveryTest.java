/*
 * Drives the discovery menu end to end under Robolectric. After signing in, the test seeds one
 * server menu whose child node points at the shake screen, routes a bare host activity to the
 * discovery URL, and then builds each started intent into the next activity by hand. Robolectric
 * records started intents instead of launching them, so every hop reads getNextStartedActivity
 * before the next screen can be built. The menu rows appear only after the menu loads, which is
 * why each check goes through await.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.DiscoveryActivity;
import cn.galtalor.summer.feature.main.presentation.view.luck.ShakeActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The discovery menu the server lists: opened by its route, a "more" entry opens its sub-menu, whose entry routes on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DiscoveryTest {

    @Test
    public void aSubMenuEntryOpensItsScreen() throws Exception {
        MainRest.signIn();
        // the menus the server's configuration holds
        Seed.send("POST", "discovery_menus", "{\"name\":\"更多玩法\",\"url\":\"summer://more\","
                + "\"node\":[{\"name\":\"摇一摇\",\"url\":\"summer://shake\"}]}");

        // A plain Activity serves only as a context for Router.route; the intent it starts becomes
        // the discovery screen's launch intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.route(host, "summer://discover_fate");
        DiscoveryActivity discovery = Robolectric.buildActivity(DiscoveryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> withText(discovery.getWindow().getDecorView(), "更多玩法") != null);
        // The click goes to the list row that contains the text, not to the text view itself.
        row(withText(discovery.getWindow().getDecorView(), "更多玩法")).performClick();
        Intent more = shadowOf(discovery).getNextStartedActivity();
        // The more entry must reopen DiscoveryActivity, so the same screen shows the child node
        // list as its own menu.
        assertEquals(DiscoveryActivity.class.getName(), more.getComponent().getClassName());

        DiscoveryActivity sub = Robolectric.buildActivity(DiscoveryActivity.class, more).setup().get();
        await(() -> withText(sub.getWindow().getDecorView(), "摇一摇") != null);
        row(withText(sub.getWindow().getDecorView(), "摇一摇")).performClick();
        // The child node's URL must resolve to ShakeActivity, which shows the sub-menu routes its
        // entries like the top menu does.
        assertEquals(ShakeActivity.class.getName(), shadowOf(sub).getNextStartedActivity().getComponent().getClassName());
    }
}
