/*
 * Each constructor fills one way of paging and leaves the other way's fields at their defaults.
 * The offset forms leave since null. The since form leaves offset at 0 and sort null.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * Paged comments of one item: by offset (optionally sorted) or by since.
 */
public class GetCommonCommentsReq implements IReq {
    public String id;
    public String since;
    public int offset;
    public int limit;
    public String sort;

    public GetCommonCommentsReq(String id, int offset, int limit) {
        this.id = id;
        this.offset = offset;
        this.limit = limit;
    }

    /**
     * Delegates to the three-argument form, so id, offset and limit are set the same way before
     * sort is added.
     */
    public GetCommonCommentsReq(String id, int offset, int limit, String sort) {
        this(id, offset, limit);
        this.sort = sort;
    }

    public GetCommonCommentsReq(String id, String since, int limit) {
        this.id = id;
        this.since = since;
        this.limit = limit;
    }
}
