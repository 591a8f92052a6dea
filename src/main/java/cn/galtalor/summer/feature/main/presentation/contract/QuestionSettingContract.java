/*
 * Pairs a View and a Presenter that load a paper, upload audio by index, and submit a list of
 * Question objects together with a password and a status.
 */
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
         * Same shape as OtherPaperContract.onAudioUploaded.
         */
        void onAudioUploaded(int position, String url, String localPath);

        void onPaperGeted(PaperRes paperRes);
    }

    interface Presenter extends BasePresenter2<View> {
        /**
         * The index int comes first, then the path.
         */
        void uploadAudio(int index, String path);

        void getPaper(String paperId);

        /**
         * status is an int, while password is a String; onSubmited takes no arguments.
         */
        void submit(List<Question> questions, String password, int status);
    }
}
