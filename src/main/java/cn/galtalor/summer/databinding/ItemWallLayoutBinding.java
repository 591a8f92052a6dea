/*
 * Declares the wall item binding, which has a background image view, a selection image view and a
 * WallBean variable. It also offers static factories that either inflate the item layout or attach
 * to a view already inflated from it. Each overload without a component forwards to one that takes
 * a binding component, using DataBindingUtil's default component. The concrete subclass finds the
 * views and implements setBean.
 */
package cn.galtalor.summer.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.entity.WallBean;

public abstract class ItemWallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgSelect;

  /**
   * Written only by the subclass's setBean. getBean returns the last value stored, or null before
   * any call.
   */
  @Bindable
  protected WallBean mBean;

  /**
   * The subclass finds the child views first and passes them in, so these public fields can be
   * final.
   */
  protected ItemWallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBg, ImageView imgSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBg = imgBg;
    this.imgSelect = imgSelect;
  }

  public abstract void setBean(@Nullable WallBean bean);

  @Nullable
  public WallBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemWallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, the inflater uses it for layout parameters. If attachToRoot is also
    // true, the item is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemWallLayoutBinding>inflateInternal(inflater, R.layout.item_wall_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemWallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemWallLayoutBinding>inflateInternal(inflater, R.layout.item_wall_layout, null, false, bindingComponent);
  }

  /**
   * The view must come from item_wall_layout, because the lookup is done against that layout id.
   */
  public static ItemWallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemWallLayoutBinding)bind(bindingComponent, view, R.layout.item_wall_layout);
  }
}
