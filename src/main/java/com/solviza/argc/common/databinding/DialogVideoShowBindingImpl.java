/*
 * Connects the video dialog's views to their fields and styles the background once per full
 * refresh. There are no bindable values, so the only dirty bit is 0x1 from invalidateAll.
 * executeBindings takes and clears the mask, and when that bit is set it passes bg and fixed
 * arguments to BindingAdapters.setViewBackgroundShape.
 */
package com.solviza.argc.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.R;

public class DialogVideoShowBindingImpl extends DialogVideoShowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The player and the close icon are found by id in slots 2 and 3; the background container
        // fills slot 1 and the root fills slot 0.
        sViewsWithIds.put(R.id.player, 2);
        sViewsWithIds.put(R.id.close, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    
    public DialogVideoShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogVideoShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.solviza.argc.common.imgvideo.ImgVideoPlayer) bindings[2]
            );
        // Clears the tags on bg and the root, which mapBindings read to locate them.
        this.bg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The arguments are constants, so the shape is the same on every pass; it is reapplied
        // only after invalidateAll, such as the call the constructor makes.
        if ((dirtyFlags & 0x1L) != 0) {
            com.solviza.argc.common.binding.BindingAdapters.setViewBackgroundShape(this.bg, 0, 8.0f, 0, 0);
        }
    }
}
