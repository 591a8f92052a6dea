/*
 * Serializable video post model holding the author, size strings, link, creation time, vote count
 * and whether the viewer voted.
 */
package cn.galtalor.summer.common.model;

import cn.galtalor.summer.base.presentation.model.User;

import java.io.Serializable;

public class VideoTrendsInfo implements Serializable {

    public String id;
    public User user;
    /**
     * Width and height are kept as strings, not numbers.
     */
    public String width;
    public String height;
    public String url;
    public String created_at;
    public int votes_count;// 点赞数
    public boolean voted;
}
