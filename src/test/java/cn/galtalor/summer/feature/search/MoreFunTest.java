/*
 * Signs in, seeds one discovery entry on the server, routes a bare host activity to the more-fun
 * address and builds the SearchUserOrGroupActivity that the router started from that start's
 * intent. The test then checks the tab state, waits until the seeded entry is among the list's
 * rows, and taps it and then the search box. After each tap it reads the activity the screen
 * started.
 */
package cn.galtalor.summer.feature.search;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.Router;
import cn.galtalor.summer.feature.interestgroup.SearchActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.pretendlovers.PretendLoversActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "More fun" (summer://more_fun): the server's discovery entries lead where they point, and the search box to the user search. */
@RunWith(RobolectricTestRunner.class)
public class MoreFunTest {

    /**
     * A 1200dp-tall screen lets the RecyclerView lay out more rows as children, since only
     * laid-out rows are reachable through getChildCount.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void theEntriesRouteAndTheSearchBoxOpensTheUserSearch() throws Exception {
        MainRest.signIn();
        Seed.send("POST", "discovery_menus", "{\"name\":\"假装情侣\",\"url\":\"summer://pretend_lovers\"}");
        // The host is only a context for Router.route; the start it triggers is read back from its
        // shadow.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        Router.route(host, "summer://more_fun");
        SearchUserOrGroupActivity activity = Robolectric.buildActivity(SearchUserOrGroupActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());

        RecyclerView entries = activity.findViewById(R.id.rv);
        // the stand-in may keep other tests' entries too: this one is found by its name
        View[] entry = new View[1];
        // The scan is the condition handed to Seed.await and reports true once a matching row has
        // been kept.
        Seed.await(() -> {
            for (int i = 0; i < entries.getChildCount(); i++) {
                TextView name = entries.getChildAt(i).findViewById(R.id.name);
                // The one-cell array lets the lambda write a result; rows that don't match keep
                // the previous value, so an earlier match survives later rows.
                entry[0] = name != null && "假装情侣".contentEquals(name.getText()) ? entries.getChildAt(i) : entry[0];
            }
            return entry[0] != null;
        });
        entry[0].performClick();
        // getNextStartedActivity removes the start it returns, so the next call below sees only
        // the search box's start.
        assertEquals(PretendLoversActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.search_fl).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("summer_user", search.getStringExtra(SearchActivity.extra_scope));
    }
}
