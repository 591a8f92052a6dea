/*
 * Plain serializable holder of article fields, all strings, with created_at kept as text rather
 * than a parsed date.
 */
package cn.galtalor.summer.feature.subscribe.model;

import java.io.Serializable;

public class SubscriptionArticle implements Serializable {
    public String subscription_name;
    public String title;
    public String avatar;
    public String created_at;
    public String id;
    public String content;
    public String web_article_url;
}
