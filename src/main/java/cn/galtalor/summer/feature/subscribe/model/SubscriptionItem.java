/*
 * Serializable record with counts and flags that nests a SubscriptionArticle in last_article, so
 * that type must stay Serializable too for whole-object serialization.
 */
package cn.galtalor.summer.feature.subscribe.model;

import java.io.Serializable;

public class SubscriptionItem implements Serializable {
    public String name;
    public String avatar;
    public String id;
    public String user_id;
    public int followers_count;
    public boolean followed;
    public String description;
    public int certification_status;
    public SubscriptionArticle last_article;
}
