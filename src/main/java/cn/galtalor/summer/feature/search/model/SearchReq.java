/*
 * Bundles a keyword search with offset, limit and media type, and is the input type of all four
 * search use cases. Fields are public and set without any checks.
 */
package cn.galtalor.summer.feature.search.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class SearchReq implements IReq {
    public String keywords;
    public int offset, limit;
    public String mediaType;

    public SearchReq(String keywords, int offset, int limit, String mediaType) {
        this.keywords = keywords;
        this.offset = offset;
        this.limit = limit;
        this.mediaType = mediaType;
    }

}
