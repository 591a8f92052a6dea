/*
 * Paging request holding offset, limit, optional since and sort, set through six constructors.
 */
package cn.galtalor.summer.common.model.req;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.base.presentation.model.IReq;

public class PageReq implements IReq {
    private int offset;//分页跳过前多少条
    private int limit;//默认一页限制多少条
    private String since;//时间节点  查询过去多少天
    public String sort;// ASC 顺序 DESC 倒序

    /**
     * Only this constructor uses Const.default_limit; PageReq(20) skips 20 rows and takes the
     * default page size.
     */
    public PageReq(int offset) {
        limit = Const.default_limit;
        this.offset = offset;
    }

    /**
     * The limit comes first here, so PageReq(10, 30) means 10 rows after skipping 30, unlike the
     * one-argument form.
     */
    public PageReq(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    /**
     * offset is left at 0 and sort at null.
     */
    public PageReq(String since, int limit) {
        this.since = since;
        this.limit = limit;
    }

    public PageReq(String since, int limit, int offset) {
        this.since = since;
        this.limit = limit;
        this.offset = offset;
    }

    public PageReq(int limit, int offset, String sort) {
        this.limit = limit;
        this.offset = offset;
        this.sort = sort;
    }

    public PageReq(String since, int limit, int offset, String sort) {
        this.since = since;
        this.limit = limit;
        this.offset = offset;
        this.sort = sort;
    }

    /**
     * Offset has no setter, so it is fixed once the request is built; sort stays public.
     */
    public int getOffset() {
        return offset;
    }

    public String getSince() {
        return since;
    }

    public void setSince(String since) {
        this.since = since;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
