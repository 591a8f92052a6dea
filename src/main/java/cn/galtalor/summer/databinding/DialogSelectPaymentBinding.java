/*
 * Gives typed access to the dialog_select_payment layout's views: three TextViews, two ImageViews
 * and three LinearLayouts. Instances come from the static inflate and bind methods. The short
 * overloads add DataBindingUtil's default component and delegate to the long ones, which ask
 * ViewDataBinding to inflate or bind R.layout.dialog_select_payment and cast the result to this
 * type. The constructor stores each view once, and nothing reassigns them.
 */
package cn.galtalor.summer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

/**
 * DialogSelectPaymentBindingImpl is the concrete subclass that locates these views.
 */
public abstract class DialogSelectPaymentBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnDialogAlipay;
  @NonNull
  public final TextView btnDialogWechatpay;
  @NonNull
  public final ImageView imgAlipaySelect;
  @NonNull
  public final ImageView imgWechatpaySelect;
  @NonNull
  public final LinearLayout llAlipay;
  @NonNull
  public final LinearLayout llDialog;
  @NonNull
  public final LinearLayout llWechatpay;
  @NonNull
  public final TextView tvDialogContent;
  /**
   * The eight view arguments arrive in alphabetical field order, not slot order: btnDialogAlipay
   * comes first but sits in slot 7 of the subclass's bindings array.
   */
  protected DialogSelectPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDialogAlipay, TextView btnDialogWechatpay, ImageView imgAlipaySelect, ImageView imgWechatpaySelect, LinearLayout llAlipay, LinearLayout llDialog, LinearLayout llWechatpay, TextView tvDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogAlipay = btnDialogAlipay;
    this.btnDialogWechatpay = btnDialogWechatpay;
    this.imgAlipaySelect = imgAlipaySelect;
    this.imgWechatpaySelect = imgWechatpaySelect;
    this.llAlipay = llAlipay;
    this.llDialog = llDialog;
    this.llWechatpay = llWechatpay;
    this.tvDialogContent = tvDialogContent;
  }
  /**
   * When attachToRoot is true, the inflated views are added to root; when it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSelectPaymentBinding)android.databinding.ViewDataBinding.<DialogSelectPaymentBinding>inflateInternal(inflater, R.layout.dialog_select_payment, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the root element's layout attributes are not applied against any
   * parent.
   */
  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSelectPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogSelectPaymentBinding)android.databinding.ViewDataBinding.<DialogSelectPaymentBinding>inflateInternal(inflater, R.layout.dialog_select_payment, null, false, component);
  }
  /**
   * Binds views already inflated from dialog_select_payment instead of creating new ones.
   */
  public static DialogSelectPaymentBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogSelectPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view.
    return (DialogSelectPaymentBinding)bind(component, view, R.layout.dialog_select_payment);
  }
}
