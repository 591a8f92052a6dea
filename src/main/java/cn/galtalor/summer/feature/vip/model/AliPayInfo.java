/*
 * Response model for a payment order: id, order string, integer platform and channel codes,
 * auto-payment flag, creation time and duration.
 */
package cn.galtalor.summer.feature.vip.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class AliPayInfo implements IResp {

    public String id;
    public String order_str;
    public int platform;
    public int payment_channel;
    public boolean auto_payment;
    public String created_at;
    public int duration;
}
