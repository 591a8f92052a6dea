package cn.galtalor.summer.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.OtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A users list: CommonUsersListActivity shows the users the server gives for its type (here a
 * subscription account's followers), and tapping one opens that user's page.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUsersListTest {

    private static void keep(String path, String json) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(TestServer.get().baseUrl() + path).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Authorization", "Bearer " + ServiceGenerator.getAuthToken());
        try (OutputStream out = post.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void showsTheFollowersAndOpensTheOneTapped() throws Exception {
        MainRest.signIn();
        keep("subscriptions/s1/followers", "{\"id\":901,\"nickname\":\"小夏\"}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CommonUsersListActivity.class)
                .putExtra(CommonUsersListActivity.KEY_TYPE, CommonUsersListActivity.TYPE_SUBSCRIPTION_FOLLOWERS)
                .putExtra("id", "s1");
        CommonUsersListActivity activity = Robolectric.buildActivity(CommonUsersListActivity.class, start).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv);
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView nickname = list.getChildAt(0).findViewById(R.id.nickname_tv);
        assertEquals("小夏", nickname.getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("901", opened.getStringExtra(OtherActivity.extra_id));
    }
}
