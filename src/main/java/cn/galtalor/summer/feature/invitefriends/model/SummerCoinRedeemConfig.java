/*
 * Coin redemption settings from the server: an integer exchange rate and a coin count.
 */
package cn.galtalor.summer.feature.invitefriends.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class SummerCoinRedeemConfig implements IResp {
    public int exchange_rate;
    public int summer_coins_count;
}
