// Stand-in for SmartRefreshLayout 1.x's internal.InternalAbstract (not served): the served 2.x
// SimpleComponent, passing its state changes on in the 1.x types.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public abstract class InternalAbstract extends SimpleComponent {

    protected InternalAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
            @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
            @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
        onStateChanged((RefreshLayout) refreshLayout, RefreshState.of(oldState), RefreshState.of(newState));
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
