package cn.galtalor.summer.feature.interestgroup;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.interestgroup.domain.InterestGroupRepo;
import cn.galtalor.summer.feature.interestgroup.domain.PostInterestTopicUseCase;
import cn.galtalor.summer.feature.interestgroup.model.PostInterestTopicReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.discover.PublishActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Interest groups against the REST stand-in: applying for a new group, joining one and posting in it. */
@RunWith(RobolectricTestRunner.class)
public class InterestGroupTest {

    @Before
    public void signIn() {
        MainRest.signIn();
    }

    private CreateInterestGroupActivity openApplyForm(String name, String desc, String reason) {
        CreateInterestGroupActivity activity = Robolectric.buildActivity(CreateInterestGroupActivity.class,
                new Intent().putExtra("mode", 1)).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.desc)).setText(desc);
        ((EditText) activity.findViewById(R.id.reason)).setText(reason);
        activity.findViewById(R.id.toolbar_menu_title).performClick();
        return activity;
    }

    @Test
    public void anApplicationForANewGroupIsSentForReview() throws Exception {
        int before = Seed.list("hobby_suggests").size();
        openApplyForm("羽毛球", "一起打球", "球友太少");
        Seed.await(() -> Seed.list("hobby_suggests").size() > before);
        JsonArray kept = Seed.list("hobby_suggests");
        assertEquals("羽毛球", kept.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("球友太少", kept.get(0).getAsJsonObject().get("reason").getAsString());
    }

    @Test
    public void anApplicationWithoutANameIsNotSent() throws Exception {
        int before = Seed.list("hobby_suggests").size();
        CreateInterestGroupActivity activity = openApplyForm("", "一起打球", "球友太少");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("给小组起个响亮的名字吧", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Seed.list("hobby_suggests").size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aGroupIsJoinedFromItsPageAndPostedIn() throws Exception {
        String id = Seed.send("POST", "hobbies", "{\"title\":\"摄影\",\"content\":\"拍照\"}").getAsJsonObject().get("id").getAsString();
        InterestGroupDetailActivity activity = Robolectric.buildActivity(InterestGroupDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("title", "摄影")).setup().get();
        TextView follow = activity.findViewById(R.id.follow);
        // the page shows the group from its extras first; join once the server's copy (with its content) is in
        Seed.await(() -> "拍照".contentEquals(((TextView) Seed.outside(activity.getWindow().getDecorView(),
                activity.findViewById(R.id.view_pager), R.id.content)).getText()) && "加入".contentEquals(follow.getText()));
        follow.performClick();
        Seed.await(() -> "已加入".contentEquals(follow.getText()));
        assertEquals(1, Seed.list("hobbies/" + id + "/followings").size());

        Seed.outside(activity.getWindow().getDecorView(), activity.findViewById(R.id.view_pager), R.id.fab_btn).performClick();
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(id, publish.getStringExtra("group_id"));
        CommonTopic topic = MainRest.run(new PostInterestTopicUseCase(new InterestGroupRepo()),
                new PostInterestTopicReq(id, "今天的晚霞", new ArrayList<>(), false)).ok();
        assertEquals("今天的晚霞", topic.content);
        assertEquals(1, Seed.list("hobbies/" + id + "/replies").size());
    }
}
