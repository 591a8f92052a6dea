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

        void onQuized();

        /**
         * success is an int, not a boolean.
         */
        void onAudioUploaded(int success, String url, String data);

        void showErrorDialog(String message);
    }


    interface Presenter extends BasePresenter2<View> {
        void getPaper(String token);
        /**
         * isPrivate and isAnonymous are adjacent booleans, so swapping them compiles; duration is
         * an int placed between the answers and the token.
         */
        void doQuizess(String paperId, String quizzeeId, List<Answer> answers, int duration, String token, List<ImageExt> imgs, boolean isPrivate, boolean isAnonymous, HashMap<String, String> extras);

        void uploadAudio(int duration, String file);
    }
}
