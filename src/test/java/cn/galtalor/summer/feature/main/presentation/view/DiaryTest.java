/*
 * Robolectric tests for the diary page and the campus feed's diary header. Entries are written
 * through the diary button's own PublishActivity, while plain moments go straight through
 * PostActivitiesUseCase. The first test checks that only the entries reach UserDiaryActivity and
 * that the feed's header avatar then opens it. The second has three students post, two of them
 * timed entries. It checks that the header names only those two, beside the viewer's own "我的日记"
 * cell.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.domain.PostActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The diary: entries written from the diary page's own button are listed there, the user's moments are not, and the
 * campus feed's diary header then opens the diary; the header also lists the other students who keep a diary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class DiaryTest {

    /**
     * The ordinary moment posted first must show in the feed but never in the diary.
     */
    @Test
    public void entriesWrittenFromTheDiaryButtonAreListed() throws Exception {
        String me = signInAtSchool().getId();
        MainRest.run(new PostActivitiesUseCase(new UserRepo()), new PostActivitiesReq(null, "一条普通动态", null, "global")).ok();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UserDiaryActivity.class).putExtra(UserDiaryActivity.extra_id, me);
        // Each entry is written from a fresh diary screen, and the write button must be visible on
        // the user's own diary each time.
        for (String entry : new String[]{"今天去了图书馆", "晚上跑了五公里"}) {
            UserDiaryActivity diary = Robolectric.buildActivity(UserDiaryActivity.class, start).setup().get();
            View write = diary.findViewById(R.id.diary_fab);
            assertEquals(View.VISIBLE, write.getVisibility());
            write.performClick();
            // PublishActivity is built from the intent the button recorded, so it publishes with
            // whatever the diary put into it.
            PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, shadowOf(diary).getNextStartedActivity()).setup().get();
            ((EditText) publish.findViewById(R.id.publish_content_et)).setText(entry);
            publish.findViewById(R.id.toolbar_menu_title).performClick();
            // Waiting for PublishActivity to finish means the publish call has completed before
            // the next entry or the reload.
            await(publish::isFinishing);
        }

        // Builds a new diary screen so the list is fetched again with both entries on the server.
        UserDiaryActivity diary = Robolectric.buildActivity(UserDiaryActivity.class, start).setup().get();
        View screen = diary.getWindow().getDecorView();
        // withText matches part of a label, so "图书馆" finds the whole entry "今天去了图书馆".
        await(() -> withText(screen, "图书馆") != null && withText(screen, "五公里") != null);
        assertNull(withText(screen, "普通动态"));

        // the campus feed's diary header now opens the diary
        MainCampusActivity campus = Robolectric.buildActivity(MainCampusActivity.class).setup().get();
        // once the header knows of the entries, its own cell has the ring that marks them
        await(() -> withText(campus.getWindow().getDecorView(), "普通动态") != null
                && campus.findViewById(R.id.avatar_storke).getVisibility() == View.VISIBLE);
        // The avatar in the header is the user's own cell; tapping it must start
        // UserDiaryActivity.
        campus.findViewById(R.id.avatar).performClick();
        assertEquals(UserDiaryActivity.class.getName(), shadowOf(campus).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theFeedsDiaryHeaderListsTheOthersWhoKeepADiary() throws Exception {
        for (String name : new String[]{"阿冬", "阿秋", "阿春"}) {
            signInAtSchool();
            Seed.send("PUT", "user", "{\"nickname\":\"" + name + "\"}");
            PostActivitiesReq entry = new PostActivitiesReq(null, name + "写下的一天", null, "global");
            // time_limit and expired_type are set together: true and 1 for 阿冬 and 阿秋, false and 0
            // for 阿春.
            entry.time_limit = !name.equals("阿春"); // 阿春 posts a moment, the others a diary entry
            entry.expired_type = entry.time_limit ? 1 : 0;
            MainRest.run(new PostActivitiesUseCase(new UserRepo()), entry).ok();
        }
        // A further sign-in makes the viewer someone with no posts of their own.
        signInAtSchool();

        MainCampusActivity campus = Robolectric.buildActivity(MainCampusActivity.class).setup().get();
        // 阿春's moment showing in the feed marks the feed as loaded; her name must still be missing
        // from the header.
        await(() -> withText(campus.getWindow().getDecorView(), "阿春写下的一天") != null);
        View header = campus.findViewById(R.id.rv);
        await(() -> withText(header, "阿冬") != null && withText(header, "阿秋") != null);
        // The viewer's own cell is listed even though this viewer wrote no entry.
        assertNotNull(withText(header, "我的日记"));
        assertNull(withText(header, "阿春"));
    }
}
