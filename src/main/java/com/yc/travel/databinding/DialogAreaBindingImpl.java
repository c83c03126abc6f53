/*
 * Concrete binding for dialog_area. It attaches the onClick listener to the cancel and confirm
 * views and writes fixed strings to them and to one more text view. Two dirty bits drive this: 0x1
 * marks a new listener, and 0x2 marks a full refresh requested by invalidateAll. setOnClick sets
 * 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock, then
 * reapplies only the parts whose bits are set.
 */
package com.yc.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.special.core.BR;
import com.yc.travel.R;
import com.yc.travel.view.BindingKt;

public class DialogAreaBindingImpl extends DialogAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views that receive no values are listed by id. Slots 1 to 3 are the text
        // views that executeBindings writes to, and slot 0 is the root.
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.wheelView, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    public DialogAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: tvCancel is 1, tvConfirm 2, view 4 and wheelView 5. Slot 3 is the text
        // view kept privately as mboundView3.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (WheelView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, yet the listener is still reapplied, because
                // executeBindings tests the listener against the mask 0x3, which includes 0x2.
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
        // Only BR.onClick is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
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
        this.mOnClick = OnClick;
        synchronized(this) {
            // OR-ing keeps a pending 0x2. For example, right after construction the flags are 0x2;
            // a setOnClick before the first pass makes them 0x3, so both the listener and the
            // texts are applied.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.onClick are told about the change before the rebind is queued.
        notifyPropertyChanged(BR.onClick);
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
            // The flags are copied and zeroed together under the lock. A setOnClick that arrives
            // during the pass therefore sets a fresh bit and triggers another pass, and is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once so both views get the same one; a null listener removes their
        // click handlers.
        View.OnClickListener onClick = mOnClick;
        // Mask 0x3 reapplies the listener either for a new listener (0x1) or for a full refresh
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvCancel.setOnClickListener(onClick);
            this.tvConfirm.setOnClickListener(onClick);
        }
        // The texts depend on no variable, so they are written only on a full refresh and not when
        // just the listener changes.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingKt.setText(this.mboundView3, "choose_an_area_code");
            BindingKt.setText(this.tvCancel, "cancel");
            BindingKt.setText(this.tvConfirm, "confirm");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
