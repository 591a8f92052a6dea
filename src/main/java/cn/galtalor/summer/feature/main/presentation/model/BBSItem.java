/*
 * One forum post as data: author, title, body as a list of RichTextItem, channel, vote and comment
 * counts, a voted flag, creation time as a string, and heat.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.User;

import java.util.List;

public class BBSItem {
    public String id;
    public User user;

    public String title;
    public List<RichTextItem> content;
    public Channel channel;
    public int votes_count;
    public int comments_count;
    public boolean voted;
    public String created_at;
    public int heat;
}
