// Stand-in for SmartRefreshLayout 1.x's api.RefreshLayout (not served): the 2.x interface plus the
// 1.x listener setters.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {

    @NonNull
    RefreshLayout setOnRefreshListener(@Nullable OnRefreshListener listener);

    @NonNull
    RefreshLayout setOnLoadMoreListener(@Nullable OnLoadMoreListener listener);
}
