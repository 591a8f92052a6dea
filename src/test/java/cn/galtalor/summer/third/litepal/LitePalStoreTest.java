/*
 * Runs LitePal on a plain Application under Robolectric, initialising it before each test. One
 * test checks how SearchHistoryHelper saves, lists and deletes words per scope. The other checks
 * that LitePal's updateAll changes only matching rows and, for an instance, only the fields that
 * were set.
 */
package cn.galtalor.summer.third.litepal;

import android.app.Application;
import android.content.ContentValues;

import cn.galtalor.summer.feature.search.SearchHistoryHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The app's LitePal models kept in the device's SQLite database and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LitePalStoreTest {

    @Before
    public void setUp() {
        // Initialising before each test gives LitePal its context before any model is saved or
        // read.
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void searchHistoryKeepsOneRowPerWordsNewestFirst() {
        // Seven saves in scope topic, with "b" twice. The listing shows [b, f, e, d, c], so a
        // repeated word moves to the front once, and the list stops at five.
        for (String words : new String[]{"a", "b", "c", "d", "e", "f", "b"}) {
            SearchHistoryHelper.save(new SearchHistory("topic", words));
        }
        // The same word in another scope is saved as its own row and does not replace the topic
        // row.
        SearchHistoryHelper.save(new SearchHistory("user", "a"));

        List<String> shown = new ArrayList<>();
        for (SearchHistory h : SearchHistoryHelper.getSearchHistoryList("topic")) {
            shown.add(h.words);
        }
        assertEquals("[b, f, e, d, c]", shown.toString());

        SearchHistoryHelper.delete(new SearchHistory("topic", "b"));
        // Six topic rows (a, c, d, e, f, b) existed before the delete and five remain, so "a" is
        // still stored though not listed.
        assertEquals(5, DataSupport.where("scope = ?", "topic").count(SearchHistory.class));
        // The newest row with words "a" belongs to scope user, showing the two scopes were kept
        // apart.
        assertEquals("user", DataSupport.where("words = ?", "a").order("id desc").find(SearchHistory.class).get(0).scope);
    }

    @Test
    public void updatesChangeMatchingRowsOnly() {
        new ChatInfo("me", "u1").save();
        new ChatInfo("me", "u2").save();
        ContentValues values = new ContentValues();
        values.put("background", "/bg.jpg");
        // updateAll returns the number of rows changed, here only the one for u1.
        assertEquals(1, DataSupport.updateAll(ChatInfo.class, values, "toUserId = ?", "u1"));
        assertEquals("/bg.jpg", DataSupport.where("toUserId = ?", "u1").find(ChatInfo.class).get(0).background);
        assertNull(DataSupport.where("toUserId = ?", "u2").find(ChatInfo.class).get(0).background);

        IMUserInfo cached = new IMUserInfo();
        cached.im_id = "im1";
        cached.nickname = "old";
        cached.avatar = "a.png";
        cached.save();
        IMUserInfo fresh = new IMUserInfo();
        fresh.im_id = "im1";
        fresh.nickname = "new";
        // The instance's updateAll writes only the fields set on it, so the avatar saved earlier
        // survives and no second row is made.
        fresh.updateAll("im_id = ?", fresh.im_id);
        List<IMUserInfo> rows = DataSupport.findAll(IMUserInfo.class);
        assertEquals(1, rows.size());
        assertEquals("new", rows.get(0).nickname);
        assertEquals("a.png", rows.get(0).avatar);
    }
}
