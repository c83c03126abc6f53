/*
 * Abstract binding of the prompt dialog layout that exposes only its yes button. inflate and bind
 * both go through the default binding component with this layout id. With attachToRoot false, the
 * caller must add the root itself.
 */
package com.yc.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.R;

public abstract class PromptDialog extends ViewDataBinding {
  @NonNull
  public final TextView tvYes;

  protected PromptDialog(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as passed; the subclass supplies it from its slot 1.
    this.tvYes = tvYes;
  }

  @NonNull
  public static PromptDialog inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PromptDialog>inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PromptDialog bind(@NonNull View view) {
    return (PromptDialog)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_message);
  }
}
