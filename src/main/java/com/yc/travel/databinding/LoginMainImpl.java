/*
 * Drives the activity_login_main screen from two variables: a click listener set on the login,
 * register and tourists text views, and an ExperienceViewModel whose isUs ObservableField controls
 * whether the register view is shown. Setters and the isUs callback set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears the bits and updates only the affected
 * views. Bit 1 is isUs changing, 2 a new listener, 4 a new view model, and 8 a full invalidation.
 */
package com.yc.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.special.core.BR;
import com.yc.travel.viewmodel.ExperienceViewModel;

public class LoginMainImpl extends LoginMain {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LoginMainImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found without id entries: index 0 is the root, 1 login, 2 register and 3
        // tourists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoginMainImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means id 0 tracks the isUs field.
        super(bindingComponent, root, 1,  (TextView)bindings[1],  (TextView)bindings[2],  (TextView)bindings[3]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvLogin.setTag((Object)null);
        this.tvRegister.setTag((Object)null);
        this.tvTourists.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is inside both tested masks, 0xd and 0xa, so a full invalidation re-reads isUs
            // and re-sets the listener.
            this.mDirtyFlags = 8L;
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
        boolean variableSet = true;
        // onClick and viewModel are the layout's variables; other ids return false.
        if (BR.onClick == variableId) {
            this.setOnClick((View.OnClickListener)variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((ExperienceViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ExperienceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeViewModelIsUs((ObservableField)observable, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }


    private boolean onChangeViewModelIsUs(ObservableField<Boolean> viewModelIsUs, int fieldId) {
        // Field id 0 is what ObservableField.set reports, so only a whole-value change marks isUs
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear, so a change arriving after this point is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener listener = this.mOnClick;
        int viewModelIsUsViewVISIBLEViewGONE = 0;
        ExperienceViewModel viewModel = this.mViewModel;
        // 0xd is bits 1, 4 and 8: isUs changed, view model replaced, or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<Boolean> viewModelIsUs = null;
            if (viewModel != null) {
                // read viewModel.isUs()
                viewModelIsUs = viewModel.isUs();
            }
            // Moves the id 0 registration to the current isUs field, or drops it when there is
            // none.
            updateRegistration(0, viewModelIsUs);
            // safeUnbox turns a missing view model, a missing field or a null value into false, so
            // the register view then stays visible.
            boolean viewModelIsUsGet = ViewDataBinding.safeUnbox(viewModelIsUs != null ? viewModelIsUs.get() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsUsGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // the register button is hidden (GONE) when isUs is true
            viewModelIsUsViewVISIBLEViewGONE = viewModelIsUsGet ? 8 : 0;
        }
        // 0xa is bits 2 and 8. A null listener removes the click listeners from all three views.
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvLogin.setOnClickListener(listener);
            this.tvRegister.setOnClickListener(listener);
            this.tvTourists.setOnClickListener(listener);
        }
        // Example: setting isUs to true fires bit 1, the value is read as true, and register gets
        // 8 (GONE); setting it back to false gives 0 (VISIBLE).
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvRegister.setVisibility(viewModelIsUsViewVISIBLEViewGONE);
        }
    }


}
