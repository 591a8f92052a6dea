/*
 * Gives typed access to the dialog_single_custom layout: the TextViews btnDialogSure and
 * tvDialogContent, the LinearLayout llDialog, and two nullable string variables, content and sure.
 * The static inflate and bind methods add DataBindingUtil's default component and ask
 * ViewDataBinding to inflate or bind R.layout.dialog_single_custom, casting the result to this
 * type. The variables change only through the abstract setters. In the subclass, each setter marks
 * its dirty bit so that the next binding pass copies the string into the matching TextView.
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

public abstract class DialogSingleCustomBinding extends android.databinding.ViewDataBinding {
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
   * Only stores view references; content and sure start as null.
   */
  protected DialogSingleCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDialogSure, LinearLayout llDialog, TextView tvDialogContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogSure = btnDialogSure;
    this.llDialog = llDialog;
    this.tvDialogContent = tvDialogContent;
  }
  /**
   * The subclass stores content, marks it dirty and schedules a rebind.
   */
  public abstract void setContent(@Nullable String content);
  /**
   * Returns the stored value even if the pending pass has not yet copied it into tvDialogContent.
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
  public static DialogSingleCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSingleCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogSingleCustomBinding)android.databinding.ViewDataBinding.<DialogSingleCustomBinding>inflateInternal(inflater, R.layout.dialog_single_custom, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching the views anywhere.
   */
  @NonNull
  public static DialogSingleCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogSingleCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogSingleCustomBinding)android.databinding.ViewDataBinding.<DialogSingleCustomBinding>inflateInternal(inflater, R.layout.dialog_single_custom, null, false, component);
  }
  /**
   * For views already inflated from dialog_single_custom.
   */
  public static DialogSingleCustomBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogSingleCustomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSingleCustomBinding)bind(component, view, R.layout.dialog_single_custom);
  }
}
