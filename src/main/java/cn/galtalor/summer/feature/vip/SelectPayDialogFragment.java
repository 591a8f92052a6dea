/*
 * Dialog that lets the user choose Alipay or WeChat Pay and confirm. Tapping a method row only
 * swaps the selection icons and shows that method's confirm button. Only a confirm button calls
 * the SelectPaymentListener set through setListener, and it then closes the dialog.
 */
package cn.galtalor.summer.feature.vip;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.R;
import cn.galtalor.summer.base.presentation.BaseDialogFragment;
import cn.galtalor.summer.databinding.DialogSelectPaymentBinding;

public class SelectPayDialogFragment extends BaseDialogFragment {

    /**
     * Held only in this field and not saved in the arguments, so a recreated dialog has no
     * listener and its confirm buttons just dismiss.
     */
    private SelectPaymentListener listener;

    public static SelectPayDialogFragment newInstance() {
        SelectPayDialogFragment dialog = new SelectPayDialogFragment();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 取消Dialog_title
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    public void setListener(SelectPaymentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A zero colour is fully transparent, so the window's default background does not show
        // around the inflated layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Inflated without a parent; the root returned at the end becomes the dialog content.
        final DialogSelectPaymentBinding bindingView = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_select_payment, null,
                false);
        // Each row tap shows its own confirm button and hides the other, so after any row tap at
        // most one confirm button is visible.
        bindingView.llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.imgAlipaySelect.setImageResource(R.drawable.button_choose_selected_payment);
                bindingView.imgWechatpaySelect.setImageResource(R.drawable.button_choose_default_payment);
                bindingView.btnDialogAlipay.setVisibility(View.VISIBLE);
                bindingView.btnDialogWechatpay.setVisibility(View.GONE);
            }
        });
        bindingView.llWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindingView.imgAlipaySelect.setImageResource(R.drawable.button_choose_default_payment);
                bindingView.imgWechatpaySelect.setImageResource(R.drawable.button_choose_selected_payment);
                bindingView.btnDialogWechatpay.setVisibility(View.VISIBLE);
                bindingView.btnDialogAlipay.setVisibility(View.GONE);
            }
        });
        bindingView.btnDialogAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.aliPay();
                }
                // Allowing state loss avoids an exception when the host has already saved its
                // state at the moment the button is tapped.
                dismissAllowingStateLoss();
            }
        });
        bindingView.btnDialogWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.wechatPay();
                }
                dismissAllowingStateLoss();
            }
        });
        return bindingView.getRoot();
    }
}
