/*
 * Plain public-field IReq carrying the filters and paging for a gift query.
 */
package cn.galtalor.summer.feature.gift.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetGiftsReq implements IReq {

    public String user_id;
    public String gift_id;
    public String scope;
    /**
     * Left unset, limit and offset default to zero.
     */
    public int limit;
    public int offset;
}
