/*
 * Fills a search-result row from a PoiItem: the title goes to tvKeyword and the whole item goes to
 * the positionText adapter for tvAddress. setPoiItem sets flag 0 and asks for a rebind.
 * executeBindings later snapshots and clears the flags and refreshes both text views when flag 0
 * or the invalidate-all flag 1 was set.
 */
package com.solviza.argc.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviza.argc.common.BR;
import com.solviza.argc.common.R;

public class PositionSearchItemViewImpl extends PositionSearchItemView  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon and divider are found by id; the two text views reach slots 1 and 2
        // through their binding tags because they carry expressions.
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.view_line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PositionSearchItemViewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0, the tagged text views in 1 and 2, and the id views in 3 and
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PositionSearchItemViewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and on each bound view are cleared once the view has been located.
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvKeyword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for a full refresh; it falls inside the 0x3 mask tested in
                // executeBindings, so every binding is reapplied.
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
        // Any other variable id returns false, telling the caller the id does not belong to this
        // layout.
        if (BR.poiItem == variableId) {
            setPoiItem((com.amap.api.services.core.PoiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoiItem(@Nullable com.amap.api.services.core.PoiItem poiItem) {
        this.mPoiItem = poiItem;
        synchronized(this) {
            // The flag is set under the same lock executeBindings uses to read and clear it, so a
            // set that races a binding pass still leaves work pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.poiItem);
        // The view update is deferred, so several sets before the next frame cost one binding
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags lets a setter called during this pass mark fresh
            // work instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String poiItemTitle = null;
        // Reading the field once keeps both views working from the same item even if setPoiItem
        // runs meanwhile.
        com.amap.api.services.core.PoiItem poiItem = mPoiItem;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the title stays null, so tvKeyword is given null text and
                // positionText receives null.
                if (poiItem != null) {
                    // read poiItem.title
                    poiItemTitle = poiItem.getTitle();
                }
        }
        // Example: after setPoiItem(item) the flags are 0x1, 0x1 & 0x3 is non-zero, so both views
        // are written; with flags at 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            com.solviza.argc.common.binding.BindingAdapters.positionText(this.tvAddress, poiItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyword, poiItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poiItem
        flag 1 (0x2L): null
    flag mapping end*/
}
