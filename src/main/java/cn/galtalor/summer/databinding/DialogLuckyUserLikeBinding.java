/*
 * Gives typed access to the views of the dialog_lucky_user_like layout: a TextView, two
 * CircleImageViews and a LinearLayout. Callers get an instance from a static inflate or bind
 * method. Each short overload fills in DataBindingUtil's default component and delegates to a
 * longer one, which asks ViewDataBinding to inflate or bind R.layout.dialog_lucky_user_like and
 * casts the result to this type. The constructor only stores the view references, and nothing
 * reassigns them afterwards.
 */
package cn.galtalor.summer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galtalor.summer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * DialogLuckyUserLikeBindingImpl is the concrete subclass that finds these views and passes them
 * up through the constructor.
 */
public abstract class DialogLuckyUserLikeBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final TextView btnDialogSure;
  @NonNull
  public final CircleImageView ivAvatar;
  @NonNull
  public final CircleImageView ivAvatar2;
  @NonNull
  public final LinearLayout llDialog;
  /**
   * _localFieldCount goes straight to ViewDataBinding for its observed-field tracking, and the
   * subclass passes 0.
   */
  protected DialogLuckyUserLikeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDialogSure, CircleImageView ivAvatar, CircleImageView ivAvatar2, LinearLayout llDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogSure = btnDialogSure;
    this.ivAvatar = ivAvatar;
    this.ivAvatar2 = ivAvatar2;
    this.llDialog = llDialog;
  }
  /**
   * When attachToRoot is true, the inflated views are added to root; when it is false, root only
   * supplies layout params, as in LayoutInflater.inflate.
   */
  @NonNull
  public static DialogLuckyUserLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogLuckyUserLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLuckyUserLikeBinding)android.databinding.ViewDataBinding.<DialogLuckyUserLikeBinding>inflateInternal(inflater, R.layout.dialog_lucky_user_like, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching the views anywhere.
   */
  @NonNull
  public static DialogLuckyUserLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DialogLuckyUserLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DialogLuckyUserLikeBinding)android.databinding.ViewDataBinding.<DialogLuckyUserLikeBinding>inflateInternal(inflater, R.layout.dialog_lucky_user_like, null, false, component);
  }
  /**
   * Wraps a view already inflated from this layout instead of creating new views.
   */
  public static DialogLuckyUserLikeBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DialogLuckyUserLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLuckyUserLikeBinding)bind(component, view, R.layout.dialog_lucky_user_like);
  }
}
