package cn.galtalor.summer.feature.photowall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.photowall.domain.CreatePhotoWallUseCase;
import cn.galtalor.summer.feature.photowall.model.AddPhotoWallPicReq;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The photo wall against the REST stand-in: a photo on another user's wall is voted for, and its owner sees who voted. */
@RunWith(RobolectricTestRunner.class)
public class PhotoWallVoteTest {

    /** The preview of the first photo on the wall of this user, opened from the wall. */
    private static PhotoWallPreviewActivity preview(String userId) throws Exception {
        PhotoWallActivity wall = Robolectric.buildActivity(PhotoWallActivity.class, new Intent().putExtra("userId", userId)).setup().get();
        Seed.await(() -> wall.findViewById(R.id.image_view) != null);
        row(wall.findViewById(R.id.image_view)).performClick();
        return Robolectric.buildActivity(PhotoWallPreviewActivity.class, shadowOf(wall).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aVoteIsCountedAndTheOwnerSeesWhoVoted() throws Exception {
        User owner = MainRest.signIn();
        AddPhotoWallPicReq photo = new AddPhotoWallPicReq();
        photo.url = "https://img.example/p.jpg";
        MainRest.run(new CreatePhotoWallUseCase(new CommonRepo()), photo).ok();

        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"小北\",\"avatar\":\"https://img.example/a.jpg\"}");
        PhotoWallPreviewActivity voting = preview(owner.getId());
        TextView likes = voting.findViewById(R.id.like_tv);
        assertEquals("0", likes.getText().toString());
        likes.performClick();
        Seed.await(() -> "1".contentEquals(likes.getText()));

        ServiceGenerator.refreshAuthToken(owner.getToken());
        SummerApplication.getInstance().setUser(owner);
        PhotoWallPreviewActivity mine = preview(owner.getId());
        assertEquals("1", ((TextView) mine.findViewById(R.id.like_tv)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.who_vote_me_tv).performClick();
        Activity votes = Robolectric.buildActivity(VotesHistoryActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        Seed.await(() -> withText(votes.getWindow().getDecorView(), "小北") != null);
        assertEquals("刚刚", ((TextView) row(withText(votes.getWindow().getDecorView(), "小北")).findViewById(R.id.date_tv)).getText().toString());
    }
}
