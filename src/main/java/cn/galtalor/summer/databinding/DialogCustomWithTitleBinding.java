/*
 * Gives typed access to the dialog_custom_with_title layout: a container, title and content texts,
 * and sure and cancel buttons. It also carries four bindable strings: content, title, sure and
 * cancel. Getters return the protected fields, while the abstract setters are left to a subclass
 * that must also refresh the views. Every static factory resolves to
 * R.layout.dialog_custom_with_title.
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

public abstract class DialogCustomWithTitleBinding extends ViewDataBinding {
  public final TextView btnDialogCancel;

  public final TextView btnDialogSure;

  public final LinearLayout llDialog;

  public final TextView tvDialogContent;

  public final TextView tvDialogTitle;

  /**
   * These four fields back the bindable properties; the shown subclass writes them only from its
   * setters.
   */
  @Bindable
  protected String mContent;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSure;

  @Bindable
  protected String mCancel;

  /**
   * Views arrive in parameter order cancel, sure, container, content, title. This differs from the
   * slot order in which the subclass reads them.
   */
  protected DialogCustomWithTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDialogCancel, TextView btnDialogSure,
      LinearLayout llDialog, TextView tvDialogContent, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogSure = btnDialogSure;
    this.llDialog = llDialog;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  public abstract void setContent(String Content);

  public String getContent() {
    return mContent;
  }

  /**
   * An implementation must store the title and schedule a rebind so that tvDialogTitle shows it.
   */
  public abstract void setTitle(String Title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setSure(String Sure);

  public String getSure() {
    return mSure;
  }

  public abstract void setCancel(String Cancel);

  public String getCancel() {
    return mCancel;
  }

  public static DialogCustomWithTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomWithTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogCustomWithTitleBinding>inflateInternal(inflater, R.layout.dialog_custom_with_title, root, attachToRoot, component);
  }

  public static DialogCustomWithTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomWithTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogCustomWithTitleBinding>inflateInternal(inflater, R.layout.dialog_custom_with_title, null, false, component);
  }

  /**
   * Binds an existing root view of dialog_custom_with_title using the default component.
   */
  public static DialogCustomWithTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomWithTitleBinding bind(View view, Object component) {
    return (DialogCustomWithTitleBinding)bind(component, view, R.layout.dialog_custom_with_title);
  }
}
