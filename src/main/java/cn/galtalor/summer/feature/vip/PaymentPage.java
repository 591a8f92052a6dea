/*
 * Callbacks a host screen gives a payment flow: fragment manager, context, loading indicator and a
 * hook for a finished purchase.
 */
package cn.galtalor.summer.feature.vip;

import android.content.Context;
import android.support.v4.app.FragmentManager;

public interface PaymentPage {
    FragmentManager getFragmentManager();

    Context getContext();

    void showLoading();

    void hideLoading();

    void paySuccess();

}
