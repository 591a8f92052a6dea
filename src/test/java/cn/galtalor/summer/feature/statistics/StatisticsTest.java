/*
 * Checks that action events sent through ThrdStatisticsAPI reach sls/summer-app.log under the
 * app's files directory, but only while the server's log config has on_off set to "on". Before
 * each test the user signs in, the SDKs are initialized and the log path is fixed. Each test then
 * PUTs the config, submits the same event several times while idling the main looper, and inspects
 * the file.
 */
package cn.galtalor.summer.feature.statistics;

import android.os.Looper;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.vip.Seed;
import cn.galtalor.summer.statistics.ThrdStatisticsAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Statistics: events go to the Aliyun log (its stand-in keeps them in files/sls) with the config the server hands out,
 * and only while that config's switch is on.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Set in start() under the app's files directory. One test reads it for the event name; the
     * other checks only whether it exists.
     */
    private File log;

    @Before
    public void start() {
        MainRest.signIn();
        SummerApplication.getInstance().initSomeSdk();
        log = new File(SummerApplication.getInstance().getFilesDir(), "sls/summer-app.log");
    }

    private void config(String onOff) {
        // Replaces the server's log config as a whole. Only on_off changes between tests; every
        // other field stays fixed.
        Seed.send("PUT", "aliyun_log_config", "{\"on_off\":\"" + onOff + "\",\"project_name\":\"summer\",\"logstore_name\":\"app\","
                + "\"end_point\":\"cn-hangzhou.log.example\",\"sts_ak\":\"ak\",\"sts_sk\":\"sk\",\"sts_token\":\"t\"}");
    }

    @Test
    public void anEventIsLoggedOnceTheConfigIsFetched() throws Exception {
        config("on");
        // Each pass submits again and then reads the whole file as UTF-8, so an event sent before
        // the config was fetched cannot fail the test. Seed.await fails the test after about ten
        // seconds.
        Seed.await(() -> {
            ThrdStatisticsAPI.submitActionLog("ev_hobby_group_follow", "1");
            return log.exists() && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("ev_hobby_group_follow");
        });
    }

    @Test
    public void nothingIsLoggedWhileTheSwitchIsOff() throws Exception {
        config("off");
        // Twenty rounds of submit, looper idle and a 50 ms sleep give the code about a second to
        // write anything. After that, the file must still not exist.
        for (int i = 0; i < 20; i++) {
            ThrdStatisticsAPI.submitActionLog("ev_hobby_group_follow", "1");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(log.exists());
    }
}
