/*
 * Binds the ten views of base_fragement_refresh_load_recycler by id for a layout with no variables
 * or observed fields. The constructor maps the views into slots, hands them to the parent class
 * and calls invalidateAll(). That sets one dirty bit, and requestRebind() later runs
 * executeBindings(), which only clears it. hasPendingBindings() reports whether the bit is still
 * set.
 */
package com.special.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.special.core.R;

/**
 * Binding for base_fragement_refresh_load_recycler: ten views by id, no variables.
 */
public class FragmentRefreshRecyclerImpl extends FragmentRefreshRecycler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why 11
        // slots are requested for ten views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_actionBar, 1);
        sViewsWithIds.put(R.id.layout_header, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.fl_btn, 9);
        sViewsWithIds.put(R.id.btn_action, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentRefreshRecyclerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing a null included-layouts table means this layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentRefreshRecyclerImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields. The slots follow the parent constructor's
        // parameter order, not slot order, so btn_action in slot 10 comes first.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (EditText) bindings[4]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[9]
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (SmartRefreshLayout) bindings[6]
                , (RecyclerView) bindings[7]
                , (View) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough, since there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and its value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; clearing the flags ends the pending state that
            // hasPendingBindings() reports.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll() then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
