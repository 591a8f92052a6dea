package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.model.Quizee;
import cn.galtalor.summer.feature.main.presentation.model.res.UpdateQuizzeRes;

public interface QuizzeContract {
    interface View extends BaseLoadView<Presenter> {
        void onQuizzeUpdated(UpdateQuizzeRes result);

        void onQuizzeGeted(Quizee quizee);

        void onQuizzeReadStatueUpdated(UpdateQuizzeRes result);

        void onUserGeted(User user);
    }

    interface Presenter extends BasePresenter2<View> {
        /**
         * status is an int while the quizee id is a String; status and rejectTag are adjacent ints,
         * so swapping them compiles.
         */
        void updateQuizze(String id, int status, int rejectTag, String comment);

        void getQuizze(String quizzeId);

        void updateQuizReadStatus(String quizze_id);

        void getUser(String userId);

        void conifrmFriend(String quizId);
    }
}
