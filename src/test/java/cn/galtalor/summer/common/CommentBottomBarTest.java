/*
 * Sends comments from the bar on a radio station's comments screen and checks both the screen and
 * the server. commentsOfMyStation signs in, builds a RadioStation owned by that user, and starts
 * the screen with it as the "data" extra. Each test uses its own station id, so the comment counts
 * read from the server do not mix. An empty or all-space comment must only show the prompt toast.
 * A typed comment must be cleared from the bar and then be the single comment the server returns.
 */
package cn.galtalor.summer.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.radio.RadioCommentsActivity;
import cn.galtalor.summer.feature.radio.domain.GetRadioCommentsUseCase;
import cn.galtalor.summer.feature.radio.domain.RadioRepo;
import cn.galtalor.summer.feature.radio.model.RadioStation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The comment bar sending a comment (on a radio station's comments screen): an empty bar sends
 * nothing; a typed comment is posted, and the bar is cleared once the server has it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentBottomBarTest {

    /** The comments screen of a radio station of the signed-in user. */
    private static RadioCommentsActivity commentsOfMyStation(String stationId) {
        // The signed-in user is set as the station's owner, so the screen opens on the user's own
        // station.
        User me = MainRest.signIn();
        RadioStation station = new RadioStation();
        station.id = stationId;
        station.user = me;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RadioCommentsActivity.class).putExtra("data", station);
        return Robolectric.buildActivity(RadioCommentsActivity.class, start).setup().get();
    }

    @Test
    public void aTypedCommentIsPostedAndTheBarCleared() throws Exception {
        RadioCommentsActivity activity = commentsOfMyStation("77");
        EditText input = activity.findViewById(R.id.comment_et);

        // A click with nothing typed must show the prompt toast and post nothing.
        activity.findViewById(R.id.send_tv).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the send button takes clicks again

        input.setText("好听");
        activity.findViewById(R.id.send_tv).performClick();
        // The bar is expected to clear only after the server has the comment, so polling until it
        // is empty, for up to about 5 s, waits for that round trip.
        for (int i = 0; i < 500 && input.length() > 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("", input.getText().toString());
        assertEquals("评论已提交", ShadowToast.getTextOfLatestToast());

        // Reads station 77's comments back from the server through the use case, so the check does
        // not depend on what the screen lists.
        List<Comment> kept = MainRest.run(new GetRadioCommentsUseCase(new RadioRepo()),
                new GetCommonCommentsReq("77", 0, 20)).ok();
        assertEquals(1, kept.size());
        assertEquals("好听", kept.get(0).getContent());
    }

    @Test
    public void aCommentOfSpacesIsNotSent() throws Exception {
        RadioCommentsActivity activity = commentsOfMyStation("78");

        ((EditText) activity.findViewById(R.id.comment_et)).setText("   ");
        activity.findViewById(R.id.send_tv).performClick();
        // The 200 ms pause and idle give any request that had been sent time to reach the server
        // before the count is read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        List<Comment> kept = MainRest.run(new GetRadioCommentsUseCase(new RadioRepo()),
                new GetCommonCommentsReq("78", 0, 20)).ok();
        // Spaces alone count as empty, so nothing is stored for station 78.
        assertEquals(0, kept.size());
    }
}
