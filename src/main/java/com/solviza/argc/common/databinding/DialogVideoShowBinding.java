/*
 * Binds the video dialog layout argclib_common_dialog_video_show to references for its background
 * container, a close icon and an ImgVideoPlayer. It declares no bindable values; callers get an
 * instance from inflate or bind and work with the three views directly.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.R;
import com.solviza.argc.common.imgvideo.ImgVideoPlayer;

public abstract class DialogVideoShowBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImgVideoPlayer player;

  protected DialogVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bg, ImageView close, ImgVideoPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.close = close;
    this.player = player;
  }

  @NonNull
  public static DialogVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static DialogVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise a non-null root only provides
    // layout parameters.
    return ViewDataBinding.<DialogVideoShowBinding>inflateInternal(inflater, R.layout.argclib_common_dialog_video_show, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static DialogVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the inflated view detached.
    return ViewDataBinding.<DialogVideoShowBinding>inflateInternal(inflater, R.layout.argclib_common_dialog_video_show, null, false, component);
  }

  public static DialogVideoShowBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DialogVideoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this binding type for the fixed video dialog layout.
    return (DialogVideoShowBinding)bind(component, view, R.layout.argclib_common_dialog_video_show);
  }
}
