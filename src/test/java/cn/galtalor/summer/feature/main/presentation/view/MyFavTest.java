/*
 * Checks favouriting end to end against the test REST server. Posts are created directly through
 * use cases with MainRest.run, then kept through the report button's bottom sheet, on the wall tab
 * or on the campus feed, and each keep is confirmed by the 收藏成功 toast. The favourites screen is
 * then reached as a user would reach it: mine tab, then MyPrivateActivity, then MyFavActivity.
 * Each hop is built from the intent the previous activity recorded, because Robolectric does not
 * launch started activities itself.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.MainRest.run;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.domain.PostActivitiesUseCase;
import cn.galtalor.summer.feature.main.domain.PostBoardAndAddPaperUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;
import cn.galtalor.summer.feature.main.presentation.view.mine.MyFavActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.MyPrivateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A wall post kept from its menu shows under favourites, reached from the mine tab's privacy page, and so do campus
 * moments, on the favourites' 动态 tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MyFavTest {

    @Test
    public void aPostKeptFromTheWallShowsInFavourites() throws Exception {
        // Screens.signInAtSchool signs in the student who both posts and favourites in this test.
        signInAtSchool();
        PostBoardAndAddPaperReq post = new PostBoardAndAddPaperReq();
        // These type values match the ones MyWallTest's ask uses for a wall question.
        post.question_type = 1;
        post.content = "图书馆三楼有空位";
        post.content_type = 1;
        // The post is made before MainActivity exists, so the wall's first load already includes
        // it.
        run(new PostBoardAndAddPaperUseCase(new QuestionsRepo()), post).ok();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_wall_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // The wall loads asynchronously, so this waits until the post's text is in the view tree.
        await(() -> withText(main.getWindow().getDecorView(), "图书馆") != null);
        // row climbs from the matched text to its list row, so the report button clicked is the
        // one on this post and not on another row.
        row(withText(main.getWindow().getDecorView(), "图书馆")).findViewById(R.id.report_iv).performClick();
        // The report button opens a bottom-sheet dialog; the latest dialog is that sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.sheet_fav_tv).performClick();
        // The keep is confirmed asynchronously; the success toast shows it completed before the
        // favourites list is opened.
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // The privacy entry only records a start intent; MyPrivateActivity is built from it below.
        main.findViewById(R.id.mine_private_ll).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        MyPrivateActivity privacy = Robolectric.buildActivity(MyPrivateActivity.class, start).setup().get();
        privacy.findViewById(R.id.mine_fav_ll).performClick();
        start = shadowOf(privacy).getNextStartedActivity();
        // Checking the class name first gives a clear failure if the favourites entry starts the
        // wrong screen.
        assertEquals(MyFavActivity.class.getName(), start.getComponent().getClassName());

        MyFavActivity favourites = Robolectric.buildActivity(MyFavActivity.class, start).setup().get();
        // The favourites screen fetches its list after setup, so the full post text is awaited.
        await(() -> withText(favourites.getWindow().getDecorView(), "图书馆三楼有空位") != null);
    }

    /**
     * The phone-sized qualifiers replace the class's h1600dp for this test only.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void momentsKeptFromTheCampusFeedShowUnderFavouriteMoments() throws Exception {
        signInAtSchool();
        for (String moment : new String[]{"操场上的晚霞", "食堂的新菜", "社团招新啦"}) {
            // The first student posts three moments with scope global, so the student signed in
            // next sees them on the campus feed.
            run(new PostActivitiesUseCase(new UserRepo()), new PostActivitiesReq(null, moment, null, "global")).ok();
        }
        // A second sign-in switches to another student, so the favourites checked below belong to
        // someone other than the poster.
        signInAtSchool();
        MainCampusActivity campus = Robolectric.buildActivity(MainCampusActivity.class).setup().get();
        // The loop below looks up the other two moments without waiting, so the last-posted one is
        // awaited first.
        await(() -> withText(campus.getWindow().getDecorView(), "社团招新啦") != null);
        for (String moment : new String[]{"操场上的晚霞", "食堂的新菜"}) {
            // The toast is reset on each pass so that the await sees this pass's 收藏成功 and not the
            // one left over from the previous moment.
            ShadowToast.reset();
            row(withText(campus.getWindow().getDecorView(), moment)).findViewById(R.id.report_iv).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.sheet_fav_tv).performClick();
            await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.mine_private_ll).performClick();
        MyPrivateActivity privacy = Robolectric.buildActivity(MyPrivateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        privacy.findViewById(R.id.mine_fav_ll).performClick();
        MyFavActivity favourites = Robolectric.buildActivity(MyFavActivity.class, shadowOf(privacy).getNextStartedActivity()).setup().get();
        // Clicking the 动态 label in the indicator switches the favourites pager to the moments
        // page.
        withText(favourites.findViewById(R.id.magic_indicator), "动态").performClick();
        ViewPager pager = favourites.findViewById(R.id.main_act_view_pager);
        // The current page's view is taken from the adapter's item at the selected position, so
        // the search is limited to the moments page.
        View moments = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        await(() -> withText(moments, "操场上的晚霞") != null && withText(moments, "食堂的新菜") != null);
        // The third moment was never kept, so its absence shows the page lists favourites only and
        // not the whole feed.
        assertNull(withText(moments, "社团招新啦"));
    }
}
