/*
 * Response model for one membership product, with normal and auto-renew prices and averages held
 * as strings alongside an integer duration.
 */
package cn.galtalor.summer.feature.vip.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class VIPProductInfo implements IResp {
    public String description;//会员类型
    public String price;
    public String avg_price;
    public String auto_description;//自动续费会员类型
    public String auto_price;
    public String avg_auto_price;
    public int duration;
    public String id;
    public String titleUnit;//#月 ---> 价格计算单位
}
