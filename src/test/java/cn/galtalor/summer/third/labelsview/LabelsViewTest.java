/*
 * Seeds two hot words on the server and opens the search page for the hobby scope. It waits until
 * the labels view holds one child per word, then taps the label for one word. It checks that a
 * result screen starts with that word as its keywords.
 */
package cn.galtalor.summer.third.labelsview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.interestgroup.SearchActivity;
import cn.galtalor.summer.feature.interestgroup.SearchResultActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Labels: the search page lays the server's hot words out as labels, and a tapped label is searched for. */
@RunWith(RobolectricTestRunner.class)
public class LabelsViewTest {

    @Test
    public void aTappedHotWordIsSearchedFor() throws Exception {
        // initSomeSdk is called before the activity is built, because the page stores searches
        // through LitePal.
        SummerApplication.getInstance().initSomeSdk(); // as the start does once privacy is agreed (searches are kept in LitePal)
        MainRest.signIn();
        Seed.send("POST", "hot_words", "{\"name\":\"天文\"}");
        Seed.send("POST", "hot_words", "{\"name\":\"吉他\"}");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra(SearchActivity.extra_scope, "hobby")).setup().get();
        LabelsView labels = activity.findViewById(R.id.labels);
        // The labels fill in after the server answers, so the count is polled until both words are
        // laid out.
        Seed.await(() -> labels.getChildCount() == 2);
        // The server's order is not fixed here, so the word's index is found first: 0 if the first
        // child holds it, otherwise 1.
        int guitar = "吉他".contentEquals(((TextView) labels.getChildAt(0)).getText()) ? 0 : 1;
        assertEquals("吉他", ((TextView) labels.getChildAt(guitar)).getText().toString());

        labels.getChildAt(guitar).performClick();
        // The tap starts SearchResultActivity from the search page itself, carrying the label's
        // text under "keywords".
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("吉他", search.getStringExtra("keywords"));
    }
}
