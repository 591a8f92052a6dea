package cn.galtalor.summer.feature.subscribe.model;

import cn.galtalor.summer.base.presentation.model.IReq;

/**
 * A subscription account's avatar, name and description, as created (POST) or updated (PUT);
 * the names are those of SubscriptionItem.
 */
public class PostSubscriptionReq implements IReq {
    public String avatar;
    public String name;
    public String description;

    public PostSubscriptionReq(String avatar, String name, String description) {
        this.avatar = avatar;
        this.name = name;
        this.description = description;
    }
}
