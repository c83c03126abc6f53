/*
 * Binds the image-or-video player layout. It exposes the zoomable image view and the video player,
 * and holds the isVideo flag that the subclass turns into which of the two is shown. The static
 * inflate and bind overloads all resolve to the same layout resource. The shorter overloads pass
 * the default binding component.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.solviza.argc.common.R;
import com.solviza.argc.common.imgvideo.SimpleVideoPlayer;

public abstract class ViewImgVideoPlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final SimpleVideoPlayer videoPlayer;

  @Bindable
  protected boolean mIsVideo;

  protected ViewImgVideoPlayerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoView imageView, SimpleVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.videoPlayer = videoPlayer;
  }

  /**
   * The implementation stores the flag, marks it dirty and schedules the rebind that switches
   * visibility.
   */
  public abstract void setIsVideo(boolean isVideo);

  public boolean getIsVideo() {
    return mIsVideo;
  }

  @NonNull
  public static ViewImgVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewImgVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewImgVideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.argclib_common_view_img_video_player_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewImgVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewImgVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is left unattached, and the
    // caller places it.
    return ViewDataBinding.<ViewImgVideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.argclib_common_view_img_video_player_layout, null, false, component);
  }

  public static ViewImgVideoPlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewImgVideoPlayerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from this layout binds to this type.
    return (ViewImgVideoPlayerLayoutBinding)bind(component, view, R.layout.argclib_common_view_img_video_player_layout);
  }
}
