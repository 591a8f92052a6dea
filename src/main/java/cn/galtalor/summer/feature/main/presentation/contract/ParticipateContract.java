/*
 * Pairs a View and a Presenter that upload images one at a time and then submit a topic reply
 * through participate, which takes the text and a list of ImageExt.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ImageExt;

import java.util.List;

public interface ParticipateContract {
    interface View extends BaseLoadView<Presenter> {
        void submit();

        void onParticipated(CommonTopic result);

        /**
         * Receives url, path, width and height, but not the curIndex or total passed to
         * uploadImage.
         */
        void onImageUploaded(String url, String filePath, int width, int height);
    }
    interface Presenter extends BasePresenter2<View> {
        /**
         * Takes no arguments, and no View method in this contract receives a token.
         */
        void getUploadToken();

        void participate(String topicId, String content, List<ImageExt> imgs);

        /**
         * curIndex and total are adjacent ints, as are width and height.
         */
        void uploadImage(int curIndex, int total, String path, int width, int height);
    }

    }
