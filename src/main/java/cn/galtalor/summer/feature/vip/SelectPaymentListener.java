/*
 * Callback for the payment method the user confirms in the payment selector.
 */
package cn.galtalor.summer.feature.vip;

public interface SelectPaymentListener {

    void wechatPay();

    void aliPay();
}
