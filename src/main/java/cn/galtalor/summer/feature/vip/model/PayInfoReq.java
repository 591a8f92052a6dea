/*
 * Request model whose platform always starts at 0, with product_type set by the constructor.
 */
package cn.galtalor.summer.feature.vip.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class PayInfoReq implements IReq {
    public int platform = 0;
    public int product_type;
    public PayInfoReq(int product_type) {
        this.product_type = product_type;
    }
}
