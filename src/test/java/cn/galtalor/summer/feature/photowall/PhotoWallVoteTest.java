/*
 * Robolectric scenarios on the photo wall: a vote cast from a second account and read back by the
 * owner; two gallery pictures uploaded through the add cell and checked in the cells and the
 * preview; and the middle one of three photos deleted in the preview. Accounts change by signing
 * in anew, and going back to an earlier user needs both its token and the application's user. The
 * preview helper opens a wall by user id and follows the Intent the wall starts on the first photo
 * click. Photos come either from the create use case with a URL or from JPEG files written by the
 * photo helper.
 */
package cn.galtalor.summer.feature.photowall;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.ConfirmDialogFragment;
import cn.galtalor.summer.common.domain.CommonRepo;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.photowall.domain.CreatePhotoWallUseCase;
import cn.galtalor.summer.feature.photowall.model.AddPhotoWallPicReq;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.util.ImageUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.shizhefei.view.largeimage.LargeImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.row;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo wall against the REST stand-in: photos a user uploads show on the wall and in its preview; a photo on
 * another user's wall is voted for, and its owner sees who voted.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoWallVoteTest {

    /** The preview of the first photo on the wall of this user, opened from the wall. */
    private static PhotoWallPreviewActivity preview(String userId) throws Exception {
        // The wall is chosen by the "userId" extra and loads its photos asynchronously, so the
        // helper waits for the first image_view before clicking.
        PhotoWallActivity wall = Robolectric.buildActivity(PhotoWallActivity.class, new Intent().putExtra("userId", userId)).setup().get();
        Seed.await(() -> wall.findViewById(R.id.image_view) != null);
        row(wall.findViewById(R.id.image_view)).performClick();
        // Robolectric does not start the preview by itself; the Intent the wall started is
        // captured and used to build it.
        return Robolectric.buildActivity(PhotoWallPreviewActivity.class, shadowOf(wall).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aVoteIsCountedAndTheOwnerSeesWhoVoted() throws Exception {
        // The owner's User is kept so the test can switch back to it after voting.
        User owner = MainRest.signIn();
        AddPhotoWallPicReq photo = new AddPhotoWallPicReq();
        photo.url = "https://img.example/p.jpg";
        MainRest.run(new CreatePhotoWallUseCase(new CommonRepo()), photo).ok();

        // A second sign-in makes another user the voter. That user's nickname is set so the vote
        // list can be searched for it.
        MainRest.signIn();
        Seed.send("PUT", "user", "{\"nickname\":\"小北\",\"avatar\":\"https://img.example/a.jpg\"}");
        PhotoWallPreviewActivity voting = preview(owner.getId());
        TextView likes = voting.findViewById(R.id.like_tv);
        assertEquals("0", likes.getText().toString());
        // The count updates asynchronously after the click, so the test waits for "1" instead of
        // asserting at once.
        likes.performClick();
        Seed.await(() -> "1".contentEquals(likes.getText()));

        // Going back to the owner needs both the token for requests and the application's current
        // user.
        ServiceGenerator.refreshAuthToken(owner.getToken());
        SummerApplication.getInstance().setUser(owner);
        PhotoWallPreviewActivity mine = preview(owner.getId());
        assertEquals("1", ((TextView) mine.findViewById(R.id.like_tv)).getText().toString());
        // Lets the page finish pending work before "who voted" is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        mine.findViewById(R.id.who_vote_me_tv).performClick();
        Activity votes = Robolectric.buildActivity(VotesHistoryActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        Seed.await(() -> withText(votes.getWindow().getDecorView(), "小北") != null);
        // The row is found by the voter's nickname, and its date label reads "刚刚" for a vote cast
        // moments ago.
        assertEquals("刚刚", ((TextView) row(withText(votes.getWindow().getDecorView(), "小北")).findViewById(R.id.date_tv)).getText().toString());
    }

    @Test
    public void twoUploadedPhotosShowInTheCellsAndInThePreview() throws Exception {
        User me = MainRest.signIn();
        PhotoWallActivity wall = Robolectric.buildActivity(PhotoWallActivity.class, new Intent().putExtra("userId", me.getId())).setup().get();
        SmartRefreshLayout refresh = wall.findViewById(R.id.srl);
        // the empty wall has loaded once its refresh header has closed
        Seed.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
        RecyclerView cells = wall.findViewById(R.id.rv);
        // the first cell says it adds a photo, and tapping it does
        TextView add = withText(cells.findViewHolderForAdapterPosition(0).itemView, "+ 添加照片");
        assertTrue(add.isShown());
        row(add).performClick();
        // The add cell opens a popup. Its gallery entry starts an activity for result, whose
        // Intent is captured on the next line and answered below.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo_galley).performClick();
        Intent pick = shadowOf(wall).getNextStartedActivityForResult().intent;
        // Two files of opposite orientation, 40x30 and 30x40, go into one ClipData, as a
        // multi-select pick returns them.
        ClipData picked = ClipData.newRawUri("photos", Uri.fromFile(photo(wall, "sea.jpg", 40, 30, Color.BLUE)));
        picked.addItem(new ClipData.Item(Uri.fromFile(photo(wall, "sun.jpg", 30, 40, Color.RED))));
        Intent data = new Intent();
        data.setClipData(picked);
        // Delivers RESULT_OK with both URIs to the wall, which then uploads them.
        shadowOf(wall).receiveResult(pick, Activity.RESULT_OK, data);

        // each cell shows the picture it loaded from the file store (a failed load keeps the placeholder)
        for (int i = 1; i <= 2; i++) {
            // The lambda needs an effectively final copy of the loop index.
            int position = i;
            Seed.await(() -> {
                RecyclerView.ViewHolder cell = cells.findViewHolderForAdapterPosition(position);
                ImageView image = cell == null ? null : (ImageView) cell.itemView.findViewById(R.id.image_view);
                Drawable drawable = image == null ? null : image.getDrawable();
                // A cell counts as loaded only when it holds a BitmapDrawable not created from
                // ImageUtils.resId, the placeholder's resource.
                return drawable instanceof BitmapDrawable && shadowOf(drawable).getCreatedFromResId() != ImageUtils.resId;
            });
        }
        // the preview shows each picture at its own size
        cells.findViewHolderForAdapterPosition(1).itemView.performClick();
        PhotoWallPreviewActivity preview = Robolectric.buildActivity(PhotoWallPreviewActivity.class, shadowOf(wall).getNextStartedActivity()).setup().get();
        ViewGroup pages = preview.findViewById(R.id.preview_view_pager);
        List<String> shown = new ArrayList<>();
        Seed.await(() -> {
            shown.clear();
            for (int i = 0; i < pages.getChildCount(); i++) {
                // Each page keeps its LargeImageView as a tag under R.id.imageView.
                LargeImageView image = (LargeImageView) pages.getChildAt(i).getTag(R.id.imageView);
                shown.add(image.getImageWidth() + "x" + image.getImageHeight());
            }
            // Sorting makes the pager's child order irrelevant. Matching "30x40" and "40x30" shows
            // that each file keeps its own width and height rather than one size serving both.
            Collections.sort(shown);
            return shown.equals(Arrays.asList("30x40", "40x30"));
        });
    }

    @Test
    public void aDeletedPhotoIsFollowedByTheOneThatTakesItsPlace() throws Exception {
        User me = MainRest.signIn();
        for (String name : new String[]{"a", "b", "c"}) {
            AddPhotoWallPicReq photo = new AddPhotoWallPicReq();
            photo.url = "https://img.example/" + name + ".jpg";
            // Three photos are created in the order a, b, c.
            MainRest.run(new CreatePhotoWallUseCase(new CommonRepo()), photo).ok();
        }
        PhotoWallActivity wall = Robolectric.buildActivity(PhotoWallActivity.class, new Intent().putExtra("userId", me.getId())).setup().get();
        RecyclerView cells = wall.findViewById(R.id.rv);
        // the first cell adds a photo; the three photos follow it
        Seed.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Position 3 is bound only once the add cell and all three photos are.
            return cells.findViewHolderForAdapterPosition(3) != null;
        });
        // Position 2 is the second photo, so the preview title reads "2/3".
        cells.findViewHolderForAdapterPosition(2).itemView.performClick();
        PhotoWallPreviewActivity preview = Robolectric.buildActivity(PhotoWallPreviewActivity.class, shadowOf(wall).getNextStartedActivity()).setup().get();
        TextView title = preview.findViewById(R.id.title);
        assertEquals("2/3", title.getText().toString());

        preview.findViewById(R.id.delete_tv).performClick();
        // The delete tap queues the "delete_confirm" dialog; idling adds it so its view exists
        // before the confirm click.
        shadowOf(Looper.getMainLooper()).idle();
        ((ConfirmDialogFragment) preview.getSupportFragmentManager().findFragmentByTag("delete_confirm")).getView()
                .findViewById(R.id.dialog_confirm_confirm_tv).performClick();
        // Waits for the total to drop to 2 before checking which page is shown.
        Seed.await(() -> title.getText().toString().endsWith("/2"));
        // the pager stays on the second page, which now holds the photo after the deleted one
        assertEquals("2/2", title.getText().toString());
        // Item index 1 is the second page, so the pager did not jump to the first or the last
        // photo.
        assertEquals(1, ((ViewPager) preview.findViewById(R.id.preview_view_pager)).getCurrentItem());
    }

    /** A photo in the phone's gallery. */
    private static File photo(Activity activity, String name, int width, int height, int color) throws Exception {
        // The file goes in the activity's cache dir under the given name, so a repeated name
        // overwrites the earlier file.
        File file = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour of the requested size is compressed to JPEG at quality 90. Its width and
        // height are what the preview later reports, for example 40x30 for "sea.jpg".
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
