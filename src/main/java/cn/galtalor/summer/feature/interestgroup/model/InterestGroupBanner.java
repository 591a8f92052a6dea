/*
 * Field-only model with no constructor or logic.
 */
package cn.galtalor.summer.feature.interestgroup.model;

public class InterestGroupBanner {
    // 兴趣id
    public String hobby_id;
    // banner图片地址
    public String img_url;
}
