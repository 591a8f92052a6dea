/*
 * Pairs an id with a PostSubscriptionReq body, so one request object carries both.
 */
package cn.galtalor.summer.feature.subscribe.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PutSubscriptionReq implements IReq{

    public String id;
    public PostSubscriptionReq data;

    public PutSubscriptionReq(String id, PostSubscriptionReq req) {
        this.id = id;
        data = req;
    }
}
