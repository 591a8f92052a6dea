/*
 * Mutable holder for sticker paging and search values that SummerEmojiconsRepo reads through its
 * getters to fill the limit, offset and search query.
 */
package cn.galtalor.summer.third.ease.emojicon.net;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.base.presentation.model.IReq;

public class SummerEmojiconsReq implements IReq {
    private int limit;
    private int offset;
    private String searchKey;

    /**
     * Uses Const.default_limit as the page size and leaves searchKey null, so the listing is not
     * filtered by a search term.
     */
    public SummerEmojiconsReq( int offset) {
        this.limit = Const.default_limit;
        this.offset = offset;
    }

    /**
     * The search key stays null here as well and can be added later through setSearchKey.
     */
    public SummerEmojiconsReq(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
    }

    public SummerEmojiconsReq( int limit, int offset, String searchKey) {
        this.limit = limit;
        this.offset = offset;
        this.searchKey = searchKey;
    }

    /**
     * Callers can move to the next page by updating the offset on the same request object instead
     * of building a new one.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
