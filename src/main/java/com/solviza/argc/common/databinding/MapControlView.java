/*
 * Provides typed inflate and bind entry points for argclib_common_layout_map_controls, whose
 * binding holds no view fields or variables beyond the root.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.R;

public abstract class MapControlView extends ViewDataBinding {

  protected MapControlView(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MapControlView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapControlView inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<MapControlView>inflateInternal(inflater, R.layout.argclib_common_layout_map_controls, root, attachToRoot, component);
  }

  public static MapControlView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapControlView bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to MapControlView.
    return (MapControlView)bind(component, view, R.layout.argclib_common_layout_map_controls);
  }
}
