/*
 * Gives typed access to the dialog_lucky_user_finish layout: a container, male and female tip
 * texts, and a sure button. It also holds two bindable strings, content and sure. Getters return
 * the stored fields, the setters are abstract, and every static factory resolves to
 * R.layout.dialog_lucky_user_finish.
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

public abstract class DialogLuckyUserFinishBinding extends ViewDataBinding {
  public final TextView btnDialogSure;

  public final TextView femaleTips;

  public final LinearLayout llDialog;

  public final TextView maleTips;

  /**
   * Backing fields for the two bindable properties. The shown subclass only stores into them, so
   * their values are never pushed into the tip or button views.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected String mSure;

  /**
   * The container arrives here as a field, while the layout's outermost view is kept separately by
   * the subclass.
   */
  protected DialogLuckyUserFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDialogSure, TextView femaleTips, LinearLayout llDialog,
      TextView maleTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogSure = btnDialogSure;
    this.femaleTips = femaleTips;
    this.llDialog = llDialog;
    this.maleTips = maleTips;
  }

  public abstract void setContent(String Content);

  public String getContent() {
    return mContent;
  }

  public abstract void setSure(String Sure);

  public String getSure() {
    return mSure;
  }

  public static DialogLuckyUserFinishBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLuckyUserFinishBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogLuckyUserFinishBinding>inflateInternal(inflater, R.layout.dialog_lucky_user_finish, root, attachToRoot, component);
  }

  public static DialogLuckyUserFinishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLuckyUserFinishBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogLuckyUserFinishBinding>inflateInternal(inflater, R.layout.dialog_lucky_user_finish, null, false, component);
  }

  /**
   * Expects the root view of an inflated dialog_lucky_user_finish layout.
   */
  public static DialogLuckyUserFinishBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLuckyUserFinishBinding bind(View view, Object component) {
    return (DialogLuckyUserFinishBinding)bind(component, view, R.layout.dialog_lucky_user_finish);
  }
}
