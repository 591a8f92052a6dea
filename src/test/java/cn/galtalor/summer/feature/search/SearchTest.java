/*
 * Runs three search flows after a shared sign-in. A hobby search builds SearchResultActivity
 * straight from an intent. A people search goes from SearchUserOrGroupActivity to SearchActivity
 * to SearchResultActivity, each built from the intent the one before it started. A school search
 * on SearchActivityV2 shows a dialog instead of starting anything. Once the current user holds 8
 * beans, the dialog's beans button starts the result screen.
 */
package cn.galtalor.summer.feature.search;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.interestgroup.SearchActivity;
import cn.galtalor.summer.feature.interestgroup.SearchResultActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Search against the REST stand-in: a hobby search lists groups; users are found by nickname; searching schools is for VIPs (or 8 beans). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs before every test, so each one acts as a freshly signed-in user.
     */
    @Before
    public void signIn() {
        SummerApplication.getInstance().initSomeSdk(); // as the start does once privacy is agreed (search history is kept in LitePal)
        MainRest.signIn();
    }

    @Test
    public void aHobbySearchListsTheGroupsFound() throws Exception {
        Seed.send("POST", "hobbies", "{\"title\":\"天文社\",\"content\":\"看星星\"}");
        // The extras use the literal keys "scope" and "keywords", the same keys the other tests
        // read back from the intents the screens start.
        Intent search = new Intent().putExtra("scope", "hobby").putExtra("keywords", "天文");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();
        // The null check comes first because findViewById returns null until a view with that id
        // exists, and the cast would fail on it.
        Seed.await(() -> activity.findViewById(R.id.title) != null
                && "天文社".contentEquals(((TextView) activity.findViewById(R.id.title)).getText()));
    }

    @Test
    public void aUserIsFoundByNicknameFromThePeopleSearch() throws Exception {
        // The nickname goes to the first signed-in user; the second signIn switches to another
        // user, who then searches for the first.
        Seed.send("PUT", "user", "{\"nickname\":\"星河漫步\"}");
        MainRest.signIn();
        SearchUserOrGroupActivity people = Robolectric.buildActivity(SearchUserOrGroupActivity.class, new Intent()
                .putExtra(SearchUserOrGroupActivity.TAB_INDEX_KEY, SearchUserOrGroupFragment.TAB_USER)).setup().get();
        people.findViewById(R.id.search_fl).performClick();
        // Building SearchActivity from the started intent carries over whatever extras the search
        // box set.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(people).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.input_et)).setText("星河");
        search.findViewById(R.id.search_tv).performClick();
        // Tapping search starts a result activity rather than filling results in place; its scope
        // tells the result screen to look for users.
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals("summer_user", found.getStringExtra("scope"));
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, found).setup().get();
        // withText walks the result list's view tree for a shown text view whose text is exactly
        // the full nickname.
        Seed.await(() -> withText(result.findViewById(R.id.recyclerView), "星河漫步") != null);
    }

    @Test
    public void aSchoolSearchAsksANonVipForVipOrBeans() throws Exception {
        SearchActivityV2 activity = Robolectric.buildActivity(SearchActivityV2.class,
                new Intent().putExtra(SearchActivityV2.extra_scope, "school")).setup().get();
        ((EditText) activity.findViewById(R.id.input_et)).setText("夏大");
        activity.findViewById(R.id.search_tv).performClick();
        // Idling the main looper runs the posted dialog transaction before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        // With no VIP and no beans the search starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Fragment ask = null;
        // The first non-null lookup is kept; ask stays null only if no fragment is attached or
        // none has that tag.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            ask = ask != null ? ask : f.getFragmentManager().findFragmentByTag("NeedUseSummerBeansOrVip");
        }
        assertNotNull(ask);

        // The server's reply to the update is the user as JSON; setting it as the current user
        // gives the app the 8 beans before the tap.
        SummerApplication.getInstance().setUser(new Gson().fromJson(Seed.send("PUT", "user", "{\"summer_coins_count\":8}"), User.class));
        // An unsigned shift by 24 moves the alpha byte of an ARGB colour to the bottom, so 0xff
        // means the colour behind the button is fully opaque.
        assertEquals(0xff, backdrop(ask.getView().findViewById(R.id.tv_use_summer_beans)) >>> 24); // on its card
        ask.getView().findViewById(R.id.tv_use_summer_beans).performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        // The text typed before the dialog appeared reaches the result screen unchanged.
        assertEquals("夏大", result.getStringExtra("keywords"));
    }
}
