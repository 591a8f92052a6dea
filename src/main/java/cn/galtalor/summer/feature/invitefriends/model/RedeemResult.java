/*
 * Response model for a redeem call: the VIP period (type, start, end, duration), an auto payment
 * flag, and a result code and message.
 */
package cn.galtalor.summer.feature.invitefriends.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class RedeemResult implements IResp {
    public String id;
    public String vip_type;
    public String start_date;
    public String end_date;
    public int duration;
    public boolean auto_payment;
    public String code;
    public String message;
}
