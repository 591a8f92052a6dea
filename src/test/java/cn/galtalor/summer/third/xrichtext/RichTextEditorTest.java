/*
 * Drives the post page end to end: once signed in and holding an upload token, it types a body,
 * puts the cursor mid-text and picks a new PNG through the add-picture pop-up's gallery entry,
 * answering the pending activity-for-result by hand. It then publishes from the toolbar and checks
 * through Seed that the stored post keeps text, picture and text in page order.
 */
package cn.galtalor.summer.third.xrichtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.discover.BBSPublishActivity;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.qiniu.QiniuConstants;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Rich text: on the post page a picture picked from the gallery (through the photo pop-up) is
 * uploaded and put in at the cursor, splitting the text; the post goes out as text, picture, text.
 */
@RunWith(RobolectricTestRunner.class)
public class RichTextEditorTest {

    @Test
    public void aPicturePutInMidTextIsPublishedBetweenItsHalves() throws Exception {
        MainRest.signIn();
        BBSPublishActivity activity = Robolectric.buildActivity(BBSPublishActivity.class).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_layout);
        // Polls the fragment's private mUploadToken by reflection, so the picture is picked only
        // after the page has its upload token.
        Seed.await(() -> ReflectionHelpers.getField(page, "mUploadToken") != null);
        ((EditText) activity.findViewById(R.id.publish_title)).setText("夏天");
        ViewGroup column = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.publish_content)).getChildAt(0);
        EditText body = (EditText) column.getChildAt(0);
        body.setText("前半后半");
        body.requestFocus();
        // 前半 and 后半 are two characters each, so index 2 puts the cursor between them, where the
        // picture should split the text.
        body.setSelection(2);

        File picture = new File(activity.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.add_pic_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.take_photo_galley).performClick();
        // Robolectric records the gallery request instead of launching it; its intent is needed to
        // route the answer back to that same request.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Three children: the text before the cursor, the picture, and the text after it.
        Seed.await(() -> column.getChildCount() == 3);
        assertEquals("前半", ((EditText) column.getChildAt(0)).getText().toString());
        assertEquals("后半", ((EditText) column.getChildAt(2)).getText().toString());

        // The toolbar title is the publish control; the activity finishing marks publishing as
        // done.
        activity.findViewById(R.id.toolbar_menu_title).performClick();
        Seed.await(activity::isFinishing);
        JsonArray content = Seed.list("posts").get(0).getAsJsonObject().getAsJsonArray("content");
        assertEquals(3, content.size());
        assertEquals("前半", content.get(0).getAsJsonObject().get("text").getAsString());
        // The picture is stored as an address under the file store's domain, not as the local
        // cache path.
        assertTrue(content.get(1).getAsJsonObject().get("image").getAsString().startsWith(QiniuConstants.DOMAIN));
        assertEquals("后半", content.get(2).getAsJsonObject().get("text").getAsString());
    }
}
