/*
 * Request body carrying an image URL and its pixel dimensions.
 */
package cn.galtalor.summer.feature.photowall.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class AddPhotoWallPicReq implements IReq {

    public String url;
    public int width;
    public int height;
}
