/*
 * Declares the views and bindable state of a position search screen: a title bar with back and
 * clear icons, a search field, a result list, a status-bar spacer and a divider. Five values drive
 * it: dark or light style, whether a keyword is typed, whether the list is empty, a click
 * listener, and whether the status-bar spacer shows. Setters are abstract so a subclass can mark
 * each change and schedule a rebind. Getters only return stored values, and the static methods
 * inflate or attach to the one search layout.
 */
package com.solviza.argc.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviza.argc.common.R;

public abstract class PositionSearchView extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * Result list; in the shown binding only its background colour is set, so adapter and layout
   * manager are left to callers.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View statusBar;

  /**
   * Divider under the title; its visibility is driven by the light-style value.
   */
  @NonNull
  public final View viewLine;

  @Bindable
  protected boolean mIsDarkBg;

  @Bindable
  protected boolean mHasKeyword;

  @Bindable
  protected boolean mIsEmpty;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Boxed, unlike the other flags, so it can hold null both before it is set and when null is
   * passed.
   */
  @Bindable
  protected Boolean mHasStatusBarInsets;

  protected PositionSearchView(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivClose, RecyclerView mRecyclerView,
      RelativeLayout rlTitle, View statusBar, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.mRecyclerView = mRecyclerView;
    this.rlTitle = rlTitle;
    this.statusBar = statusBar;
    this.viewLine = viewLine;
  }

  public abstract void setIsDarkBg(boolean isDarkBg);

  public boolean getIsDarkBg() {
    return mIsDarkBg;
  }

  public abstract void setHasKeyword(boolean hasKeyword);

  public boolean getHasKeyword() {
    return mHasKeyword;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  /**
   * In the binding the same listener serves both the back and the clear icon.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Accepts null, which the primitive-typed setters cannot.
   */
  public abstract void setHasStatusBarInsets(@Nullable Boolean hasStatusBarInsets);

  @Nullable
  public Boolean getHasStatusBarInsets() {
    return mHasStatusBarInsets;
  }

  @NonNull
  public static PositionSearchView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionSearchView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate and bind overloads resolve to this one layout.
    return ViewDataBinding.<PositionSearchView>inflateInternal(inflater, R.layout.argclib_common_view_position_search, root, attachToRoot, component);
  }

  @NonNull
  public static PositionSearchView inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PositionSearchView inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PositionSearchView>inflateInternal(inflater, R.layout.argclib_common_view_position_search, null, false, component);
  }

  @NonNull
  public static PositionSearchView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PositionSearchView bind(@NonNull View view, @Nullable Object component) {
    return (PositionSearchView)bind(component, view, R.layout.argclib_common_view_position_search);
  }
}
