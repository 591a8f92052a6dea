/*
 * Robolectric tests of Question.prepareSubmit, which checks one question of a paper before it is
 * sent. When the question is incomplete it returns false and shows a toast. When the question is
 * valid it returns true and clears the field its content type does not use. Text questions need
 * their content and lose their media URL, media questions need their URL and lose their text, and
 * choice questions need two filled options, with blank ones removed.
 */
package cn.galtalor.summer.feature.login.presentation.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The checks a question passes before a paper is submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * Sets only type, content type, text and media URL; options stay unset unless a case adds
     * them.
     */
    private static Question question(int questionType, int contentType, String content, String url) {
        Question q = new Question();
        q.setQuestion_type(questionType);
        q.setContent_type(contentType);
        q.setContent(content);
        q.setContent_url(url);
        return q;
    }

    @Test
    public void aTextQuestionNeedsItsTitleAndDropsMedia() {
        Question empty = question(Question.question_type_essay, Question.content_type_text, "", "http://x/v.mp3");
        // The second argument is the question's zero-based index, while the toast counts from one,
        // so index 1 is reported as the second question.
        assertFalse(empty.prepareSubmit(RuntimeEnvironment.getApplication(), 1));
        assertEquals("第2题还没有出完", ShadowToast.getTextOfLatestToast());

        Question ok = question(Question.question_type_essay, Question.content_type_text, "你好", "http://x/v.mp3");
        assertTrue(ok.prepareSubmit(RuntimeEnvironment.getApplication(), 0));
        // A valid text question has its media URL cleared to null even though one was set.
        assertNull(ok.getContent_url());
    }

    @Test
    public void aMediaQuestionNeedsItsUploadedFile() {
        // An audio question with a title but no uploaded URL is rejected.
        assertFalse(question(Question.question_type_voice, Question.content_type_audio, "题目", null)
                .prepareSubmit(RuntimeEnvironment.getApplication(), 0));
        Question video = question(Question.question_type_video, Question.content_type_video, "题目", "http://x/v.mp4");
        assertTrue(video.prepareSubmit(RuntimeEnvironment.getApplication(), 0));
        // A valid video question keeps its URL and has its text content cleared.
        assertNull(video.getContent());
    }

    @Test
    public void aChoiceQuestionNeedsTwoFilledOptions() {
        Question choice = question(Question.question_type_choice, Question.content_type_text, "选哪个", null);
        choice.setOptions(new ArrayList<>(Arrays.asList("甲", "", null)));
        // Only one of the three options is filled, since an empty string and a null do not count,
        // so the check fails.
        assertFalse(choice.prepareSubmit(RuntimeEnvironment.getApplication(), 0));
        choice.setOptions(new ArrayList<>(Arrays.asList("甲", "", "乙")));
        // With two filled options the check passes, and getOptions then returns only the filled
        // entries in their original order.
        assertTrue(choice.prepareSubmit(RuntimeEnvironment.getApplication(), 0));
        assertEquals(Arrays.asList("甲", "乙"), choice.getOptions());
    }
}
