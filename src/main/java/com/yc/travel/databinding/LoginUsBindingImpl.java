/*
 * Keeps the login layout's views in step with a LoginUsViewModel in both directions. Setting the
 * view model, or a change in one of its six observed fields, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later snapshots and clears those bits, reads only the fields whose
 * bits are set, re-registers observers on them and pushes their values into the views. Three
 * inverse listeners carry edits the other way, copying two texts and the radio button's checked
 * state back into the view model. Bit 0x80 marks a full invalidation, which also installs the text
 * watchers and the fixed text keys.
 */
package com.yc.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.special.core.BR;
import com.yc.travel.R;

public class LoginUsBindingImpl extends LoginUsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // appbar and ll_protocol are found by id and go to slots 10 and 11 of the bindings array;
    // slots 0 to 9 are the views located by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 10);
    sViewsWithIds.put(R.id.ll_protocol, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * The radio button at slot 8 has no public field, so its checked state is set and read only
   * through this reference.
   */
  @NonNull
  private final RadioButton mboundView8;

  /**
   * Cached across binding passes, so a new view model reuses one listener object instead of
   * allocating another.
   */
  @Nullable
  private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

  // Inverse Binding Event Handlers

  private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when etAccount's text changes and writes the current text into viewModel.phone. If
    // either the view model or its phone field is null, the edit is not stored anywhere.
    @Override
    public void onChange() {
      // Inverse of viewModel.phone.get()
      //         is viewModel.phone.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.yc.travel.viewmodel.LoginUsViewModel viewModel = mViewModel;
      // viewModel.phone
      androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelPhone = viewModel.getPhone();
        // viewModel.phone != null
        boolean viewModelPhoneJavaLangObjectNull = false;
        viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
        if (viewModelPhoneJavaLangObjectNull) {




          viewModelPhone.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same path for the code field: etVerificationCode's text goes into viewModel.verificationCode,
   * and is dropped when either of them is null.
   */
  private InverseBindingListener etVerificationCodeandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.verificationCode.get()
      //         is viewModel.verificationCode.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerificationCode);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.verificationCode != null
      boolean viewModelVerificationCodeJavaLangObjectNull = false;
      // viewModel.verificationCode
      androidx.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
      // viewModel
      com.yc.travel.viewmodel.LoginUsViewModel viewModel = mViewModel;



      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelVerificationCode = viewModel.getVerificationCode();

        viewModelVerificationCodeJavaLangObjectNull = (viewModelVerificationCode) != (null);
        if (viewModelVerificationCodeJavaLangObjectNull) {




          viewModelVerificationCode.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Copies the radio button's checked state into viewModel.check through LiveData.setValue, which
   * has to be called on the main thread. A null view model or a null check skips the write.
   */
  private InverseBindingListener mboundView8androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.check.value
      //         is viewModel.check.setValue((java.lang.Boolean) callbackArg_0)
      boolean callbackArg_0 = mboundView8.isChecked();
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.check != null
      boolean viewModelCheckJavaLangObjectNull = false;
      // viewModel.check
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheck = null;
      // viewModel
      com.yc.travel.viewmodel.LoginUsViewModel viewModel = mViewModel;



      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelCheck = viewModel.getCheck();

        viewModelCheckJavaLangObjectNull = (viewModelCheck) != (null);
        if (viewModelCheckJavaLangObjectNull) {




          viewModelCheck.setValue(((java.lang.Boolean) (callbackArg_0)));
        }
      }
    }
  };
  // End Inverse Binding Event Handlers

  public LoginUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 12-slot array: slots 0 to 9 come from
    // binding tags, and slots 10 and 11 come from the id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LoginUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable fields this binding can register, matching local ids 0 to 5
    // used in onFieldChange and executeBindings.
    super(bindingComponent, root, 6
        , (com.yc.travel.view.LoginTitleView) bindings[10]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        );
    // Each bound view's locating tag is cleared once the view is held in a field. setRootTag then
    // marks the root so the binding can be found from it again.
    this.etAccount.setTag(null);
    this.etVerificationCode.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView8 = (android.widget.RadioButton) bindings[8];
    this.mboundView8.setTag(null);
    this.tvArea.setTag(null);
    this.tvCommit.setTag(null);
    this.tvHint.setTag(null);
    this.tvMail.setTag(null);
    this.tvPhone.setTag(null);
    this.tvProtocol.setTag(null);
    setRootTag(root);
    // Starts with a full pass, so the first executeBindings installs the listeners and fixed texts
    // as well as the view model values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x80 alone reaches every block in executeBindings, because each
      // mask used there includes that bit.
      mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // viewModel is the only variable; any other id is refused with false.
    if (BR.viewModel == variableId) {
      // The cast throws ClassCastException if an object that is not a LoginUsViewModel is passed
      // under the viewModel id.
      setViewModel((com.yc.travel.viewmodel.LoginUsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.yc.travel.viewmodel.LoginUsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 makes the next pass re-read all six fields and rebuild the click listener. For
      // example, dirty flags going from 0 to 0x40 run every block except the 0x80-only one that
      // holds the watchers and fixed texts.
      mDirtyFlags |= 0x40L;
    }
    // Observers of this binding hear of the new view model first, and then a pass is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
    // executeBindings, and each id maps to one dirty bit; for example, id 2 (phone) sets 0x4.
    // Returning true tells the base class to schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelAreaGone((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelArea((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
    // fieldId 0 stands for a change of the whole value. Notifications carrying any other id are
    // ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheck, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAreaGone(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAreaGone, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVerificationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelArea(androidx.databinding.ObservableField<java.lang.String> ViewModelArea, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen together under the lock. A change that arrives while the views are
    // being updated sets a fresh bit and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelHintGetValue = null;
    java.lang.String viewModelPhoneGet = null;
    boolean viewModelAreaGoneGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHint = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheck = null;
    boolean viewModelCheckGetValue = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
    com.yc.travel.viewmodel.LoginUsViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAreaGone = null;
    int viewModelAreaGoneViewVISIBLEViewGONE = 0;
    java.lang.String viewModelVerificationCodeGet = null;
    java.lang.String viewModelAreaGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelVerificationCode = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelArea = null;
    OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

    // All reads happen inside this block; the view writes below use only the values gathered here.
    if ((dirtyFlags & 0xffL) != 0) {


      // 0xc1 covers a full pass, a new view model, or a changed hint. For example, a hint change
      // alone sets 0x1, so only this read and the tvHint write at the end run.
      if ((dirtyFlags & 0xc1L) != 0) {

        if (viewModel != null) {
          // read viewModel.hint
          viewModelHint = viewModel.getHint();
        }
        // Registering even when viewModelHint is null drops any observer left on a previous view
        // model's hint.
        updateLiveDataRegistration(0, viewModelHint);


        if (viewModelHint != null) {
          // read viewModel.hint.value
          viewModelHintGetValue = viewModelHint.getValue();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {

        if (viewModel != null) {
          // read viewModel.check
          viewModelCheck = viewModel.getCheck();
        }
        updateLiveDataRegistration(1, viewModelCheck);


        // safeUnbox turns a null Boolean into false, so an unset check leaves the radio button
        // unchecked.
        if (viewModelCheck != null) {
          // read viewModel.check.value
          viewModelCheckGetValue = ViewDataBinding.safeUnbox(viewModelCheck.getValue());
        }
      }
      // The listener is rebuilt only for a new view model or a full pass. With no view model it
      // stays null, and the six click targets below are given a null listener.
      if ((dirtyFlags & 0xc0L) != 0) {

          // read (viewModel) != (null)
          if (viewModel != null) {
            if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
            mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
          }
            // read mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel)
            viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
          }

      }
      if ((dirtyFlags & 0xc4L) != 0) {

        if (viewModel != null) {
          // read viewModel.phone
          viewModelPhone = viewModel.getPhone();
        }
        // ObservableField fields use updateRegistration while the MutableLiveData fields use
        // updateLiveDataRegistration. The id passed here must match the case in onFieldChange.
        updateRegistration(2, viewModelPhone);


        if (viewModelPhone != null) {
          // read viewModel.phone.get()
          viewModelPhoneGet = viewModelPhone.get();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

        if (viewModel != null) {
          // read viewModel.areaGone
          viewModelAreaGone = viewModel.getAreaGone();
        }
        updateLiveDataRegistration(3, viewModelAreaGone);


        // Only a true areaGone makes tvArea VISIBLE. For example, if getValue() returns null,
        // safeUnbox gives false and the visibility becomes GONE.
        if (viewModelAreaGone != null) {
          // read viewModel.areaGone.getValue()
          viewModelAreaGoneGetValue = ViewDataBinding.safeUnbox(viewModelAreaGone.getValue());
        }
        if((dirtyFlags & 0xc8L) != 0) {
          if(viewModelAreaGoneGetValue) {
              dirtyFlags |= 0x200L;
          }
          else {
              dirtyFlags |= 0x100L;
          }
        }


        // read viewModel.areaGone.getValue() ? View.VISIBLE : View.GONE
        viewModelAreaGoneViewVISIBLEViewGONE = ((viewModelAreaGoneGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0xd0L) != 0) {

        if (viewModel != null) {
          // read viewModel.verificationCode
          viewModelVerificationCode = viewModel.getVerificationCode();
        }
        updateRegistration(4, viewModelVerificationCode);


        if (viewModelVerificationCode != null) {
          // read viewModel.verificationCode.get()
          viewModelVerificationCodeGet = viewModelVerificationCode.get();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

        if (viewModel != null) {
          // read viewModel.area
          viewModelArea = viewModel.getArea();
        }
        updateRegistration(5, viewModelArea);


        if (viewModelArea != null) {
          // read viewModel.area.get()
          viewModelAreaGet = viewModelArea.get();
        }
      }
    }
    // Each view is written only when its own mask matched; for example, etAccount is written only
    // for bits 0x80, 0x40 or 0x4.
    if ((dirtyFlags & 0xc4L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, viewModelPhoneGet);
    }
    // The watchers, the radio button listener and the fixed string keys handed to BindingKt are
    // set once per full invalidation, not on every view model change.
    if ((dirtyFlags & 0x80L) != 0) {

      // The inverse listener is hooked in as the text watcher's change callback, so typing in
      // etAccount reaches etAccountandroidTextAttrChanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
      com.yc.travel.view.BindingKt.setHintText(this.etVerificationCode, "verification_code");
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etVerificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etVerificationCodeandroidTextAttrChanged);
      com.yc.travel.view.BindingKt.setText(this.mboundView8, "i_have_read_and_agree");
      // Likewise, every change in the radio button's checked state runs
      // mboundView8androidCheckedAttrChanged.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView8, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView8androidCheckedAttrChanged);
      com.yc.travel.view.BindingKt.setText(this.tvCommit, "login");
      com.yc.travel.view.BindingKt.setText(this.tvMail, "mail");
      com.yc.travel.view.BindingKt.setText(this.tvPhone, "phoneNumber");
      com.yc.travel.view.BindingKt.setText(this.tvProtocol, "software_license_service_agreement");
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etVerificationCode, viewModelVerificationCodeGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, viewModelCheckGetValue);
    }
    if ((dirtyFlags & 0xc0L) != 0) {

      // All six clickable text views share one listener, which passes the clicked view on to the
      // view model's onClick.
      this.tvArea.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.tvCommit.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.tvHint.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.tvMail.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.tvPhone.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
      this.tvProtocol.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, viewModelAreaGet);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      this.tvArea.setVisibility(viewModelAreaGoneViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, viewModelHintGetValue);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener {
    /**
     * The view model that clicks are forwarded to; it is replaced on each setValue call.
     */
    private com.yc.travel.viewmodel.LoginUsViewModel value;

    // returns null when there is no view model to forward clicks to
    public OnClickListenerImpl setValue(com.yc.travel.viewmodel.LoginUsViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View clickedView) {
      this.value.onClick(clickedView);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.hint
      flag 1 (0x2L): viewModel.check
      flag 2 (0x4L): viewModel.phone
      flag 3 (0x8L): viewModel.areaGone
      flag 4 (0x10L): viewModel.verificationCode
      flag 5 (0x20L): viewModel.area
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
      flag 8 (0x100L): viewModel.areaGone ? View.VISIBLE : View.GONE
      flag 9 (0x200L): viewModel.areaGone ? View.VISIBLE : View.GONE
    flag mapping end*/
}
