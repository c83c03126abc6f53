/*
 * Abstract binding for the base_fragement_refresh_load_recycler layout, giving typed access to ten
 * views, among them an EditText, a SmartRefreshLayout and a RecyclerView. It declares no bindable
 * variables or setters. The concrete FragmentRefreshRecyclerImpl, which DataBinderMapperImpl
 * constructs when the view carries this layout's tag, fills the fields. The inflate and bind
 * methods follow the same pattern as the other binding classes and all end in ViewDataBinding
 * calls with this one resource id.
 */
package com.special.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.special.core.R;

public abstract class FragmentRefreshRecycler extends ViewDataBinding {
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flActionBar;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The views arrive in alphabetical order of field name, and the subclass must keep this order.
   * Several share a type: swapping flActionBar and flBtn, or btnAction and btnSearch, would still
   * compile but fill the wrong fields.
   */
  protected FragmentRefreshRecycler(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAction, TextView btnSearch, EditText etSearch, FrameLayout flActionBar,
      FrameLayout flBtn, FrameLayout layoutHeader, LinearLayout llSearch,
      SmartRefreshLayout refreshLayout, RecyclerView rvList, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.flActionBar = flActionBar;
    this.flBtn = flBtn;
    this.layoutHeader = layoutHeader;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.viewLine = viewLine;
  }

  @NonNull
  public static FragmentRefreshRecycler inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshRecycler inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding the mapper builds for it.
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentRefreshRecycler>inflateInternal(inflater, R.layout.base_fragement_refresh_load_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefreshRecycler inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefreshRecycler inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must add the binding's root view to a
    // container.
    return ViewDataBinding.<FragmentRefreshRecycler>inflateInternal(inflater, R.layout.base_fragement_refresh_load_recycler, null, false, component);
  }

  public static FragmentRefreshRecycler bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefreshRecycler bind(@NonNull View view, @Nullable Object component) {
    // getDataBinder throws IllegalArgumentException when the view's tag is not
    // "layout/base_fragement_refresh_load_recycler_0". The cast relies on the mapper returning the
    // Impl for this layout.
    return (FragmentRefreshRecycler)bind(component, view, R.layout.base_fragement_refresh_load_recycler);
  }
}
