/*
 * Recommendation paging request: sample flag, offset and page size.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.presentation.model.IReq;

public class GetRecommendUserReq implements IReq {
    public boolean sample;
    public int offset;
    /**
     * Page size stays 20 unless a caller assigns this field, because the constructor never sets
     * it.
     */
    public int limit = 20;

    public GetRecommendUserReq(boolean sample, int offset){
        this.sample = sample;
        this.offset = offset;
    }
}
