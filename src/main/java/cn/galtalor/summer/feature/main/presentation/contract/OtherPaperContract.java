/*
 * Pairs a View and a Presenter that load a paper, submit answers to it through doQuizess, and
 * upload audio clips one position at a time. Errors reach the View as a plain message through
 * showErrorDialog.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.main.presentation.model.Answer;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;

import java.util.HashMap;
import java.util.List;

public interface OtherPaperContract {
    interface View extends BaseLoadView<Presenter> {
        void onPaperGeted(PaperRes paperRes);

        /**
         * Takes no arguments, so the View receives nothing back from doQuizess.
         */
        void onQuized();

        /**
         * Carries a position and a local path, the same two values uploadAudio takes, plus a url
         * String.
         */
        void onAudioUploaded(int position, String url, String localPath);

        void showErrorDialog(String message);
    }


    interface Presenter extends BasePresenter2<View> {
        void getPaper(String paper_id);
        /**
         * anonymous and isPublic are adjacent booleans, so swapping them compiles; duration is an
         * int placed between the answers and the info.
         */
        void doQuizess(String user_id, String paper_id, List<Answer> answers, int duration, String info, List<ImageExt> images, boolean anonymous, boolean isPublic, HashMap<String, String> params);

        /**
         * position comes first as an int, then the local file path.
         */
        void uploadAudio(int position, String localPath);
    }
}
