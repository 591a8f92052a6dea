/*
 * Request holding one scope string for nearby content display.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PostNearbyShowScopeReq implements IReq {
    public String scope;

    public PostNearbyShowScopeReq(String scope) {
        this.scope = scope;
    }
}
