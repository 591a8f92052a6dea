/*
 * Query for listing interest groups: a hobby id, a tag filter string and a PageReq for paging, all
 * public and set in the constructor.
 */
package cn.galtalor.summer.feature.interestgroup.model;

import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.common.model.req.PageReq;

public class GetInterestGroupReq implements IReq {
    public String hobby_id;
    public String q_tags;
    public PageReq pageReq;

    public GetInterestGroupReq(String hobby_id, String q_tags, PageReq pageReq) {
        this.hobby_id = hobby_id;
        this.q_tags = q_tags;
        this.pageReq = pageReq;
    }
}
