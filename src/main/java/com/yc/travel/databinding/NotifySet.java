/*
 * Abstract binding of the notification settings layout. It holds its six switches, s1 to s6, which
 * are its only handles, since the layout has no variables. inflate and bind both use the default
 * binding component with this layout id.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;

public abstract class NotifySet extends ViewDataBinding {
  @NonNull
  public final SwitchCompat s1;

  @NonNull
  public final SwitchCompat s2;

  @NonNull
  public final SwitchCompat s3;

  @NonNull
  public final SwitchCompat s4;

  @NonNull
  public final SwitchCompat s5;

  @NonNull
  public final SwitchCompat s6;

  /**
   * The switches are stored in the order the subclass passes them. _localFieldCount is the number
   * of observed fields for ViewDataBinding.
   */
  protected NotifySet(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat s1, SwitchCompat s2, SwitchCompat s3, SwitchCompat s4, SwitchCompat s5, SwitchCompat s6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.s5 = s5;
    this.s6 = s6;
  }

  @NonNull
  public static NotifySet inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the root comes back unattached, and the caller adds it.
    return ViewDataBinding.<NotifySet>inflateInternal(inflater, R.layout.activity_notify_set, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotifySet bind(@NonNull View view) {
    return (NotifySet)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_notify_set);
  }
}
