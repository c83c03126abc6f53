/*
 * Declares the back button and web view, plus the listener that the subclass setter stores and
 * binds.
 */
package com.solviza.argc.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.webview.X5WebView;

/**
 * Binding for argclib_common_activity_locate_help: the back button, bound to onClickListener, and
 * the X5 web view that shows the help page.
 */
public abstract class LocateHelpView extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final X5WebView webView;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected LocateHelpView(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.webView = webView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the listener last set, or null before any.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
