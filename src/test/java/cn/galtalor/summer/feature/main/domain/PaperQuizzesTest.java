/*
 * One user creates a one-question paper, then a second signed-in user opens it by id and hands in
 * an answer sheet. The test checks the question and description the second user sees, and the
 * single handed-in entry with its answer and rate. The order of sign-ins matters: the paper
 * belongs to the first user and the sheet comes from the second.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.feature.login.data.PapersRepo;
import cn.galtalor.summer.feature.login.domain.CreatePaperUseCase;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.login.presentation.model.req.QuestionReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.PaperRepo;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.req.PaperReq;
import cn.galtalor.summer.feature.main.presentation.model.req.QuizzesReq;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static cn.galtalor.summer.feature.main.MainRest.run;
import static org.junit.Assert.assertEquals;

/** One user sets a paper; another opens it and hands in an answer sheet. */
@RunWith(RobolectricTestRunner.class)
public class PaperQuizzesTest {

    @Test
    public void answerSheetGoesToTheOpenedPaper() {
        MainRest.signIn();
        Question question = new Question();
        question.setContent("favourite season?");
        List<Question> questions = new ArrayList<>(Collections.singletonList(question));
        // Created by the first user; only its id is carried over to the second.
        PaperRes created = run(new CreatePaperUseCase(new PapersRepo()), new QuestionReq(questions, "about me", 1)).ok();

        // A new user is now current, so the paper is opened and answered by someone other than its
        // author.
        MainRest.signIn();
        PaperRes paper = run(new GetPaperUseCase(new PaperRepo()), new PaperReq(created.getId())).ok();
        assertEquals("favourite season?", paper.getQuestions().get(0).getContent());
        assertEquals("about me", paper.description);

        Answer answer = new Answer(1, 1, "summer", "", -1);
        // The rate of 4 passed here is what getRate() reports back below.
        QuizzesReq sheet = new QuizzesReq(paper.getId(), Collections.singletonList(answer), 4, "hi", null, false, false);
        List<Quizee> handedIn = run(new DoQuizzesUseCase(new PaperRepo()), sheet).ok();
        // One entry for the single sheet handed in.
        assertEquals(1, handedIn.size());
        assertEquals("summer", handedIn.get(0).getAnswers().get(0).getContent());
        assertEquals(4, handedIn.get(0).getRate());
    }
}
