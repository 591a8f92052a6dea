/*
 * End-to-end Robolectric tests of RegisterActivity against the shared test REST server. The main
 * test drives the whole sign-up: phone code, base-info form, school details, certificate photo and
 * question paper. At each step it checks what the server stored, and it ends on MainActivity with
 * the cropped avatar shown. The helpers tap views and then drain the main looper, because clicks,
 * dialogs and fragment transactions take effect only once queued work runs; await polls for
 * results that arrive from network threads. Two shorter tests check that the form keeps to its
 * first section while a field is missing, and that leaving during a pending request ends without
 * error.
 */
package cn.galtalor.summer.feature.login.presentation.view;

import static cn.galtalor.summer.feature.login.PhoneLoginTest.await;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.backdrop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.common.SelectSchoolActivity;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.MainActivity;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.third.xrichtext.SDCardUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import restserver.RestServer;

/**
 * Registration as RegisterActivity joins its steps: phone code, base info (stored on the stand-in),
 * school certification, then the question paper, which ends on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * A single server instance serves the tests; it records the verification codes it issues per
     * phone number and the files uploaded to it, and the test reads both back.
     */
    private final RestServer server = TestServer.get();

    /**
     * Presenter views are fragments, and isAdded turns true once the activity has attached that
     * step, which is how the test tells a step is showing.
     */
    private static boolean shown(Object view) {
        return ((Fragment) view).isAdded();
    }

    /** Taps a view, then lets the main looper run (bound clicks are let through again from it). */
    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The step shown, added over the earlier ones, covers them: it fills the steps' box with an opaque background. */
    private static void coversTheStepsUnder(View step) {
        // Draining the looper first lets layout finish, so the heights compared below are measured
        // values rather than zero.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup box = (ViewGroup) step.getParent();
        // More than one child means earlier steps are still in the box. The step must be the last,
        // top-most child, as tall as the box, with an opaque background so none of them shows
        // through.
        assertTrue(box.getChildCount() > 1);
        assertSame(step, box.getChildAt(box.getChildCount() - 1));
        assertEquals(box.getHeight(), step.getHeight());
        assertEquals(PixelFormat.OPAQUE, step.getBackground().getOpacity());
    }

    /** Taps an entry of a shown list dialog (SelectDialogFragment). */
    private static void pick(RegisterActivity activity, String tag, int which) {
        // Idling first lets the dialog fragment's commit run so findFragmentByTag finds it. The
        // row is fetched with getChildAt, so which must be a row the list has already laid out.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment select = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ListView items = ((AlertDialog) select.getDialog()).getListView();
        items.performItemClick(items.getChildAt(which), which, items.getItemIdAtPosition(which));
        // Idling after the click runs what the choice queues, such as opening the next list with
        // the cities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationWalksFromThePhoneCodeToTheQuestionPaper() throws Exception {
        // setup takes the activity through create, start and resume to a visible state.
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.register_phone_number_et)).setText("13620000001");
        activity.findViewById(R.id.register_phone_obtain_code_tv).performClick();
        // The code request reaches the server on another thread. The server keys the code by the
        // number with the +86 country prefix, so the test waits until one is recorded for that
        // number and then types it in.
        await(() -> server.codeSentTo("+8613620000001") != null);
        ((EditText) activity.findViewById(R.id.register_phone_code_et)).setText(server.codeSentTo("+8613620000001"));
        activity.findViewById(R.id.register_phone_validate_confirm_tv).performClick();
        // Validating the code moves on to the base-info step.
        await(() -> shown(activity.mBaseInfoPresenter.getView()));

        // The base-info form, filled in as a user does; provinces and a school's departments are the
        // server's own data, and the school comes back from the school picker.
        Seed.send("POST", "cities", "{\"id\":\"11\",\"name\":\"北京\",\"cities\":[{\"id\":\"1101\",\"name\":\"海淀\"}]}");
        Seed.send("POST", "schools/s1/departments", "{\"id\":\"d1\",\"name\":\"数学系\"}");
        final View form = ((Fragment) activity.mBaseInfoPresenter.getView()).getView();
        // The form is the newest step, stacked over the phone step in the same box.
        coversTheStepsUnder(form);
        ((EditText) form.findViewById(R.id.register_base_info_nickname_et)).setText("小夏");
        ((RadioGroup) form.findViewById(R.id.register_base_info_gender_rg)).check(R.id.register_base_info_girl_rb);
        ((RadioGroup) form.findViewById(R.id.register_base_info_love_rg)).check(R.id.register_base_info_single_rb);
        // The birthday row opens a DatePickerDialog. Android months count from zero, so 5 with day
        // 1 sets 1 June 2001, and the positive button confirms it.
        tap(form, R.id.register_base_info_birthday_tv);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2001, 5, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(form, R.id.register_base_info_hometown_rl);
        // The province list loads from the server, so the test waits for its dialog. Picking the
        // first entry opens the city dialog, and the first city fills the row with province and
        // city joined by a space.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("prov_select") != null);
        pick(activity, "prov_select", 0);
        pick(activity, "city_select", 0);
        assertEquals("北京 海淀", ((TextView) form.findViewById(R.id.register_base_info_hometown_tv)).getText().toString());
        // The avatar: picked from the gallery, cropped square by the phone's crop app and uploaded to the file store.
        // the picture folder is read once per JVM; each test here has its own external storage
        SDCardUtil.SDCardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Granting both permissions up front means any permission check in the photo flow passes
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(form, R.id.register_base_info_avatar_iv);
        // The popup's gallery entry starts an activity for a result, which the shadow records
        // instead of launching.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.take_photo_galley).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        File face = new File(SDCardUtil.getPictureDir(), "face.jpg");
        // The gallery result points at this 64 by 48 file; receiving it makes the activity start
        // the crop app next.
        write(face, 64, 48);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop app is told where to write through EXTRA_OUTPUT. The test writes a 40 by 40
        // result under that URI's last path segment in the picture folder, then reports success
        // with no data, since the output location is already known.
        write(new File(SDCardUtil.getPictureDir(), ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()), 40, 40);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        // the form keeps the uploaded avatar's address, which it sends with the form (nothing on screen tells it)
        await(() -> ReflectionHelpers.getField(activity.mBaseInfoPresenter.getView(), "mAvatarUrl") != null);
        // Confirming a complete base section reveals the school section in the same form instead
        // of moving to another step.
        tap(form, R.id.register_base_info_confirm_tv);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_school_info).getVisibility());

        tap(form, R.id.register_base_info_education_rl);
        // backdrop gives the colour behind the view, and shifting right by 24 keeps only its alpha
        // byte, so 0xff means the education dialog's confirm button sits on an opaque surface.
        assertEquals(0xff, backdrop(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)) >>> 24); // on a card
        // Confirms the education dialog without changing its selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        tap(form, R.id.register_base_info_school_rl);
        // The school row starts SelectSchoolActivity for a result, and the test answers with
        // school s1, whose department was seeded above.
        Intent pickSchool = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectSchoolActivity.class.getName(), pickSchool.getComponent().getClassName());
        shadowOf(activity).receiveResult(pickSchool, Activity.RESULT_OK,
                new Intent().putExtra("school_id", "s1").putExtra("school_name", "夏天大学"));
        // Waits for the chosen school's name to reach the form before the remaining fields are
        // typed.
        await(() -> "夏天大学".equals(((TextView) form.findViewById(R.id.register_base_info_school_tv)).getText().toString()));
        ((EditText) form.findViewById(R.id.mine_school_realname_et)).setText("夏小雨");
        ((EditText) form.findViewById(R.id.mine_school_major_et)).setText("数学");
        // Sending the school section saves the profile. Once the certification step shows, the
        // server's user record holds the nickname, the seeded city 1101 and the department d1.
        tap(form, R.id.register_school_info_confirm_tv);
        await(() -> shown(activity.mSchoolAuthPresenter.getView()));
        JsonObject kept = Seed.send("GET", "user", null).getAsJsonObject();
        assertEquals("小夏", kept.get("nickname").getAsString());
        assertEquals("1101", kept.get("city_id").getAsString());
        assertEquals("d1", kept.get("department_id").getAsString());

        // The certificate photo: the add tile opens the photo popup, whose camera entry asks the camera
        // app for a picture; the picture is uploaded to the file store and sent with the toolbar's 提交.
        RegisterSchoolAuthFragment auth = (RegisterSchoolAuthFragment) activity.mSchoolAuthPresenter.getView();
        // The certification step is now stacked over the form in the same way.
        coversTheStepsUnder(auth.getView());
        RecyclerView certs = (RecyclerView) auth.getView().findViewById(R.id.register_auth_certificate_rv);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 of the certificate list is the add tile; idling beforehand binds its view
        // holder, which is null until laid out.
        certs.findViewHolderForAdapterPosition(0).itemView.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's video entry is checked for an opaque backdrop the same way as the dialog
        // button above.
        assertEquals(0xff, backdrop(popup.getContentView().findViewById(R.id.take_video)) >>> 24); // on a sheet
        popup.getContentView().findViewById(R.id.take_photo_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera entry asks for a full-size picture written to an output URI, which the next
        // lines read back.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the picture where it was asked to (the screen's picture folder)
        write(new File(SDCardUtil.getPictureDir(), output.getLastPathSegment()), 40, 30);
        // Success is reported with no data, because the activity already knows the output URI it
        // asked for.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // Clearing the recorded starts leaves only later ones, so peekNextStartedActivity below
        // finds the MainActivity start rather than the gallery, crop or camera intents.
        shadowOf(activity).clearNextStartedActivities();
        // The list grows from the add tile alone to two items once the new photo is added.
        await(() -> certs.getAdapter().getItemCount() == 2);
        // The toolbar's menu title is this step's submit action, and it is the submit action again
        // on the question paper below.
        activity.getToolbarHelper().getToolbar().findViewById(R.id.toolbar_menu_title).performClick();
        await(() -> shown(activity.mQuestionGuidePresenter.getView()));
        String certificate = Seed.send("GET", "user", null).getAsJsonObject().getAsJsonArray("certificates").get(0).getAsString();
        assertNotNull(server.uploaded(certificate.replaceFirst("^https?://[^/]+/", "")));

        // The question paper: two questions written on the paper the guide opens, sent with 完成.
        tap(((Fragment) activity.mQuestionGuidePresenter.getView()).getView(), R.id.register_question_next_tv);
        await(() -> shown(activity.mQuestionSettingPresenter.getView()));
        RecyclerView paper = (RecyclerView) ((Fragment) activity.mQuestionSettingPresenter.getView()).getView()
                .findViewById(R.id.register_question_setting_rv);
        // Row i + 1 of the paper holds question i, as the server check below confirms for the
        // second title, so row 0 is not a question.
        String[] titles = {"我最喜欢的季节？", "我的家乡在哪里？"};
        for (int i = 0; i < titles.length; i++) {
            // Scrolling and idling bind the row, since findViewHolderForAdapterPosition returns
            // null for rows not laid out.
            paper.scrollToPosition(i + 1);
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) paper.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.title_et)).setText(titles[i]);
        }
        activity.getToolbarHelper().getToolbar().findViewById(R.id.toolbar_menu_title).performClick();
        // Submitting ends registration by starting MainActivity. Waiting with peek leaves the
        // intent in place for the next line to take.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The paper id comes from the current user the app keeps; the server's copy of that paper
        // must hold the typed title as question 1's content.
        String paperId = SummerApplication.getInstance().getCurrentUser().getPaper_id();
        JsonArray questions = Seed.send("GET", "papers/" + paperId, null).getAsJsonObject().getAsJsonArray("questions");
        assertEquals(titles[1], questions.get(1).getAsJsonObject().get("content").getAsString());

        // the 我 tab shows the avatar: the cropped picture, loaded from the file store
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        // Runs the tab switch's fragment transaction now, so the mine fragment's views exist for
        // the lookup below.
        main.getSupportFragmentManager().executePendingTransactions();
        ImageView avatar = main.findViewById(R.id.mine_avatar_iv);
        // the default avatar (purple) shows while the picture loads
        await(() -> avatar.getDrawable() instanceof BitmapDrawable && Color.green(centre(avatar)) > Color.blue(centre(avatar)));
        int pixel = centre(avatar);
        // JPEG compression at quality 90 shifts colours slightly, so the sum of the three channel
        // differences from (40, 160, 90) only has to stay below 12. The pixel in hex is the
        // failure message.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - 40) + Math.abs(Color.green(pixel) - 160) + Math.abs(Color.blue(pixel) - 90) < 12);
    }

    /**
     * Samples the middle pixel; integer halving gives (20, 20) for a 40 by 40 bitmap and (32, 24)
     * for 64 by 48.
     */
    private static int centre(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** A picture as a camera or crop app writes it. */
    private static void write(File file, int width, int height) throws Exception {
        // Each picture is one flat colour, so any pixel of it, scaled or cropped, keeps that
        // colour apart from JPEG error.
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 160, 90));
        // try-with-resources closes the stream, so the file is complete before the activity reads
        // it.
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void theBaseInfoFormStaysOnItsFirstStepUntilEveryFieldIsFilled() {
        // a user whose phone is validated but whose profile is empty opens registration at the form
        MainRest.signIn();
        // With a signed-in user the activity opens straight at the form, so no phone step is
        // driven.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        View form = ((Fragment) activity.mBaseInfoPresenter.getView()).getView();
        ((EditText) form.findViewById(R.id.register_base_info_nickname_et)).setText("小夏");
        ((RadioGroup) form.findViewById(R.id.register_base_info_gender_rg)).check(R.id.register_base_info_boy_rb);
        // Only nickname and gender are set. The toast names the relationship status as missing,
        // the base section stays visible and the school section stays hidden.
        tap(form, R.id.register_base_info_confirm_tv);
        assertEquals("请选择您的感情状态", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_base_info).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_school_info).getVisibility());
    }

    @Test
    public void leavingWhileTheSchoolsDepartmentsLoadEndsQuietly() throws Exception {
        MainRest.signIn();
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity activity = controller.get();
        // Tapping the school row starts the school picker; its result, delivered below, makes the
        // form ask the server for that school's departments.
        tap(((Fragment) activity.mBaseInfoPresenter.getView()).getView(), R.id.register_base_info_school_rl);
        synchronized (server) { // the server answers the school's departments (none) only after the user has left
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("school_id", "s9").putExtra("school_name", "秋天大学"));
            // The activity is paused, stopped and destroyed while that request is still
            // unanswered.
            controller.pause().stop().destroy();
        }
        // Waits at most ten seconds for the late answer to post work to the main looper, polling
        // every 20 ms while the looper stays idle.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Running that work against a destroyed activity must not throw; finishing is the whole
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
