/*
 * Response model for a membership: id, start and end dates as strings, duration and auto-payment
 * flag.
 */
package cn.galtalor.summer.feature.vip.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class VIPInfo implements IResp {
    public String id;
    public String start_date;
    public String end_date;
    public int duration;
    // 会员类型，1 普通会员，2 自动续费会员
    public int vip_type;
    public boolean auto_payment;
}
