/*
 * Gives typed access to the fragment_lucky_user_layout layout's RecyclerView and
 * SmartRefreshLayout. The static inflate and bind methods supply DataBindingUtil's default
 * component where none is given and ask ViewDataBinding to inflate or bind
 * R.layout.fragment_lucky_user_layout, casting the result to this type. The constructor stores
 * both views once, and the layout declares no variables.
 */
package cn.galtalor.summer.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galtalor.summer.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * FragmentLuckyUserLayoutBindingImpl is the concrete subclass that finds both views.
 */
public abstract class FragmentLuckyUserLayoutBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SmartRefreshLayout srl;
  /**
   * The arguments come in the order recyclerView then srl, while the subclass finds them at slots
   * 2 and 1.
   */
  protected FragmentLuckyUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.srl = srl;
  }
  /**
   * When attachToRoot is true, the inflated views are added to root; when it is false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentLuckyUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentLuckyUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLuckyUserLayoutBinding)android.databinding.ViewDataBinding.<FragmentLuckyUserLayoutBinding>inflateInternal(inflater, R.layout.fragment_lucky_user_layout, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so the views are not attached anywhere.
   */
  @NonNull
  public static FragmentLuckyUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentLuckyUserLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentLuckyUserLayoutBinding)android.databinding.ViewDataBinding.<FragmentLuckyUserLayoutBinding>inflateInternal(inflater, R.layout.fragment_lucky_user_layout, null, false, component);
  }
  /**
   * For views already inflated from fragment_lucky_user_layout.
   */
  public static FragmentLuckyUserLayoutBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLuckyUserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLuckyUserLayoutBinding)bind(component, view, R.layout.fragment_lucky_user_layout);
  }
}
