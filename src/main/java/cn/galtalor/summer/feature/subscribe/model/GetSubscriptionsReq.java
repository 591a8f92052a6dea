/*
 * Holds the query for a paged lookup: user id, search key, start offset and page size.
 */
package cn.galtalor.summer.feature.subscribe.model;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.base.presentation.model.IReq;

public class GetSubscriptionsReq implements IReq {
    public String user_id;
    public String search_key;
    public int offset;
    /**
     * The page size is not a constructor argument; it starts at Const.default_limit and can be
     * reassigned directly.
     */
    public int limit = Const.default_limit;

    public GetSubscriptionsReq(int offset, String user_id, String search_key) {
        this.user_id = user_id;
        this.search_key = search_key;
        this.offset = offset;
    }
}
