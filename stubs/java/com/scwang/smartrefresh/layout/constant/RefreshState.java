// Stand-in for SmartRefreshLayout 1.x's constant.RefreshState (not served): the 2.x states under the
// 1.x name, matched to them by name.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, PullDownCanceled, PullUpCanceled, ReleaseToRefresh, ReleaseToLoad, ReleaseToTwoLevel, TwoLevelReleased, RefreshReleased, LoadReleased, Refreshing, Loading, TwoLevel, RefreshFinish, LoadFinish, TwoLevelFinish;

    public static RefreshState of(com.scwang.smart.refresh.layout.constant.RefreshState state) {
        return valueOf(state.name());
    }
}
