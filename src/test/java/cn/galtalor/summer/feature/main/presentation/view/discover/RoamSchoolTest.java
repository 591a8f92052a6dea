package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.main.presentation.view.Screens.withText;
import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.School;
import cn.galtalor.summer.base.presentation.model.SimpleSchool;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.mine.AddFollowSchoolsActivity;
import cn.galtalor.summer.feature.main.presentation.view.mine.FollowSchoolsActivity;
import cn.galtalor.summer.feature.main.presentation.view.nearby.RoamSchoolDetailsActivity;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A school roamed to from the nearby tab: its page shows it, and following it puts it among the followed schools; there,
 * the page that adds more asks for a school's name and lists the one added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class RoamSchoolTest {

    @Test
    public void aRoamedSchoolIsFollowed() throws Exception {
        MainRest.signIn();
        // a school of the server's school list
        Seed.send("POST", "schools", "{\"id\":\"12\",\"name\":\"秋水学院\","
                + "\"description\":\"江边的学校\",\"logo\":\"https://img.example/qs.png\"}");
        // read back by its own path: where another test kept schools already, the POST answers the whole list
        School school = new Gson().fromJson(Seed.send("GET", "schools/12", null), School.class);

        Activity nearby = Robolectric.buildActivity(Activity.class).setup().get();
        RoamSchoolDetailsActivity.startSelf(nearby, SimpleSchool.getInstanceWithSchool(school));
        RoamSchoolDetailsActivity page = Robolectric.buildActivity(RoamSchoolDetailsActivity.class,
                shadowOf(nearby).getNextStartedActivity()).setup().get();
        TextView follow = page.findViewById(R.id.follow_tv);
        await(() -> "关注".equals(follow.getText().toString()));
        assertEquals("江边的学校", ((TextView) page.findViewById(R.id.desc_tv)).getText().toString());
        follow.performClick();
        await(() -> "已关注".equals(follow.getText().toString()));

        FollowSchoolsActivity followed = Robolectric.buildActivity(FollowSchoolsActivity.class).setup().get();
        await(() -> withText(followed.getWindow().getDecorView(), "秋水学院") != null);
        // the page that adds more asks for a school's name
        followed.findViewById(R.id.add_school_tv).performClick();
        AddFollowSchoolsActivity add = Robolectric.buildActivity(AddFollowSchoolsActivity.class,
                shadowOf(followed).getNextStartedActivity()).setup().get();
        EditText input = add.findViewById(R.id.input_et);
        assertTrue(input.isShown());
        assertEquals("学校名称", input.getHint().toString());
        // its 添加 on the same row, at the input's end
        TextView addButton = add.findViewById(R.id.add_tv);
        int[] at = new int[2], addAt = new int[2];
        input.getLocationOnScreen(at);
        addButton.getLocationOnScreen(addAt);
        assertTrue(addAt[0] >= at[0] + input.getWidth());
        assertTrue(addAt[1] < at[1] + input.getHeight() && at[1] < addAt[1] + addButton.getHeight());
        input.setText("春山大学");
        add.findViewById(R.id.add_tv).performClick();
        await(() -> withText(add.findViewById(R.id.added_list), "春山大学") != null);
    }
}
