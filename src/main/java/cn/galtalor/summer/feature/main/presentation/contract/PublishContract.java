package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.outlink.OutLinkResp;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public interface PublishContract {
    interface View extends BaseLoadView<Presenter> {
        void publish(int position);

        void onPublished(Object result);

        /**
         * Order is url, image, imageResource, position, which differs from ParticipateContract's
         * onImageUploaded.
         */
        void onImageUploaded(String url, String image, int imageResource, int position);
    }
    interface Presenter extends BasePresenter2<View> {
        void getUploadToken();

        /**
         * startHour and endHour are Strings separated by hotel and discount; actType is an int and
         * actCate a String, both last.
         */
        void publishActivity(String title, String content, List<ImageExt> imagesId, String startHour, PoiItem hotel, String discount, String endHour, OutLinkResp outLinkResp, boolean isPrivate, int actType, String actCate);

        void publishReport(String title, String content, String part, List<ImageExt> imgs);

        void publishSecret(String content, List<ImageExt> imgs, String category, PoiItem poiItem, OutLinkResp outLinkResp);

        void publishReportRoom(String location, String pairId, String pairPlayer, List<ImageExt> imgs);

        void publishInterest(String textContent, String textImage, List<ImageExt> filterImgs, boolean isAnonymous, PoiItem poiItem);

        /**
         * Same argument layout as ParticipateContract.uploadImage: width, height, the image
         * string, success, position.
         */
        void uploadImage(int width, int height, String selectPic, int success, int position);

    }
    }
