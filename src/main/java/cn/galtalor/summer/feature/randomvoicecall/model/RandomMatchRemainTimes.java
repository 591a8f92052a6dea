/*
 * The response with count, today_reward and code. It is the result type for both the remain-times
 * use case and the female-reward use case.
 */
package cn.galtalor.summer.feature.randomvoicecall.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class RandomMatchRemainTimes implements IResp {
    public int count;

    public boolean today_reward;

    public int code;
}
