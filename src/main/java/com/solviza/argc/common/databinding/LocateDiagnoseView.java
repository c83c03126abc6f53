/*
 * Binds the location diagnosis screen layout argclib_common_activity_locate_diagnose to typed
 * references. These cover a toolbar with back button and title, a circular progress bar, label and
 * value text pairs for location and accuracy, result and info texts, a confirm button, a
 * requirements group, and the result group with its barrier. Two bindable values, a progress
 * number and a click listener, are stored in protected fields by abstract setters that a subclass
 * implements, and the getters read them back. Instances come from inflate or bind, which all
 * resolve to the same layout.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.R;
import com.solviza.argc.common.view.CircleProgressBar;

public abstract class LocateDiagnoseView extends ViewDataBinding {

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAccuracyInfo;

  @NonNull
  public final TextView tvAccuracyInfoLabel;

  @NonNull
  public final TextView tvAccuracyLabel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationLabel;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vgLocateResult;

  @NonNull
  public final LinearLayout vgRequirements;

  /**
   * Boxed so it can be null; the getter returns null until a value is set.
   */
  @Bindable
  protected Integer mProgress;

  /**
   * The getter returns null until setOnClickListener has been called.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives the views already located in the inflated layout and keeps them in final fields; a
   * subclass must pass them in exactly this parameter order.
   */
  protected LocateDiagnoseView(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView btnBack, TextView btnConfirm, CircleProgressBar progress,
      ConstraintLayout toolbar, TextView tvAccuracy, TextView tvAccuracyInfo,
      TextView tvAccuracyInfoLabel, TextView tvAccuracyLabel, TextView tvInfo, TextView tvLocation,
      TextView tvLocationLabel, TextView tvResult, TextView tvTitle, ConstraintLayout vgLocateResult,
      LinearLayout vgRequirements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyInfo = tvAccuracyInfo;
    this.tvAccuracyInfoLabel = tvAccuracyInfoLabel;
    this.tvAccuracyLabel = tvAccuracyLabel;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvLocationLabel = tvLocationLabel;
    this.tvResult = tvResult;
    this.tvTitle = tvTitle;
    this.vgLocateResult = vgLocateResult;
    this.vgRequirements = vgRequirements;
  }

  /**
   * Accepts null, so an implementation has to cope with the progress being cleared as well as set.
   */
  public abstract void setProgress(@Nullable Integer progress);

  @Nullable
  public Integer getProgress() {
    return mProgress;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LocateDiagnoseView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LocateDiagnoseView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the screen view is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<LocateDiagnoseView>inflateInternal(inflater, R.layout.argclib_common_activity_locate_diagnose, root, attachToRoot, component);
  }

  @NonNull
  public static LocateDiagnoseView inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for example for use as an activity's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LocateDiagnoseView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the inflated view detached.
    return ViewDataBinding.<LocateDiagnoseView>inflateInternal(inflater, R.layout.argclib_common_activity_locate_diagnose, null, false, component);
  }

  public static LocateDiagnoseView bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LocateDiagnoseView bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this binding type for the fixed diagnosis layout.
    return (LocateDiagnoseView)bind(component, view, R.layout.argclib_common_activity_locate_diagnose);
  }
}
