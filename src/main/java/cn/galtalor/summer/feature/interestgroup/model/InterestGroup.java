/*
 * Interest group with its ChatGroupCategory, a list of Voter followers next to a separate
 * followers_count, and the owner and followed flags.
 */
package cn.galtalor.summer.feature.interestgroup.model;

import cn.galtalor.summer.feature.groupchat.model.ChatGroupCategory;
import cn.galtalor.summer.feature.main.presentation.model.Voter;

import java.util.List;

/**
 * // 兴趣详情
 */

public class InterestGroup {
    public String id;
    public boolean owner;
    public String title;
    public ChatGroupCategory hobby_category;
    public List<Voter> followers;
    public int hobbies_count;// 兴趣组数目
    public int followers_count;// 关注人数
    public String banner;
    public String content;
    public boolean followed;
}
