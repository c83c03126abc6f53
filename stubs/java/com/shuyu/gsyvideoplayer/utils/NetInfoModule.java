// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.NetInfoModule (not served). The
// stand-in player watches no network; callers only clear mNetChangeListener by reflection.
package com.shuyu.gsyvideoplayer.utils;

public class NetInfoModule {

    private Runnable mNetChangeListener;
}
