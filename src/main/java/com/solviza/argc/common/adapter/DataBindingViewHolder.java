/*
 * Gives adapter rows typed access to the data binding stored in the item view's R.id.dataBinding
 * tag; the field is null when no tag was set.
 */
package com.solviza.argc.common.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.solviza.argc.common.R;

public class DataBindingViewHolder<V extends ViewDataBinding> extends BaseViewHolder {

    public final V binding;

    public DataBindingViewHolder(View view) {
        super(view);
        binding = (V) view.getTag(R.id.dataBinding);
    }
}
