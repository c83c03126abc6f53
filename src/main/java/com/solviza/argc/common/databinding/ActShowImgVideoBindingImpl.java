/*
 * Implements the show-image-video binding. It maps the layout's views into fields, records which
 * bindable values changed in a bit set, and on rebind updates only the views that depend on the
 * changed bits. Each setter sets a bit, notifies observers and requests a rebind. executeBindings
 * reads and clears the bits under the lock, then applies the counter visibility, the counter text
 * and the save background. invalidateAll sets only bit 0x8, which every mask in executeBindings
 * includes, so one pass refreshes all views.
 */
package com.solviza.argc.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.BR;
import com.solviza.argc.common.R;

public class ActShowImgVideoBindingImpl extends ActShowImgVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids get fixed slots in the bindings array, the pager at 3 and close at 4;
        // slots 0 to 2 hold the root and the two views without ids.
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.close, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The counter text in slot 2, whose visibility and text executeBindings sets.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActShowImgVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActShowImgVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.solviza.argc.common.imgvideo.PhotoViewPager) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 on its own selects every branch of executeBindings.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false, so the caller knows the variable is not part of this
        // layout. The casts unbox, so a null value for these primitives throws.
        if (BR.showIndex == variableId) {
            setShowIndex((boolean) variable);
        }
        else if (BR.index == variableId) {
            setIndex((int) variable);
        }
        else if (BR.total == variableId) {
            setTotal((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter does the same steps in order: store the value, set its bit, notify observers of
     * that property id, and schedule a rebind.
     */
    public void setShowIndex(boolean ShowIndex) {
        this.mShowIndex = ShowIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showIndex);
        super.requestRebind();
    }
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public void setTotal(int Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and cleared under the lock, a setter that runs during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int index = mIndex;
        java.lang.String mboundView2String = null;
        boolean ShowIndex = mShowIndex;
        int total = mTotal;

        // Visibility depends only on showIndex (0x1) and the full-refresh bit (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                // read com.solviza.argc.common.binding.BindingAdapters.visibleOrGone(mboundView2, ShowIndex)
                com.solviza.argc.common.binding.BindingAdapters.visibleOrGone(this.mboundView2, ShowIndex);
        }
        // A change to index or total rebuilds the text: index 2 and total 5 give "2/5". setIndex
        // alone sets 0x2, which matches 0xe but not 0x9, so visibility is left alone.
        if ((dirtyFlags & 0xeL) != 0) {
                // read String.format("%d/%d", index, total)
                mboundView2String = java.lang.String.format("%d/%d", index, total);
        }
        // The save background is set only on a full refresh, because its arguments are fixed.
        if ((dirtyFlags & 0x8L) != 0) {
                // read com.solviza.argc.common.binding.BindingAdapters.setViewBackgroundShape(save, Color.parseColor("#3FB33D"), 6f, 0, 0f)
                com.solviza.argc.common.binding.BindingAdapters.setViewBackgroundShape(this.save, android.graphics.Color.parseColor("#3FB33D"), (float)6, 0, (float)0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2String);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showIndex
        flag 1 (0x2L): index
        flag 2 (0x4L): total
        flag 3 (0x8L): android.databinding.multiFieldMax
    flag mapping end*/
}
