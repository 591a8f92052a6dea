/*
 * Opens a freshly posted wall question in QuestionActivity, on a 1600dp-tall screen, and shares it
 * two ways. Sharing to in-app friends must start SelectMyFriendsActivity and leave no
 * "loading_dialog" fragment. Making a long image must yield a picture whose header has dark pixels
 * beside the avatar. openNewQuestion signs in at a school, posts the question through Seed and
 * waits until its text shows on the page.
 */
package cn.galtalor.summer.third.sharesdk;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.FragmentManager;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.presentation.view.discover.QuestionActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.SelectMyFriendsActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.shizhefei.view.largeimage.LargeImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sharing a wall question from its page straight to a way of sharing: the wait for its share info ends once it has come.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShareBBSManagerTest {

    @Test
    public void aQuestionSharedToFriendsLeavesNoLoadingBehind() throws Exception {
        QuestionActivity question = openNewQuestion();

        question.findViewById(R.id.share_to_summer).performClick();
        // Waits without consuming the intent, then idles the main looper so work posted after the
        // launch, such as dismissing the loading dialog, runs before the checks.
        await(() -> shadowOf(question).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SelectMyFriendsActivity.class.getName(), shadowOf(question).getNextStartedActivity().getComponent().getClassName());
        assertNull(question.getSupportFragmentManager().findFragmentByTag("loading_dialog"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aQuestionMadeIntoALongImageShowsItsPostersNameBesideTheAvatar() throws Exception {
        QuestionActivity question = openNewQuestion();

        question.findViewById(R.id.share_to_create_pic).performClick();
        // The long-image fragment is added under the page's first fragment, so it is found in that
        // fragment's child manager.
        FragmentManager page = question.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        await(() -> page.findFragmentByTag("share_large_image") != null);
        LargeImageView shown = page.findFragmentByTag("share_large_image").getView().findViewById(R.id.iv_share_big_image);
        // The image's size is set only once it has been built, so a height above 0 marks it ready.
        await(() -> shown.getImageHeight() > 0);

        // the header: the avatar, then the name, school and date, which were filled in after the header was first measured
        Bitmap image = Bitmap.createBitmap(shown.getImageWidth(), shown.getImageHeight(), Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        // Reads the private "image" field and draws it at full size onto a white bitmap, so
        // unpainted areas stay white.
        Drawable picture = ReflectionHelpers.getField(shown, "image");
        picture.setBounds(0, 0, image.getWidth(), image.getHeight());
        picture.draw(new Canvas(image));
        int dark = 0;
        // Samples the 100 × 60 block just right of the avatar, 6000 pixels. A pixel counts as dark
        // when its red channel is below 160, and more than 20 dark pixels mean the name text was
        // drawn there.
        for (int x = 60; x < 160; x++) {
            for (int y = 0; y < 60; y++) {
                dark += Color.red(image.getPixel(x, y)) < 160 ? 1 : 0;
            }
        }
        assertTrue(dark > 20);
    }

    /** A question the signed-in user posts, open on its page. */
    private static QuestionActivity openNewQuestion() throws Exception {
        signInAtSchool();
        String id = Seed.send("POST", "question_boards", "{\"question_type\":1,\"content\":\"周末去爬山吗\",\"content_type\":1}")
                .getAsJsonObject().get("id").getAsString();
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class,
                new Intent().putExtra(QuestionActivity.extra_question_id, id)).setup().get();
        // The question's content showing in the view tree marks the page as loaded.
        await(() -> withText(question.getWindow().getDecorView(), "周末去爬山吗") != null);
        return question;
    }
}
