package cn.galtalor.summer.feature.dormitory;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Dormitory check-in against the REST stand-in: the room checks the user in, and a dormitory is named on creation. */
@RunWith(RobolectricTestRunner.class)
public class DormitoryTest {
    private DormitoryRoomActivity room;

    @Before
    public void openTheRoom() throws Exception {
        MainRest.signIn();
        int before = Seed.list("dormitory_member_checkins").size();
        room = Robolectric.buildActivity(DormitoryRoomActivity.class).setup().get();
        Seed.await(() -> Seed.list("dormitory_member_checkins").size() > before);
    }

    @Test
    public void openingTheRoomChecksInAndANewDormitoryAsksForRoommates() throws Exception {
        // the stand-in's check-in answer is a dormitory with status 0 (no roommates yet)
        Seed.await(() -> findDialog(InviteDormitoryMemberDialogFragment.class) != null);
    }

    @Test
    public void aDormitoryIsCreatedOnlyWithANameAndASlogan() throws Exception {
        CreateDormitoryDialogFragment dialog = CreateDormitoryDialogFragment.newInstance(null);
        dialog.show(room.getSupportFragmentManager(), "create");
        shadowOf(Looper.getMainLooper()).idle();
        int before = Seed.list("dormitories").size();
        ((EditText) dialog.getView().findViewById(R.id.slogan_et)).setText("早睡早起");
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        assertEquals("宿舍名称不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) dialog.getView().findViewById(R.id.name_et)).setText("  301  ");
        dialog.getView().findViewById(R.id.confirm_tv).performClick();
        Seed.await(() -> Seed.list("dormitories").size() > before);
        JsonObject created = Seed.list("dormitories").get(0).getAsJsonObject();
        assertEquals("301", created.get("name").getAsString());
        assertEquals("早睡早起", created.get("slogan").getAsString());
    }

    private Fragment findDialog(Class<?> type) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            if (f.isAdded()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return child;
                    }
                }
            }
        }
        return null;
    }
}
