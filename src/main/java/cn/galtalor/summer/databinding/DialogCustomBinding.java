/*
 * Gives typed access to the dialog_custom layout's two buttons, its container and its content
 * text, plus three bindable strings: content, sure and cancel. Getters read the protected fields
 * directly. The abstract setters leave it to the subclass to store the value and refresh the bound
 * views. Every static factory resolves to R.layout.dialog_custom.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

public abstract class DialogCustomBinding extends ViewDataBinding {
  public final TextView btnDialogCancel;

  public final TextView btnDialogSure;

  public final LinearLayout llDialog;

  public final TextView tvDialogContent;

  /**
   * Written by the subclass setters and read when bindings run; null until a setter is called.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected String mSure;

  @Bindable
  protected String mCancel;

  protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDialogCancel, TextView btnDialogSure, LinearLayout llDialog,
      TextView tvDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSure = btnDialogSure;
    this.llDialog = llDialog;
    this.tvDialogContent = tvDialogContent;
  }

  /**
   * An implementation must both store the string and mark it for rebinding. Otherwise getContent
   * changes but the dialog text does not.
   */
  public abstract void setContent(String Content);

  public String getContent() {
    return mContent;
  }

  public abstract void setSure(String Sure);

  public String getSure() {
    return mSure;
  }

  public abstract void setCancel(String Cancel);

  public String getCancel() {
    return mCancel;
  }

  /**
   * Inflates under the given parent with the default component; attachToRoot keeps its
   * LayoutInflater meaning.
   */
  public static DialogCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
  }

  public static DialogCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
  }

  /**
   * Expects the root view of an inflated dialog_custom layout, and wraps it with the default
   * binding component.
   */
  public static DialogCustomBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomBinding bind(View view, Object component) {
    return (DialogCustomBinding)bind(component, view, R.layout.dialog_custom);
  }
}
