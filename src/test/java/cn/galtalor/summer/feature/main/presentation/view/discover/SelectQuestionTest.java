/*
 * Publishes questions from SelectQuestionActivity and reads back what the server kept through
 * Seed.list("question_boards"). Tapping "选择题" shows the options container; each tap on the add
 * icon, once the main looper is idle, leaves a new OptionLayout row whose second child is its
 * input. Tapping "问答题" after an unfilled option row was added must still publish with question
 * type 1 and no options. Choice questions are expected as type 2, with options in the order they
 * were typed.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover;

import static cn.galtalor.summer.feature.vip.Seed.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.common.view.OptionLayout;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.presentation.view.Screens;
import cn.galtalor.summer.feature.vip.Seed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A question for the question board: a choice question goes out with the options written under A and B; an essay
 * question goes out without options, even after a choice question was tried.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectQuestionTest {

    @Test
    public void aChoiceQuestionIsPublishedWithItsOptions() throws Exception {
        MainRest.signIn();
        SelectQuestionActivity activity = Robolectric.buildActivity(SelectQuestionActivity.class).setup().get();
        // the fragment container is the root searched for the mode labels
        View screen = activity.findViewById(R.id.fragment_container_layout);
        ((EditText) activity.findViewById(R.id.publish_content_et)).setText("周末去图书馆还是去操场跑步？");
        Screens.withText(screen, "选择题").performClick();
        ViewGroup options = activity.findViewById(R.id.options_ll);
        assertEquals(View.VISIBLE, options.getVisibility());
        for (String option : new String[]{"图书馆", "操场"}) {
            activity.findViewById(R.id.option_add_iv).performClick();
            // runs pending main-looper work so the added row is in the container before it is read
            shadowOf(Looper.getMainLooper()).idle();
            // the new row is taken as the child just before the container's last child; child 0 is
            // the first row, labelled "A：", so the second pass fills the row after it
            OptionLayout row = (OptionLayout) options.getChildAt(options.getChildCount() - 2);
            ((EditText) row.getChildAt(1)).setText(option);
        }
        assertEquals("A：", ((TextView) ((OptionLayout) options.getChildAt(0)).getChildAt(0)).getText().toString());

        activity.findViewById(R.id.toolbar_menu_title).performClick();
        // the activity finishes once publishing is done, so the server's list can be read
        // afterwards
        await(activity::isFinishing);
        // only one board is expected in this test, so the first entry is the one just published
        JsonObject kept = Seed.list("question_boards").get(0).getAsJsonObject();
        assertEquals(2, kept.get("question_type").getAsInt());
        assertEquals("图书馆", kept.getAsJsonArray("options").get(0).getAsString());
        assertEquals("操场", kept.getAsJsonArray("options").get(1).getAsString());
    }

    @Test
    public void anEssayQuestionIsPublishedAfterAChoiceWasTried() throws Exception {
        MainRest.signIn();
        SelectQuestionActivity activity = Robolectric.buildActivity(SelectQuestionActivity.class).setup().get();
        View screen = activity.findViewById(R.id.fragment_container_layout);
        // the question text is kept in a variable, because it is the key used to find the board
        // again below
        String question = "图书馆周末几点关门，和平时一样吗？";
        ((EditText) activity.findViewById(R.id.publish_content_et)).setText(question);
        Screens.withText(screen, "选择题").performClick();
        activity.findViewById(R.id.option_add_iv).performClick(); // an option row, then back to 问答题 before filling it
        shadowOf(Looper.getMainLooper()).idle();
        // switches back to essay mode while the option row added above is still empty
        Screens.withText(screen, "问答题").performClick();

        activity.findViewById(R.id.toolbar_menu_title).performClick();
        await(activity::isFinishing);
        JsonObject kept = null;
        // other boards may exist, so the board is found by its content; when several match, the
        // last one is kept
        for (JsonElement board : Seed.list("question_boards")) {
            if (new JsonPrimitive(question).equals(board.getAsJsonObject().get("content"))) {
                kept = board.getAsJsonObject();
            }
        }
        assertEquals(1, kept.get("question_type").getAsInt());
        // passes whether the server leaves the options field out or stores it as an empty array
        assertTrue(!kept.has("options") || kept.getAsJsonArray("options").size() == 0);
    }
}
