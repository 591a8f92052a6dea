/*
 * A signed-in user posts feedback through the use case, and the test checks that the server
 * returns it with the content and contact exactly as sent.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.FeedbackRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.FeedbackReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static cn.galtalor.summer.feature.main.MainRest.run;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackReachesTheServerWithItsContact() {
        MainRest.signIn();
        // ok() fails the test on an error callback. The result has no declared type, so it is read
        // as a Map of the stored fields.
        Object kept = run(new PostFeedbacksUseCase(new FeedbackRepo()), new FeedbackReq("the wall is slow", "qq 10001")).ok();
        assertEquals("the wall is slow", ((Map) kept).get("content"));
        assertEquals("qq 10001", ((Map) kept).get("contact"));
    }
}
