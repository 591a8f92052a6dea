/*
 * Paging request for BBS posts with a since cursor and a boxed limit that may be null.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetBBSReq implements IReq {

    public String since;
    public Integer limit;

    public GetBBSReq(String since, Integer limit) {
        this.since = since;
        this.limit = limit;
    }
}
