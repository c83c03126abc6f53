/*
 * Concrete binding for the web screen layout. The title bar and the web view are found by id into
 * slots 1 and 2, with the root in slot 0, and are handed to WebBinding. Its one variable, onClick,
 * comes in through setVariable and is kept in mOnClick. Its setter raises no dirty bit and
 * requests no pass, so executeBindings has nothing to write and only clears the flags.
 */
package com.yc.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.special.core.BR;
import com.yc.travel.R;

/**
 * fragment_web: the title bar and the web view; onClick is stored but bound to no view.
 */
public class WebBindingImpl extends WebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarTitle, 1);
        // These are slots in a three-slot array. The superclass casts slot 1 to AppBarTitle and
        // slot 2 to ArgcBridgeWebView, so a view of another type there throws ClassCastException.
        sViewsWithIds.put(R.id.web, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public WebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.yc.travel.AppBarTitle) bindings[1]
                , (com.solviza.argc.webview.ArgcBridgeWebView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-views bit; bit 0x1 is reserved for onClick.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false; a value that is not a View.OnClickListener throws in the
        // cast.
        if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // Only stores the listener. Bit 0x1 stays clear and no pass is requested, so setting it
        // before or after the first pass leaves the views the same.
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags, after which hasPendingBindings answers false.
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
