/*
 * Binds a layout whose root ConstraintLayout is its only mapped view and which has no variables or
 * observable fields. Construction maps the root, clears its tag, marks the binding dirty and
 * requests a rebind. executeBindings then only clears the dirty flag, so a rebind writes nothing
 * to the view.
 */
package com.yc.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LicensePlateImpl extends LicensePlate{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bitmask. Bit 1, set by invalidateAll, is the only bit used, and zero means nothing is
     * pending.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

  
    public LicensePlateImpl(DataBindingComponent bindingComponent, View root) {
        // The array has one slot because only the root view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    

    private LicensePlateImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables, every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean et = false;
        return et;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
