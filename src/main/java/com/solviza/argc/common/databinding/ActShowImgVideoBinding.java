/*
 * Typed binding for the argclib_common_act_show_img_video layout. It exposes the close button, the
 * save text and the photo pager, plus three bindable values: whether to show an index, the index
 * and the total. The setters are abstract and implemented by ActShowImgVideoBindingImpl, which
 * marks them dirty and rebinds, while the getters only read the protected fields. Every static
 * inflate and bind overload ends in ViewDataBinding's layout-based inflation or binding, using the
 * default binding component unless one is passed.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.R;
import com.solviza.argc.common.imgvideo.PhotoViewPager;

public abstract class ActShowImgVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView save;

  @NonNull
  public final PhotoViewPager viewPager;

  /**
   * Written by the subclass setters, which also notify observers and schedule a rebind.
   */
  @Bindable
  protected boolean mShowIndex;

  @Bindable
  protected int mIndex;

  @Bindable
  protected int mTotal;

  /**
   * The views arrive already looked up from the layout; _localFieldCount is the number of
   * observable fields to track.
   */
  protected ActShowImgVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView save, PhotoViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.save = save;
    this.viewPager = viewPager;
  }

  public abstract void setShowIndex(boolean showIndex);

  public boolean getShowIndex() {
    return mShowIndex;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setTotal(int total);

  public int getTotal() {
    return mTotal;
  }

  /**
   * With attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static ActShowImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShowImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActShowImgVideoBinding>inflateInternal(inflater, R.layout.argclib_common_act_show_img_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActShowImgVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActShowImgVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActShowImgVideoBinding>inflateInternal(inflater, R.layout.argclib_common_act_show_img_video, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from this layout.
   */
  public static ActShowImgVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActShowImgVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActShowImgVideoBinding)bind(component, view, R.layout.argclib_common_act_show_img_video);
  }
}
