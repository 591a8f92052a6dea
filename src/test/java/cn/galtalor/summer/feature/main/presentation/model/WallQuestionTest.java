/*
 * Tests how a wall question's content becomes display text. JSON content becomes a title line
 * followed by labelled lines joined by newlines, and parts missing from the JSON are left out.
 * Content that is not JSON is shown unchanged. The method takes a context, so the tests pass the
 * Robolectric application.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WallQuestionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loverPostShowsItsPartsUnderTheirLabels() {
        WallQuestion question = new WallQuestion();
        question.setContent("{\"title\":\"寻找夏天\",\"personal_data\":\"大二\",\"hobby\":\"跑步\",\"future\":\"读研\",\"hope\":\"爱笑\"}");
        assertEquals("寻找夏天\n个人基本情况：大二\n兴趣爱好：跑步\n未来规划：读研\n对Ta的期待：爱笑",
                question.getGetLoverTypeContent(context).toString());
    }

    @Test
    public void loverPostLeavesOutEmptyPartsAndShowsPlainTextAsItIs() {
        WallQuestion question = new WallQuestion();
        question.setContent("{\"title\":\"寻找夏天\",\"hope\":\"爱笑\"}");
        // Only the title and the one present part appear; the three absent parts add no empty
        // labels.
        assertEquals("寻找夏天\n对Ta的期待：爱笑", question.getGetLoverTypeContent(context).toString());
        question.setContent("just text");
        // Plain text that does not parse as JSON is returned as it is.
        assertEquals("just text", question.getGetLoverTypeContent(context).toString());
    }
}
