// Stand-in for SmartRefreshLayout 1.x's api.RefreshFooter (not served): the 2.x footer under the 1.x name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
