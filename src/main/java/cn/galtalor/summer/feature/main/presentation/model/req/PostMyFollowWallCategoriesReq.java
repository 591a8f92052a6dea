/*
 * Request holding the list of wall category ids to follow.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

import java.util.List;

public class PostMyFollowWallCategoriesReq implements IReq {

    public List<String> category_ids;

    public PostMyFollowWallCategoriesReq(List<String> category_ids) {
        this.category_ids = category_ids;
    }
}
