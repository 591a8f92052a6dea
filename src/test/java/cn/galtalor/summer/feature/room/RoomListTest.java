package cn.galtalor.summer.feature.room;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.room.activity.RoomListActivity;
import cn.galtalor.summer.feature.room.view.HintLayout;
import cn.galtalor.summer.feature.vip.Seed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The voice-room list through its data-bound screen, against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomListTest {

    @Test
    public void theRoomsOnTheServerAreListed() throws Exception {
        MainRest.signIn();
        Seed.send("POST", "voice_rooms", "{\"title\":\"夜聊\",\"listeners_count\":\"3\",\"speakers_count\":\"1\"}");
        RoomListActivity activity = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Seed.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("夜聊", title.getText().toString());
        assertFalse(((HintLayout) activity.findViewById(R.id.hintLayout)).isShow());
    }
}
