/*
 * Binds the wall item layout's root frame and its two image views, and stores a WallBean set
 * through setVariable or setBean. The constructor maps the views into a three-slot array, passes
 * slots 1 and 2 to the superclass and keeps slot 0 as the root. The dirty flags only record that a
 * rebind is pending, and executeBindings clears them without touching any view.
 */
package cn.galtalor.summer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.galtalor.summer.R;
import cn.galtalor.summer.feature.room.entity.WallBean;

public class ItemWallLayoutBindingImpl extends ItemWallLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is held for the root, which is why mapBindings is asked for 3 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_bg, 1);
    sViewsWithIds.put(R.id.img_select, 2);
  }

  @NonNull
  private final FrameLayout rootLayout;

  public ItemWallLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemWallLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The dirty-flag field starts as all ones, and this call narrows it to 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value means hasPendingBindings reports true until executeBindings runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the generated id of the "bean" variable
    if (2 == variableId) {
      // A variable that is not a WallBean throws ClassCastException here.
      setBean((WallBean) variable);
    }
    else {
      // Returning false tells the caller that this layout does not declare the id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable WallBean Bean) {
    // Only stores the bean for getBean. The dirty flags are left unchanged.
    this.mBean = Bean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the pending state only. No view reads the bean here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
