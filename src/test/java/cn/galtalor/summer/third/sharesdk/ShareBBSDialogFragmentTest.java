/*
 * Checks the moment share dialog reached from search results. The test signs in and posts a moment
 * titled "夏天的动态" through PostActivitiesUseCase. It opens SearchResultActivity on the activity
 * scope with the keyword "夏天" and waits for a bound row with a share button. Clicking that opens
 * the "share_bbs" dialog in the results fragment's child manager. The dialog's friend entry must
 * start SelectMyFriendsActivity with a ShareInfo carrying the title and a URL ending in the
 * moment's id.
 */
package cn.galtalor.summer.third.sharesdk;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.interestgroup.SearchActivity;
import cn.galtalor.summer.feature.interestgroup.SearchResultActivity;
import cn.galtalor.summer.feature.login.data.UserRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.domain.PostActivitiesUseCase;
import cn.galtalor.summer.feature.main.presentation.model.req.PostActivitiesReq;
import cn.galtalor.summer.feature.main.presentation.view.mine.SelectMyFriendsActivity;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The share dialog of moments: sharing a moment found by a search opens it, and its "Summer
 * friends" entry hands the moment's share info to the friend picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareBBSDialogFragmentTest {

    @Test
    public void aMomentSharedToFriendsGoesToTheFriendPicker() throws Exception {
        SummerApplication.getInstance().initSomeSdk(); // searches are kept in LitePal
        MainRest.signIn();
        // The returned id is kept to check the share URL at the end.
        String id = MainRest.run(new PostActivitiesUseCase(new UserRepo()), new PostActivitiesReq(null, "夏天的动态", null, "global")).ok().getId();
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, new Intent()
                .putExtra(SearchActivity.extra_scope, "activity").putExtra("keywords", "夏天")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list is measured and laid out by hand at 1080×1920 on each check. Rows are only
        // created through layout, so without this the child count would stay 0 after the results
        // arrive.
        Seed.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.activity_share_tv) != null;
        });

        list.getChildAt(0).findViewById(R.id.activity_share_tv).performClick();
        // The dialog is shown from the results fragment, so its tag is looked up in that
        // fragment's child manager, not the activity's.
        Fragment results = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
        Seed.await(() -> results.getChildFragmentManager().findFragmentByTag("share_bbs") != null);
        View dialog = ((DialogFragment) results.getChildFragmentManager().findFragmentByTag("share_bbs")).getView();
        // backdrop returns an ARGB colour; shifting right by 24 leaves the alpha byte, and 0xff
        // means fully opaque.
        assertEquals(0xff, backdrop(dialog.findViewById(R.id.tv_summer_friend)) >>> 24); // on its sheet
        dialog.findViewById(R.id.tv_summer_friend).performClick();

        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectMyFriendsActivity.class.getName(), picker.getComponent().getClassName());
        ShareInfo info = (ShareInfo) picker.getSerializableExtra("shareInfo");
        assertEquals("夏天的动态", info.getTitle());
        assertTrue(info.getShareUrl().endsWith("/activities/" + id));
    }
}
