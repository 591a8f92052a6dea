/*
 * Verification request carrying an order id and an optional AliPayResult.
 */
package cn.galtalor.summer.feature.vip.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class VerifyAliPayResultReq implements IReq {

    public String id;
    public AliPayResult result;

    public VerifyAliPayResultReq(String id, AliPayResult result){
        this.id = id;
        this.result = result;
    }
    /**
     * Leaves result null; the WeChat verification path reads only the id.
     */
    public VerifyAliPayResultReq(String id){
        this.id = id;
    }
}
