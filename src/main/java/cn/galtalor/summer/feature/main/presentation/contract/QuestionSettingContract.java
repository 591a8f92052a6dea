package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.main.presentation.model.res.PaperRes;

import java.util.List;

public interface QuestionSettingContract {
    interface View extends BaseLoadView<Presenter> {
        void onSubmited();

        /**
         * Same shape as OtherPaperContract.onAudioUploaded, but the second argument is named token
         * rather than url.
         */
        void onAudioUploaded(int status, String token, String data);

        void onPaperGeted(PaperRes paperRes);
    }

    interface Presenter extends BasePresenter2<View> {
        void uploadAudio(int duration, String file);

        void getPaper(String paperId);

        /**
         * anonymous is an int here, not a boolean.
         */
        void submit(List<Question> questions, String description, int anonymous);
    }
}
