/*
 * Declares the view and presenter for the question-setting step. Audio is uploaded one item at a
 * time, and a confirm call then submits the question list.
 */
package cn.galtalor.summer.feature.login.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter;
import cn.galtalor.summer.feature.login.presentation.model.Question;

import java.util.List;

/**
 * Summer
 * cn.galtalor.summer.feature.login.presentation.contract
 */
public interface RegisterQuestionSettingContract {

    interface View extends BaseLoadView<Presenter> {
        /**
         * Carries an index along with the local path and the resulting key, so the view can tell
         * which item the upload belongs to.
         */
        void onAudioUploaded(int index, String path, String key);

        void onQuestionCreated();
    }

    interface Presenter extends BasePresenter {
        void uploadAudio(int id, String path);

        /**
         * Takes the whole question list together with one path and a duration.
         */
        void confirm(List<Question> questionList, String path, int duration);
    }


}
