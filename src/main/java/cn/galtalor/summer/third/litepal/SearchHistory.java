/*
 * LitePal-persisted row storing one searched phrase together with the scope it was searched in.
 */
package cn.galtalor.summer.third.litepal;

import org.litepal.crud.DataSupport;

public class SearchHistory extends DataSupport {
    public String scope;
    public String words;

    public SearchHistory(String scope, String words) {
        this.scope = scope;
        this.words = words;
    }
}
