/*
 * Gives typed access to the dialog_show_cancle layout's TextViews btnDialogSure and
 * tvDialogContent and its LinearLayout llDialog. It also holds two nullable string variables,
 * content and sure. Callers obtain it through the static inflate or bind methods, which resolve
 * the default component and ask ViewDataBinding to inflate or bind R.layout.dialog_show_cancle.
 * The variables are written only through the abstract setters, which the subclass implements, and
 * read back through the getters.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

public abstract class DialogShowCancleBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnDialogSure;
  @NonNull
  public final LinearLayout llDialog;
  @NonNull
  public final TextView tvDialogContent;
  @Bindable
  protected String mContent;
  @Bindable
  protected String mSure;
  /**
   * Only stores view references; mContent and mSure start as null.
   */
  protected DialogShowCancleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDialogSure, LinearLayout llDialog, TextView tvDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogSure = btnDialogSure;
    this.llDialog = llDialog;
    this.tvDialogContent = tvDialogContent;
  }
  /**
   * Implemented by the subclass, which decides what a change does beyond storing the value.
   */
  public abstract void setContent(@Nullable String content);
  /**
   * Returns the last value stored by setContent, or null before the first call.
   */
  @Nullable
  public String getContent() {
    return mContent;
  }
  public abstract void setSure(@Nullable String sure);
  @Nullable
  public String getSure() {
    return mSure;
  }
  /**
   * When attachToRoot is true, the inflated views are added to root; when it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static DialogShowCancleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogShowCancleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogShowCancleBinding)android.databinding.ViewDataBinding.<DialogShowCancleBinding>inflateInternal(inflater, R.layout.dialog_show_cancle, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching the views anywhere.
   */
  @NonNull
  public static DialogShowCancleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogShowCancleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogShowCancleBinding)android.databinding.ViewDataBinding.<DialogShowCancleBinding>inflateInternal(inflater, R.layout.dialog_show_cancle, null, false, component);
  }
  /**
   * For a view already inflated from dialog_show_cancle.
   */
  public static DialogShowCancleBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogShowCancleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShowCancleBinding)bind(component, view, R.layout.dialog_show_cancle);
  }
}
