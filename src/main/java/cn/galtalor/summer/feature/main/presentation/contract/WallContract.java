/*
 * Sets out how the wall screen talks to its presenter. The presenter loads topics, loads a board
 * of questions by since, limit, offset and sort, and votes on a question by index and id. The view
 * receives the topics, the questions and a vote confirmation.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.model.WallQuestion;

import java.util.List;

public interface WallContract {
    interface View extends BaseLoadView<Presenter> {
        void onTopicsGeted(List<Topic> topics);

        void onBoardGeted(List<WallQuestion> questions);

        /**
         * Takes the same index and question id that were passed to vote().
         */
        void onVoted(int index, String questionId);
    }

    interface Presenter extends BasePresenter2<View> {
        void getTopics();

        /**
         * The board query takes its paging and sort values as given and passes them straight on,
         * with no defaults in this contract.
         */
        void getBoard(String since, int limit, int offset, String sort);

        void vote(int index, String questionId);
    }
}
