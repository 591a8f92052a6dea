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
         * Here position comes before width, unlike PublishContract's onImageUploaded.
         */
        void onImageUploaded(String url, String path, int position, int width);
    }
    interface Presenter extends BasePresenter2<View> {
        void getUploadToken();

        void participate(String topicId, String content, List<ImageExt> imgs);

        /**
         * width and height are adjacent ints, as are success and position.
         */
        void uploadImage(int width, int height, String data, int success, int position);
    }

    }
