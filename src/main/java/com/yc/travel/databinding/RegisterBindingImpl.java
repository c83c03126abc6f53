/*
 * Keeps a registration form and a RegisterViewModel in step in both directions. Six view-model
 * sources (hint, captcha, check, pwd2, pwd, phone) each own one bit of mDirtyFlags, set through
 * onFieldChange. Bit 0x40 marks a new view model and bit 0x80 a full refresh. executeBindings
 * takes and clears these bits, re-reads only the matching sources and writes their values into the
 * views. The reverse path uses five InverseBindingListener fields, attached in the 0x80 block,
 * which copy edited text or the checked state back into whatever mViewModel holds when the edit
 * happens.
 */
package com.yc.travel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.special.core.BR;
import com.yc.travel.R;

public class RegisterBindingImpl extends RegisterBinding  {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag: mapBindings stores the app bar at
     * slot 9 and the protocol row at slot 10 of the bindings array, and the constructor passes
     * those slots on as the title view and the LinearLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.ll_protocol, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot-7 RadioButton kept only in this class; its checked state is bound two ways to
     * viewModel.check, out through setChecked and back through agreeRadioCheckedAttrChanged.
     */
    @NonNull
    private final android.widget.RadioButton mboundView7;
    // listeners
    private OnClickListenerImpl viewModelOnClickListener;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener etPwdTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change of etPwd once setTextWatcher has attached it in the 0x80
        // block, and pushes the current text into viewModel.pwd.
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd.get()
            //         is viewModel.pwd.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd);
            // localize variables for thread safety
            // viewModel
            com.yc.travel.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.pwd != null
            boolean viewModelPwdJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pwd
            androidx.databinding.ObservableField<java.lang.String> viewModelPwd = null;



            // With no view model, or a view model whose pwd field is null, the typed text is
            // dropped and stays only in the EditText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwd = viewModel.getPwd();

                viewModelPwdJavaLangObjectNull = (viewModelPwd) != (null);
                if (viewModelPwdJavaLangObjectNull) {




                    // The set notifies the observer registered in slot 4, which raises bit 0x10
                    // and schedules a rebind that writes the same text back to etPwd.
                    viewModelPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etPwd2TextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.pwd2.get()
            //         is viewModel.pwd2.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPwd2);
            // localize variables for thread safety
            // viewModel.pwd2
            androidx.databinding.ObservableField<java.lang.String> viewModelPwd2 = null;
            // viewModel
            com.yc.travel.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.pwd2 != null
            boolean viewModelPwd2JavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Same guard as for pwd: without a model or a pwd2 field, the edit never reaches the
            // model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPwd2 = viewModel.getPwd2();

                viewModelPwd2JavaLangObjectNull = (viewModelPwd2) != (null);
                if (viewModelPwd2JavaLangObjectNull) {




                    // Observed through slot 3, so this write raises bit 0x8 and triggers the
                    // etPwd2 section of executeBindings.
                    viewModelPwd2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etVerificationCodeTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.captcha.get()
            //         is viewModel.captcha.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificationCode);
            // localize variables for thread safety
            // viewModel.captcha != null
            boolean viewModelCaptchaJavaLangObjectNull = false;
            // viewModel.captcha
            androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.yc.travel.viewmodel.RegisterViewModel viewModel = mViewModel;



            // Edits made while no model is set are lost; a later setViewModel overwrites the field
            // with the model's captcha value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCaptcha = viewModel.getCaptcha();

                viewModelCaptchaJavaLangObjectNull = (viewModelCaptcha) != (null);
                if (viewModelCaptchaJavaLangObjectNull) {




                    // Observed through slot 1, so this write raises bit 0x2.
                    viewModelCaptcha.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener agreeRadioCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.check.getValue()
            //         is viewModel.check.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView7.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.check != null
            boolean viewModelCheckJavaLangObjectNull = false;
            // viewModel.check
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheck = null;
            // viewModel
            com.yc.travel.viewmodel.RegisterViewModel viewModel = mViewModel;



            // The radio button's boolean state is boxed into the LiveData only when both the model
            // and its check LiveData exist.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCheck = viewModel.getCheck();

                viewModelCheckJavaLangObjectNull = (viewModelCheck) != (null);
                if (viewModelCheckJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, which holds because
                    // CompoundButton delivers checked-change callbacks there; the LiveData
                    // registered in slot 2 then raises bit 0x4.
                    viewModelCheck.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener tvPhoneTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel
            com.yc.travel.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            // The phone text is written back only when both the model and its phone field are
            // non-null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Observed through slot 5, so this write raises bit 0x20.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * 11 is the size of the bindings array (indices 0 to 10): tagged views fill their tag index,
     * and the two id-located views take 9 and 10.
     */
    public RegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange. The casts must
     * follow the parameter order of RegisterBinding's constructor.
     */
    private RegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.yc.travel.view.LoginTitleView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.etPwd.setTag(null);
        this.etPwd2.setTag(null);
        this.etVerificationCode.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView7 = (android.widget.RadioButton) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCommit.setTag(null);
        this.tvHint.setTag(null);
        this.tvPhone.setTag(null);
        this.tvProtocol.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules the first full pass, which attaches the text watchers and fills every view.
        invalidateAll();
    }

    /**
     * Setting only 0x80 is enough because every mask in executeBindings (0xff, 0xc0, 0xc1, 0xc2,
     * 0xc4, 0xc8, 0xd0, 0xe0) includes 0x80. A full invalidation therefore re-reads all six
     * sources, rebuilds the click listener and also runs the setup block that only 0x80 selects.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True between a change notification and the next executeBindings, since that method zeroes
     * every bit.
     */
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
        // viewModel is the only variable; any other id is rejected with false.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the object passed for this id is not a
            // RegisterViewModel.
            setViewModel((com.yc.travel.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before raising 0x40 so the next pass reads the new object. Because 0x40
     * is in every field mask, all six sources are re-read and re-registered, but the 0x80 setup
     * block does not run again. With null, the views are refilled from null values, the button
     * shows unchecked and the click listeners are removed.
     */
    @Override
    public void setViewModel(@Nullable com.yc.travel.viewmodel.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets callbacks observing this binding for the viewModel property react to the swap.
        notifyPropertyChanged(BR.viewModel);
        // Only schedules executeBindings; the views change on the later pass, not inside this
        // call.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given at registration in executeBindings, so case 3 maps to
     * pwd2 because pwd2 was registered in slot 3. Returning true asks the base class to schedule a
     * rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCaptcha((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPwd2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed. Any other property id is ignored, and the method
     * returns false without marking anything dirty.
     */
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaptcha(androidx.databinding.ObservableField<java.lang.String> ViewModelCaptcha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwd2(androidx.databinding.ObservableField<java.lang.String> ViewModelPwd2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwd(androidx.databinding.ObservableField<java.lang.String> ViewModelPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a notification arriving mid-pass sets fresh
     * bits and causes another pass instead of being lost. Values are read into locals first, then
     * views are written. Example: if only pwd changes, dirty is 0x10, so only the 0xd0 read and
     * etPwd write run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHint = null;
        com.yc.travel.viewmodel.RegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelCaptchaGet = null;
        java.lang.String viewModelPwd2Get = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheck = null;
        java.lang.String viewModelPwdGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCaptcha = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwd2 = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwd = null;
        java.lang.Boolean viewModelCheckGetValue = null;
        OnClickListenerImpl viewModelOnClick = null;

        // 0xff covers all eight bits; when none is set, no source is read, and since every later
        // mask lies within 0xff, no view is touched either.
        if ((dirtyFlags & 0xffL) != 0) {


            // The click listener depends only on the model, so it is rebuilt on 0x40 or 0x80. It
            // stays null without a model, which clears both click handlers below.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // one listener instance is kept and rebound to the current view model
                    if (viewModelOnClickListener == null) {
                        viewModelOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClick = viewModelOnClickListener.setValue(viewModel);
                }
            }


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    // Registering on every pass moves the observer to whichever LiveData the
                    // current model returns. Passing null drops the previous observation.
                    updateLiveDataRegistration(0, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.getValue()
                        viewModelHintGetValue = viewModelHint.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.captcha
                        viewModelCaptcha = viewModel.getCaptcha();
                    }
                    // Slot numbers given here must match the case labels in onFieldChange, or
                    // change notifications are routed to the wrong bit.
                    updateRegistration(1, viewModelCaptcha);


                    if (viewModelCaptcha != null) {
                        // read viewModel.captcha.get()
                        viewModelCaptchaGet = viewModelCaptcha.get();
                    }
            }
            // safeUnbox turns a null Boolean (no model, no LiveData or no value yet) into false,
            // so the radio button then shows unchecked.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.check
                        viewModelCheck = viewModel.getCheck();
                    }
                    updateLiveDataRegistration(2, viewModelCheck);


                    if (viewModelCheck != null) {
                        // read viewModel.check.getValue()
                        viewModelCheckGetValue = viewModelCheck.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.check.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckGetValue);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwd2
                        viewModelPwd2 = viewModel.getPwd2();
                    }
                    updateRegistration(3, viewModelPwd2);


                    if (viewModelPwd2 != null) {
                        // read viewModel.pwd2.get()
                        viewModelPwd2Get = viewModelPwd2.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pwd
                        viewModelPwd = viewModel.getPwd();
                    }
                    updateRegistration(4, viewModelPwd);


                    if (viewModelPwd != null) {
                        // read viewModel.pwd.get()
                        viewModelPwdGet = viewModelPwd.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.getPhone();
                    }
                    updateRegistration(5, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only on a full invalidation. It passes fixed string keys to BindingKt for hints
            // and labels, and attaches the watchers and checked listener that feed the inverse
            // listeners. These hooks are not reattached on setViewModel; the inverse listeners
            // read mViewModel at event time instead.
            com.yc.travel.view.BindingKt.setHintText(this.etPwd, "please_enter_6_26_digits_or_english_password");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwdTextAttrChanged);
            com.yc.travel.view.BindingKt.setHintText(this.etPwd2, "please_make_sure_to_enter_the_same_password_twice");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPwd2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwd2TextAttrChanged);
            com.yc.travel.view.BindingKt.setHintText(this.etVerificationCode, "verification_code");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationCodeTextAttrChanged);
            com.yc.travel.view.BindingKt.setText(this.mboundView7, "i_have_read_and_agree");
            // With no OnCheckedChangeListener of its own, the button's only hook is the inverse
            // listener, so checking it writes into viewModel.check.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView7, (android.widget.CompoundButton.OnCheckedChangeListener)null, agreeRadioCheckedAttrChanged);
            com.yc.travel.view.BindingKt.setText(this.tvCommit, "submit");
            com.yc.travel.view.BindingKt.setHintText(this.tvPhone, "phoneNumber");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPhoneTextAttrChanged);
            com.yc.travel.view.BindingKt.setText(this.tvProtocol, "software_license_service_agreement");
        }
        // Each view is written only if its source section ran above, using the value read there. A
        // lone 0x10 pass reaches this write and no other.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd, viewModelPwdGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPwd2, viewModelPwd2Get);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, viewModelCaptchaGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Receives false whenever check is missing or null, as unboxed above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckGetValue);
        }
        // tvCommit and tvHint share one listener that forwards to viewModel.onClick together with
        // the clicked View.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tvCommit.setOnClickListener(viewModelOnClick);
            this.tvHint.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewModelHintGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current model; setValue reassigns it on each rebind, so one instance serves successive
         * models.
         */
        private com.yc.travel.viewmodel.RegisterViewModel value;
        /**
         * Returns null for a null model, so the views get no listener rather than one that would
         * call into null.
         */
        public OnClickListenerImpl setValue(com.yc.travel.viewmodel.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the model.
            this.value.onClick(arg0); 
        }
    } 
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hint
        flag 1 (0x2L): viewModel.captcha
        flag 2 (0x4L): viewModel.check
        flag 3 (0x8L): viewModel.pwd2
        flag 4 (0x10L): viewModel.pwd
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
