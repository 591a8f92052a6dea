/*
 * The request for creating a random call, carrying int gender and call_type codes set through the
 * constructor.
 */
package cn.galtalor.summer.feature.randomvoicecall.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class RandomCallReq implements IReq {

    public int gender;

    public int call_type;

    public RandomCallReq(int gender, int call_type) {
        this.gender = gender;
        this.call_type = call_type;
    }
}
