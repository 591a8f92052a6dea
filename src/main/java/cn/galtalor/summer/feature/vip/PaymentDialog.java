/*
 * Operations that payment code can call on its dialog: fragment manager access, loading indicator
 * and success handling.
 */
package cn.galtalor.summer.feature.vip;

import android.support.v4.app.FragmentManager;

public interface PaymentDialog {
    FragmentManager getFragmentManager();
    void showLoading();
    void hideLoading();
    void paySuccess();
}
