/*
 * Holds references to the views of a dialog layout that can be dismissed by swiping: a title and a
 * message, cancel, confirm and neutral buttons, a content group, a background view and a
 * SwipeLayout. It declares no bindable variables and holds no state of its own, so text and
 * listeners have to be set directly on the public view fields. The static methods either inflate
 * the dialog layout or attach to an already inflated copy.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.solviza.argc.common.R;

public abstract class SwipeDismissView extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnNeutral;

  /**
   * Swipe container type from the com.daimajia.swipe library imported above.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout vgContent;

  @NonNull
  public final View viewBackground;

  protected SwipeDismissView(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, TextView btnNeutral, SwipeLayout swipeLayout,
      TextView tvMsg, TextView tvTitle, ConstraintLayout vgContent, View viewBackground) {
    // The local field count is only passed through to the base binding; this class declares no
    // observable fields of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnNeutral = btnNeutral;
    this.swipeLayout = swipeLayout;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.vgContent = vgContent;
    this.viewBackground = viewBackground;
  }

  @NonNull
  public static SwipeDismissView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload using the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeDismissView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent only supplies layout params and the dialog root is
    // returned detached.
    return ViewDataBinding.<SwipeDismissView>inflateInternal(inflater, R.layout.argclib_common_dialog_swipe_dismiss, root, attachToRoot, component);
  }

  @NonNull
  public static SwipeDismissView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SwipeDismissView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the root gets no parent layout params.
    return ViewDataBinding.<SwipeDismissView>inflateInternal(inflater, R.layout.argclib_common_dialog_swipe_dismiss, null, false, component);
  }

  @NonNull
  public static SwipeDismissView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwipeDismissView bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from the swipe-dismiss dialog layout, or the result is not
    // a binding of this type.
    return (SwipeDismissView)bind(component, view, R.layout.argclib_common_dialog_swipe_dismiss);
  }
}
