/*
 * Implements the item input binding. It resolves the layout's seven view slots, records a change
 * to inputVisible with one dirty bit, and on rebind applies that value to the input field's
 * visibility. setInputVisible stores the value, sets bit 0x1, notifies observers and requests a
 * rebind. invalidateAll sets only bit 0x2, which the single mask 0x3 also covers, so one pass
 * refreshes the field.
 */
package com.solviza.argc.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.BR;
import com.solviza.argc.common.R;

public class ArgclibCommonItemInputBindingImpl extends ArgclibCommonItemInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The five views with ids take slots 2 to 6; slot 0 is the root and slot 1 is the input
        // field.
        sViewsWithIds.put(R.id.iv_label_icon, 2);
        sViewsWithIds.put(R.id.tv_label, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.iv_value_icon, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArgclibCommonItemInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ArgclibCommonItemInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // The tags used to find the input field and the root during mapping are cleared once they
        // are held in fields.
        this.etInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the inputVisible id is accepted, and any other id returns false. The cast lets null
        // through, so a null value is stored as is.
        if (BR.inputVisible == variableId) {
            setInputVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Same steps as any setter here: store, set bit 0x1, notify observers, then schedule a rebind.
     */
    public void setInputVisible(@Nullable java.lang.Boolean InputVisible) {
        this.mInputVisible = InputVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputVisible);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set by a concurrent setter
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean inputVisible = mInputVisible;
        boolean inputVisibleBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                    // An identity check against Boolean.TRUE, so null and false both give false.
                    inputVisibleBoolean = inputVisible == java.lang.Boolean.TRUE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The same mask guards both steps, so the field is updated whenever inputVisible
                // changes and on every full refresh.
                com.solviza.argc.common.binding.BindingAdapters.visibleOrGone(this.etInput, inputVisibleBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputVisible
        flag 1 (0x2L): android.databinding.multiFieldMax
    flag mapping end*/
}
