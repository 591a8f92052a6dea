/*
 * Request for a paid vote: an id, a scope string, a coin count and an anonymity flag. All are
 * stored as given with no range checks, so a zero or negative count passes through unchanged.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class VotePayReq implements IReq {

    public String aId;
    public String scope;
    public int summer_coins_count;
    public boolean anonymous;

    public VotePayReq(String aId, String scope, int summer_coins_count, boolean anonymous) {
        this.aId = aId;
        this.scope = scope;
        this.summer_coins_count = summer_coins_count;
        this.anonymous = anonymous;
    }
}
