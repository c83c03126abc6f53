/*
 * Keeps the activity_login screen in two-way sync with a LoginViewModel. The phone and password
 * ObservableFields fill two EditTexts, and edits in those EditTexts are written back. One click
 * listener that forwards to the view model is set on the login, register and reset text views.
 * Setters and field callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. Bit 1 is the
 * password field, 2 the phone field, 4 a new view model, and 8 a full invalidation that also sets
 * the fixed hint and label texts.
 */
package com.yc.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.special.core.BR;
import com.yc.travel.R;
import com.yc.travel.view.BindingKt;
import com.yc.travel.view.LoginTitleView;
import com.yc.travel.viewmodel.LoginViewModel;

public class LoginBindingImpl  extends LoginBinding{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id.appbar to slot 6 of the bindings array. The other views are located by mapBindings
     * without an id entry.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Cached listener reused across rebinds; setValue points it at the current view model instead
     * of allocating a new one.
     */
    private LoginBindingImpl.OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    /**
     * Runs when the user edits the phone EditText and copies its text into viewModel.getPhone().
     * With no view model, or a null field, the edit is not stored. The same write-back is done for
     * the password field into getPwd().
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String et = TextViewBindingAdapter.getTextString(mboundView1);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhone = viewModel.getPhone();
                if (viewModelPhone != null) {
                    viewModelPhone.set(et);
                }
            }

        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String et = TextViewBindingAdapter.getTextString(mboundView2);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPwd = viewModel.getPwd();
                if (viewModelPwd != null) {
                    viewModelPwd.set(et);
                }
            }

        }
    };
    /**
     * The initial -1 is replaced by 8 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final EditText mboundView1;
    private final EditText mboundView2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the root, 1 and 2 the EditTexts, 3 to 5 the reset, login and
        // register texts, and 6 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives id 0 to the password ObservableField and id 1 to the
        // phone one, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2,  (LoginTitleView)bindings[6], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[3]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (EditText)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (EditText)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.tvLogin.setTag((Object)null);
        this.tvRegister.setTag((Object)null);
        this.tvReset.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 8. Every mask tested in executeBindings includes 8, so the next pass
            // re-reads both fields, rebuilds the listener and sets the fixed texts.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the layout's only variable; any other id is reported as not handled.
        if (BR.viewModel == variableId) {
            this.setViewModel((LoginViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 is inside masks 0xd, 0xe and 0xc, so the next pass re-reads both fields and
            // rebuilds the listener without repeating the fixed texts.
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed;
        // localFieldId is the id given to updateRegistration: 0 for the password, 1 for the phone.
        // Any other id reports no change.
        switch(localFieldId) {
            case 0:
                changed = this.onChangeViewModelPwd((ObservableField)observable, fieldId);
                break;
            case 1:
                changed = this.onChangeViewModelPhone((ObservableField)observable, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }


    private boolean onChangeViewModelPwd(ObservableField<String> ObservablePwd, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports, so only that
        // marks the password dirty.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ObservablePhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change arriving after this point sets fresh bits
        // and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelPwd = null;
        String viewModelPhone = null;
        LoginViewModel viewModel = this.mViewModel;
        LoginBindingImpl.OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        if ((0xfL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelPwdObservable = null;
                if (viewModel != null) {
                    // read viewModel.getPwd()
                    viewModelPwdObservable = viewModel.getPwd();
                }
                // Moves registration id 0 to the current password field, replacing any earlier
                // one. With null, the old registration is dropped, so a replaced view model stops
                // triggering rebinds.
                updateRegistration(0, viewModelPwdObservable);
                if (viewModelPwdObservable != null) {
                    // read viewModel.getPwd().get()
                    viewModelPwd = viewModelPwdObservable.get();
                }
            }
            // 0xc is bits 4 and 8, so the listener changes only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel == null) {
                    viewModelOnClickAndroidViewViewOnClickListener = null;
                } else {
                    if (this.mViewModelOnClickAndroidViewViewOnClickListener == null) {
                        viewModelOnClickAndroidViewViewOnClickListener = new LoginBindingImpl.OnClickListenerImpl();
                        this.mViewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener;
                    } else {
                        viewModelOnClickAndroidViewViewOnClickListener = this.mViewModelOnClickAndroidViewViewOnClickListener;
                    }
                    viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
            }
            // 0xe is bits 2, 4 and 8. Example: a phone field change sets only bit 2, so this block
            // and the phone setText run, while the password and listener blocks are skipped.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelPhoneObservable = null;
                if (viewModel != null) {
                    // read viewModel.getPhone()
                    viewModelPhoneObservable = viewModel.getPhone();
                }
                updateRegistration(1, viewModelPhoneObservable);
                if (viewModelPhoneObservable != null) {
                    // read viewModel.getPhone().get()
                    viewModelPhone = viewModelPhoneObservable.get();
                }
            }
        }

        // These hint keys, text watchers and label keys depend on no variable, so they are applied
        // only on a full invalidation.
        if ((8L & dirtyFlags) != 0) {
            BindingKt.setHintText(this.mboundView1, "phoneNumber");
            EditText phoneEdit = this.mboundView1;
            TextViewBindingAdapter.BeforeTextChanged beforeTextChanged = (TextViewBindingAdapter.BeforeTextChanged)null;
            TextViewBindingAdapter.OnTextChanged onTextChanged = (TextViewBindingAdapter.OnTextChanged)null;
            TextViewBindingAdapter.AfterTextChanged afterTextChanged = (TextViewBindingAdapter.AfterTextChanged)null;
            // The inverse listener is attached through the text watcher; the three plain callbacks
            // are null.
            TextViewBindingAdapter.setTextWatcher(phoneEdit, beforeTextChanged, onTextChanged, afterTextChanged, this.mboundView1androidTextAttrChanged);
            BindingKt.setHintText(this.mboundView2, "password");
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, beforeTextChanged, onTextChanged, afterTextChanged, this.mboundView2androidTextAttrChanged);
            BindingKt.setText(this.tvLogin, "login");
            BindingKt.setText(this.tvRegister, "register");
            BindingKt.setText(this.tvReset, "forget_the_password_");
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // viewModelPhone stays null when the view model or its field is null, so null is
            // passed as the text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelPhone);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPwd);
        }
        // The same listener, or null when there is no view model, goes on all three texts. The
        // view model's onClick receives the clicked view as its argument.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tvLogin.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvReset.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private LoginViewModel value;

        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings clear the views' listeners
            // with the same assignment.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            // value is non-null whenever a view holds this listener, because a null view model
            // leads to a null listener being set instead.
            this.value.onClick(view);
        }
    }


}
