/*
 * Concrete binding for activity_main that only locates views. It has no variables and no observed
 * fields, so a binding pass just clears the dirty flags. Bit 0x1 is the only flag and is set by
 * invalidateAll; hasPendingBindings stays true until executeBindings resets it.
 */
package com.yc.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;

public class MainBindingImpl extends MainBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Both child views are found by id and go to slots 1 and 2; slot 0 is the LinearLayout root.
    sViewsWithIds.put(R.id.fl_fragment_content, 1);
    sViewsWithIds.put(R.id.magic_indicator, 2);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are needed: the root plus the two views listed in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, which matches the empty switch in onFieldChange.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so clearing the flags under the lock is the whole
    // pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
