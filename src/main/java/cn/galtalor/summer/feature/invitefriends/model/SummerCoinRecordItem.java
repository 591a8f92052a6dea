/*
 * One entry in a coin record list: its creation time, a description and a whole-number quantity.
 */
package cn.galtalor.summer.feature.invitefriends.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class SummerCoinRecordItem implements IResp {
    public String created_at;
    public String description;
    public int quantity;
}
