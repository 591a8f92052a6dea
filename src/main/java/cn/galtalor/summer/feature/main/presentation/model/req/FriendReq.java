/*
 * Friend-list request pairing a type code with paging info and, for search, a keyword.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.req.PageReq;

public class FriendReq implements IReq {
    public int type;   // 1搜索  2推荐  3 稍后再说
    public String searchKey;  //搜索关键词
    public PageReq req;

    /**
     * Leaves searchKey null, so it fits the non-search types.
     */
    public FriendReq(int type, PageReq req) {
        this.type = type;
        this.req = req;
    }

    public FriendReq(int type, String searchKey, PageReq req) {
        this.type = type;
        //1 代表搜索
        this.searchKey = searchKey;
        this.req = req;
    }
}
