/*
 * Seeds two schools on the test server over plain HTTP, then drives SelectSchoolActivity from
 * search to result. The test types part of a name, clicks search, and polls the main looper until
 * the adapter settles. It then lays the list out so that rows exist, taps the first row, and
 * checks the result intent it finishes with.
 */
package cn.galtalor.summer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.TestServer;
import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.feature.main.MainRest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The school picker: a search asks the server for the schools its words name, lists them, and the one tapped goes back
 * to the screen that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectSchoolTest {

    /**
     * POSTs a JSON body holding the school's name to the schools endpoint, using the current auth
     * token. It therefore runs only after MainRest.signIn. Any response other than 200 fails the
     * test.
     */
    private static void keepSchool(String name) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(TestServer.get().baseUrl() + "schools").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.setRequestProperty("Authorization", "Bearer " + ServiceGenerator.getAuthToken());
        try (OutputStream out = post.getOutputStream()) {
            out.write(("{\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void aSearchListsTheSchoolsAndTheTappedOneIsHandedBack() throws Exception {
        MainRest.signIn();
        // Only one of the two schools contains the searched words. That makes the filter, not the
        // seed size, responsible for the single school row.
        keepSchool("夏湖学院");
        keepSchool("冬天学院");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectSchoolActivity.class).putExtra("is_register", true);
        SelectSchoolActivity activity = Robolectric.buildActivity(SelectSchoolActivity.class, start).setup().get();

        ((EditText) activity.findViewById(R.id.input_et)).setText("夏湖");
        activity.findViewById(R.id.search_tv).performClick();
        RecyclerView list = activity.findViewById(R.id.rv);
        // Polls up to 500 rounds of 10 ms, about five seconds in all. Each round idles the main
        // looper so that the search's callback posted there can run. The loop stops as soon as the
        // count reaches 2.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount()); // the school searched for and the footer
        // Without measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView row = list.getChildAt(0).findViewById(R.id.name);
        assertEquals("夏湖学院", row.getText().toString());

        // Tapping the row finishes the picker with RESULT_OK. The result carries the name and an
        // id, though the id's value is not fixed here.
        list.getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("夏湖学院", shadow.getResultIntent().getStringExtra("school_name"));
        assertTrue(shadow.getResultIntent().hasExtra("school_id"));
    }
}
