/*
 * Drives the wall through the use cases the screens run: a vote question is posted and read back
 * from the newest-first board, opened by id, answered, and the answer listed and deleted. A vote
 * on it is cast, taken back, and taken back again. One repo instance serves every call of a test,
 * and each test signs in a fresh user first. postVote returns the board's first entry, so each
 * test starts from the question it just posted.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.QuestionsRepo;
import cn.galtalor.summer.feature.main.presentation.di.DeleteQuestionVotesUseCase;
import cn.galtalor.summer.feature.main.presentation.di.PostQuestionVotesUseCase;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.WallAnswer;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardAnswersReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetBoardReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetQuestionByIdReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostBoardAndAddPaperReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostQuestionVotesReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static cn.galtalor.summer.feature.main.MainRest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The wall: a question is posted, listed, opened, answered and voted, through the use cases the screens run. */
@RunWith(RobolectricTestRunner.class)
public class WallQuestionsTest {
    /**
     * One instance per test, since JUnit creates a new test object for each test method.
     */
    private final QuestionsRepo repo = new QuestionsRepo();

    @Before
    public void signIn() {
        MainRest.signIn();
    }

    /**
     * Posts an anonymous type-5 question with two options, then lists the board sorted "new" and
     * takes the first entry. This relies on the just-posted question being at the top of that page
     * of 20.
     */
    private WallQuestion postVote(String title) {
        PostBoardAndAddPaperReq req = new PostBoardAndAddPaperReq();
        req.question_type = 5;
        req.title = title;
        req.content = "which one?";
        req.options = Arrays.asList("tea", "coffee");
        req.anonymous = true;
        run(new PostBoardAndAddPaperUseCase(repo), req).ok();
        List<WallQuestion> board = run(new GetBoardUseCase(repo), new GetBoardReq(null, 20, 0, "new")).ok();
        return board.get(0);
    }

    @Test
    public void postedQuestionIsOnTheBoardAndOpensById() {
        WallQuestion listed = postVote("breakfast");
        assertEquals("breakfast", listed.getTitle());
        assertEquals(5, listed.getQuestion_type());
        // The options come back in the order they were posted.
        assertEquals(Arrays.asList("tea", "coffee"), listed.getOptions());
        assertTrue(listed.isAnonymous());

        // Opening by id returns the content, which the test reads here rather than from the
        // listing.
        WallQuestion opened = run(new GetQuestionByIdUseCase(repo), new GetQuestionByIdReq(listed.getId())).ok();
        assertEquals("which one?", opened.getContent());
    }

    @Test
    public void answerIsListedUnderItsQuestionUntilDeleted() {
        String questionId = postVote("lunch").getId();
        Answer answer = new Answer(questionId, "noodles", false, null);
        WallAnswer posted = run(new PostBoardAnswersUseCase(repo), answer).ok();
        assertEquals("noodles", posted.getContent());

        // Reused for both listings, before and after the delete.
        GetBoardAnswersReq list = new GetBoardAnswersReq(0, 20, questionId, "top", "all");
        List<WallAnswer> answers = run(new GetBoardAnswersUseCase(repo), list).ok();
        assertEquals(1, answers.size());
        assertEquals(posted.getId(), answers.get(0).getId());
        // A freshly posted answer is listed with show set.
        assertTrue(answers.get(0).show);

        // The delete takes the question's id and the answer's id.
        run(new DelWallQuestionCommentUseCase(repo), new DelCommentReq(questionId, posted.getId())).ok();
        assertTrue(run(new GetBoardAnswersUseCase(repo), list).ok().isEmpty());
    }

    @Test
    public void voteCanBeTakenBackOnceOnly() {
        String questionId = postVote("dinner").getId();
        run(new PostQuestionVotesUseCase(repo), new PostQuestionVotesReq(questionId)).ok();
        run(new DeleteQuestionVotesUseCase(repo), new IdReq(questionId)).ok();
        // run() is used without ok() because an error is expected here.
        MainRest.Outcome<Object> again = run(new DeleteQuestionVotesUseCase(repo), new IdReq(questionId));
        // Checked first, so a missing error fails with an assertion rather than a
        // NullPointerException on the next line.
        assertNotNull(again.error);
        assertEquals(404, again.error.getCode());
    }
}
