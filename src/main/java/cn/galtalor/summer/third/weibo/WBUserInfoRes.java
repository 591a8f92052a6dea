/*
 * Holds the two profile fields read from the Weibo user response.
 */
package cn.galtalor.summer.third.weibo;

import cn.galtalor.summer.base.presentation.model.IResp;

public class WBUserInfoRes implements IResp {
    public String avatar_hd;
    public String name;
}
