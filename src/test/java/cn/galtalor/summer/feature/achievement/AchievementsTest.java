package cn.galtalor.summer.feature.achievement;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.event.PublishEvent;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The achievement page against the REST stand-in: the user's achievements, finished ones apart, and one finished by a post. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {

    @Test
    public void achievementsAreListedAndAPostFinishesOne() throws Exception {
        MainRest.signIn();
        Seed.send("POST", "user/accomplishment_tags/all", "{\"id\":\"a1\",\"name\":\"初来乍到\",\"description\":\"发第一条动态\",\"done\":true}");
        Seed.send("POST", "user/accomplishment_tags/all", "{\"id\":\"a2\",\"name\":\"话痨\",\"description\":\"评论十次\",\"done\":false}");
        AchievementsActivity activity = Robolectric.buildActivity(AchievementsActivity.class).setup().get();
        ViewGroup finished = activity.findViewById(R.id.finish_list_ll);
        ViewGroup unfinished = activity.findViewById(R.id.unfinish_list_ll);
        Seed.await(() -> finished.getChildCount() + unfinished.getChildCount() == 2);
        assertEquals(1, finished.getChildCount());
        assertEquals("初来乍到", ((TextView) finished.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());

        EventBus.getDefault().post(new PublishEvent(1, "a2", null));
        Seed.await(() -> finished.getChildCount() == 2);
        assertEquals(0, unfinished.getChildCount());
    }
}
