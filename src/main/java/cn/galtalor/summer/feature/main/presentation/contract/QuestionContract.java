package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.WallAnswer;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;

import java.util.List;

public interface QuestionContract {
    interface View extends BaseLoadView<Presenter> {
        void onQuestionGeted(WallQuestion question);
        void onAnswersGeted(List<WallAnswer> answers);

        /**
         * Receives only the question id, unlike the other contracts here, whose onVoted gets a
         * CommonTopic.
         */
        void onVoted(String questionId);

        void onAnswered(WallAnswer answerResult);

        void onDeletedContentByOwner();

        void onIllegalContent();
    }

    interface Presenter extends BasePresenter2<View> {
        void getQuestion(String id);

        /**
         * page and pageSize are adjacent ints, and tagName and type are adjacent Strings.
         */
        void getAnswers(String questionId, int page, int pageSize, String tagName, String type);

        void vote(String questionId);

        void answer(Answer answer);
    }
}
