/*
 * Callback that PayDialogFragment calls after a successful payment.
 */
package cn.galtalor.summer.feature.vip;

public interface PayResultListener {
    void onSuccess();
}
