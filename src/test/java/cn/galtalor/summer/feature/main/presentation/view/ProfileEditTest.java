/*
 * Drives the mine tab's profile editor end to end against the seeded server. A changed nickname is
 * saved and read back through both the server and a fresh main screen. A held voice intro is
 * recorded through a shadowed MediaRecorder, uploaded and saved. It then shows with its length on
 * the profile another student opens and in the reopened editor. Both tests start from
 * signInWithProfile, which leaves the app's current user matching the server's record.
 */
package cn.galtalor.summer.feature.main.presentation.view;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.openProfile;
import static cn.galtalor.summer.feature.main.presentation.view.Screens.signInAtSchool;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.ProfileFragment;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.Gson;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The profile opened from the mine tab: a new nickname is saved at the server and shown on the tab; a voice intro held
 * on it is kept with its length.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Test
    public void anEditedNicknameIsSavedAndShown() throws Exception {
        signInWithProfile();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        // The tab click only queues the fragment change, and mine_profile_rl is not in the
        // hierarchy until it is committed.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.mine_profile_rl).performClick();
        // The click only records the intent, so the editor is built by hand from the intent the
        // main screen started.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ((EditText) profile.findViewById(R.id.profile_nickname_et)).setText("夏至");
        profile.findViewById(R.id.toolbar_menu_title).performClick();
        // Saving is asynchronous and the editor finishes once it is done, so the server is queried
        // only after that.
        await(profile::isFinishing);
        assertEquals("夏至", Seed.send("GET", "user", null).getAsJsonObject().get("nickname").getAsString());

        // A new main screen loads the mine tab again, so the nickname it shows comes from the
        // saved user rather than the old view.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        assertEquals("夏至", ((TextView) main.findViewById(R.id.mine_nickname_tv)).getText().toString());
    }

    /** Signs a student in whose profile is filled in as the editor asks. */
    private static User signInWithProfile() {
        signInAtSchool();
        // The PUT returns the updated user as JSON, which Gson turns into the User that the app is
        // then given.
        User me = new Gson().fromJson(Seed.send("PUT", "user", "{\"avatar\":\"http://127.0.0.1/a.jpg\",\"relationship_status\":1,"
                + "\"birthday\":\"2001-06-01\",\"bio\":\"你好\"}"), User.class);
        SummerApplication.getInstance().setUser(me);
        return me;
    }

    /** The profile editor, opened from the mine tab. */
    private static ProfileActivity openEditor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine_tv).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.mine_profile_rl).performClick();
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Screens.Mp4Recorder.class)
    public void aVoiceIntroHeldOnTheEditorIsSavedAndShownWithItsLength() throws Exception {
        User me = signInWithProfile();
        Screens.allowRecording();
        // the lift that ends the recording is also a tap, which plays the voice once it is uploaded
        ShadowMediaPlayer.setMediaInfoProvider(recording -> new ShadowMediaPlayer.MediaInfo(3200, 0));
        ProfileActivity editor = openEditor();
        TextView voice = editor.findViewById(R.id.profile_voice_tv);
        assertEquals("按住 说话", voice.getText().toString());
        // Screens.hold sends a down event, lets about 3200 ms of real time pass while idling the
        // looper by the same amount, then sends an up event. With the Mp4Recorder shadow, stop()
        // writes about 3200 × 16 / 1024 = 50 silent AAC frames.
        Screens.hold(voice, 3200);
        // A hold of 3.2 s is labelled 3″, in whole seconds.
        assertEquals("3″", voice.getText().toString());
        // the voice is kept once uploaded, which the editor does not show
        Field uploaded = ProfileFragment.class.getDeclaredField("voiceUrl");
        uploaded.setAccessible(true);
        ProfileFragment fragment = (ProfileFragment) editor.getSupportFragmentManager().getFragments().get(0);
        // The save is pressed only after the upload has set the field, so the saved profile
        // carries the voice.
        await(() -> uploaded.get(fragment) != null);
        editor.findViewById(R.id.toolbar_menu_title).performClick();
        await(editor::isFinishing);
        User saved = SummerApplication.getInstance().getCurrentUser(); // her phone's user, as the save left it

        // A fresh student signs in and opens the recorder's profile, which signInAtSchool named
        // 小夏.
        MainRest.signIn();
        OtherActivity profile = openProfile(me.getId(), "小夏");
        TextView intro = profile.findViewById(R.id.voice_tv);
        await(() -> intro.isShown() && "3″".equals(intro.getText().toString()));

        // The editor's user is restored exactly as the save left it, so the reopened editor must
        // find the voice in that record.
        MainRest.as(saved);
        TextView reopened = openEditor().findViewById(R.id.profile_voice_tv);
        await(() -> "3″".equals(reopened.getText().toString()));
    }
}
