/*
 * Response model for redeeming coins, with the same fields as RedeemResult: the VIP period, an
 * auto payment flag, and a result code and message.
 */
package cn.galtalor.summer.feature.invitefriends.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class RedeemSummerCoinsResult implements IResp {
    public String id;
    public String vip_type;
    public String start_date;
    public String end_date;
    public int duration;
    public boolean auto_payment;
    public String code;
    public String message;
}
