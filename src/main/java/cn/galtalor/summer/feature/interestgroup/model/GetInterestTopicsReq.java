/*
 * Query for the topics of one interest group, pairing its hobby id with a PageReq for paging.
 */
package cn.galtalor.summer.feature.interestgroup.model;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.req.PageReq;

public class GetInterestTopicsReq implements IReq {
    public String hobby_id;
    public PageReq pageReq;

    public GetInterestTopicsReq(String hobby_id, PageReq pageReq) {
        this.hobby_id = hobby_id;
        this.pageReq = pageReq;
    }
}
