package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.awaitLoaded;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.domain.PostActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.CommonTopicDetailActivity;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.Duration;

import restserver.RestServer;

/**
 * Campus moments: a moment the user publishes shows in the campus feed, under a top bar of 返回, 全部 and 筛选, with
 * when it was made (刚刚; one made a day before, 昨天 and its time); opened from there, it takes two comments, which
 * show under it (刚刚), and a like, which the feed then counts. The followed feed holds only the user's moments and
 * those of whom they follow. A moment's page shows 关注 in place of its time until its poster is followed, from then
 * on each of the poster's moments shows its time. A moment set to be seen by friends only (好友) is shown so on the
 * publish screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CampusMomentTest {

    @Test
    public void aPublishedMomentShowsInTheFeedAndTakesCommentsAndALike() throws Exception {
        signInAtSchool();
        RestServer rest = TestServer.get();
        rest.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-1)));
        try {
            post("昨天的动态");
        } finally {
            rest.setClock(Clock.systemDefaultZone());
        }
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra(PublishActivity.extra_publish, PublishActivity.publish_activity)).setup().get();
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("周末的篮球赛");
        publish.findViewById(R.id.toolbar_menu_title).performClick();
        await(publish::isFinishing);

        MainCampusActivity campus = Robolectric.buildActivity(MainCampusActivity.class).setup().get();
        await(() -> withText(campus.getWindow().getDecorView(), "篮球赛") != null);
        // its top bar holds 返回, the feed shown (全部) and 筛选 side by side
        int[] back = new int[2];
        int[] filter = new int[2];
        int[] setting = new int[2];
        campus.findViewById(R.id.back).getLocationOnScreen(back);
        TextView shown = campus.findViewById(R.id.campus_filter_tv);
        shown.getLocationOnScreen(filter);
        campus.findViewById(R.id.campus_setting_iv).getLocationOnScreen(setting);
        assertEquals("全部", shown.getText().toString());
        assertTrue(back[0] < filter[0] && filter[0] < setting[0]);
        int backHeight = campus.findViewById(R.id.back).getHeight();
        assertTrue(filter[1] < back[1] + backHeight && back[1] < filter[1] + shown.getHeight());
        // each shows when it was made: the new one 刚刚, the day-old one yesterday's time
        View posted = row(withText(campus.getWindow().getDecorView(), "篮球赛"));
        assertEquals("刚刚", ((TextView) posted.findViewById(R.id.activity_date_tv)).getText().toString());
        View old = row(withText(campus.getWindow().getDecorView(), "昨天的动态"));
        assertTrue(((TextView) old.findViewById(R.id.activity_date_tv)).getText().toString().matches("昨天 \\d\\d:\\d\\d"));
        posted.performClick();
        Intent open = shadowOf(campus).getNextStartedActivity();
        assertEquals(CommonTopicDetailActivity.class.getName(), open.getComponent().getClassName());

        CommonTopicDetailActivity detail = Robolectric.buildActivity(CommonTopicDetailActivity.class, open).setup().get();
        View screen = detail.getWindow().getDecorView();
        await(() -> withText(screen, "篮球赛") != null);
        // and its first page of comments, which would clear a comment added before it came
        awaitLoaded(detail.findViewById(R.id.activity_detail_rv));
        EditText input = detail.findViewById(R.id.comment_et);
        for (String comment : new String[]{"加油", "我也去"}) {
            input.setText(comment);
            detail.findViewById(R.id.send_tv).performClick();
            await(() -> input.length() == 0 && withText(screen, comment) != null);
        }
        assertEquals(View.VISIBLE, withText(screen, "加油").getVisibility());
        assertEquals(View.VISIBLE, withText(screen, "我也去").getVisibility());
        assertEquals("刚刚", ((TextView) detail.findViewById(R.id.activity_date_tv)).getText().toString());
        assertEquals("刚刚", ((TextView) row(withText(screen, "加油")).findViewById(R.id.reply_time_tv)).getText().toString());

        TextView likes = detail.findViewById(R.id.activity_like_cnt_tv);
        likes.performClick();
        await(() -> "1".equals(likes.getText().toString()));

        // the feed, opened again, counts them as the server keeps them
        MainCampusActivity again = Robolectric.buildActivity(MainCampusActivity.class).setup().get();
        await(() -> withText(again.getWindow().getDecorView(), "篮球赛") != null);
        View moment = row(withText(again.getWindow().getDecorView(), "篮球赛"));
        assertEquals("1", ((TextView) moment.findViewById(R.id.activity_like_cnt_tv)).getText().toString());
        assertEquals("2", ((TextView) moment.findViewById(R.id.activity_comment_cnt_tv)).getText().toString());
    }

    @Test
    public void aMomentSetToFriendsOnlyIsShownSoBeforeItIsPublished() throws Exception {
        signInAtSchool();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra(PublishActivity.extra_publish, PublishActivity.publish_activity)).setup().get();
        publish.findViewById(R.id.school_filter_ll).performClick();
        Intent choose = shadowOf(publish).getNextStartedActivity();
        SelectSchoolFilterActivity scopes = Robolectric.buildActivity(SelectSchoolFilterActivity.class, choose).setup().get();
        scopes.findViewById(R.id.friends_ll).performClick();
        scopes.findViewById(R.id.toolbar_menu_title).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(publish).receiveResult(choose, shadowOf(scopes).getResultCode(), shadowOf(scopes).getResultIntent());
        assertEquals("好友", ((TextView) publish.findViewById(R.id.school_filter_tv)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPostShowsFollowInPlaceOfItsTimeUntilItsPosterIsFollowed() throws Exception {
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"江离\"}");
        post("江离的第一条");
        post("江离的第二条");
        MainRest.signIn();
        post("陌生人的动态");
        signInAtSchool();

        CommonTopicDetailActivity first = open("江离的第一条");
        TextView follow = first.findViewById(R.id.follow_tv);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("关注", follow.getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.ll_date).getVisibility());
        follow.performClick();
        await(() -> follow.getVisibility() == View.GONE);
        // followed, he is seen so on each of his posts, which show their time instead
        for (String his : new String[]{"江离的第二条", "江离的第一条"}) {
            CommonTopicDetailActivity page = open(his);
            assertEquals(View.GONE, page.findViewById(R.id.follow_tv).getVisibility());
            assertEquals("刚刚", ((TextView) page.findViewById(R.id.activity_date_tv)).getText().toString());
        }
        assertEquals(View.VISIBLE, open("陌生人的动态").findViewById(R.id.follow_tv).getVisibility());
    }

    /** A post's page, opened from the campus feed by the post's text, once it shows the post. */
    private static CommonTopicDetailActivity open(String text) throws Exception {
        MainCampusActivity campus = Robolectric.buildActivity(MainCampusActivity.class).setup().get();
        await(() -> withText(campus.getWindow().getDecorView(), text) != null);
        row(withText(campus.getWindow().getDecorView(), text)).performClick();
        Intent open = shadowOf(campus).getNextStartedActivity();
        CommonTopicDetailActivity detail = Robolectric.buildActivity(CommonTopicDetailActivity.class, open).setup().get();
        await(() -> withText(detail.getWindow().getDecorView(), text) != null);
        return detail;
    }

    private static void post(String content) {
        MainRest.run(new PostActivitiesUseCase(new UserRepo()), new PostActivitiesReq(null, content, null, "global")).ok();
    }

    @Test
    public void theFollowedFeedHoldsOnlyMyMomentsAndThoseOfWhomIFollow() throws Exception {
        String followed = MainRest.signIn().getId();
        post("阿冬的动态");
        MainRest.signIn();
        post("陌生人的动态");
        signInAtSchool();
        Seed.send("POST", "user/followings/" + followed, "{}");
        post("我的动态");

        MainCampusActivity campus = Robolectric.buildActivity(MainCampusActivity.class).setup().get();
        View screen = campus.getWindow().getDecorView();
        await(() -> withText(screen, "我的动态") != null);
        campus.findViewById(R.id.campus_filter_tv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.filter_mine_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // newest first: a stranger's moment, were it listed, would stand between the two
        await(() -> withText(screen, "阿冬的动态") != null && withText(screen, "我的动态") != null);
        assertNull(withText(screen, "陌生人的动态"));
    }
}
