/*
 * Pairs a View and a Presenter that upload images and then publish one of five content kinds, each
 * with its own argument list. The image list sits in a different position in each publish method,
 * and every result reaches the View through a single onPublished callback.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.common.model.ImageExt;
import cn.galtalor.summer.feature.outlink.OutLinkResp;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public interface PublishContract {
    interface View extends BaseLoadView<Presenter> {
        void publish(int type);

        /**
         * Typed as Object, so a receiver has to check or cast the result, whichever publish method
         * produced it.
         */
        void onPublished(Object result);

        void onImageUploaded(String url, String localPath, int width, int height);
    }
    interface Presenter extends BasePresenter2<View> {
        void getUploadToken();

        /**
         * category and accomplishment_tag_id are Strings separated by poiItem; expired_type is an int
         * and love_zone_id a String, both last.
         */
        void publishActivity(String title, String content, List<ImageExt> images, String category, PoiItem poiItem, String accomplishment_tag_id, String hobby_id, OutLinkResp outLinkResp, boolean time_limit, int expired_type, String love_zone_id);

        /**
         * publishReportRoom has exactly the same argument list, so the two are told apart only by
         * name.
         */
        void publishReport(String reportId, String reportReason, String content, List<ImageExt> imageExts);

        /**
         * type is a String here, while View.publish takes an int type.
         */
        void publishSecret(String content, List<ImageExt> imageExts, String type, PoiItem poiItem, OutLinkResp outLinkResp);

        void publishReportRoom(String reportId, String reportReason, String content, List<ImageExt> imageExts);

        /**
         * hobby_id is the first argument here, but the seventh in publishActivity.
         */
        void publishInterest(String hobby_id, String content, List<ImageExt> imageExts, boolean is_hide_identity, PoiItem poiItem);

        /**
         * Same argument layout as ParticipateContract.uploadImage: the index, the count, the image
         * path, width, height.
         */
        void uploadImage(int curIndex, int count, String path, int width, int height);

    }
    }
