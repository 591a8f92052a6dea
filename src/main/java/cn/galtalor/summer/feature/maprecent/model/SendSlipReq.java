/*
 * Request for publishing a slip, consumed by SendSlipUseCase: content, lat/lng and an image list.
 * All are set in the constructor, which stores the caller's list itself rather than a copy.
 */
package cn.galtalor.summer.feature.maprecent.model;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.ImageExt;

import java.util.List;

public class SendSlipReq implements IReq {

    public SendSlipReq(String content, double lat, double lng, List<ImageExt> images) {
        this.content = content;
        this.lat = lat;
        this.lng = lng;
        this.images = images;
    }
    public String content;
    public double lat;
    public double lng;
    public List<ImageExt> images;
}
