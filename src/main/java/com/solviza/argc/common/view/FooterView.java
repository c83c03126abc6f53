/*
 * Loading footer for SmartRefreshLayout that inflates a layout holding an animated image and runs
 * that image's frame animation from the refresh layout's state callbacks. The animation starts
 * while the user pulls up, is ready to release, or is waiting for loading, and it stops when
 * loading finishes.
 */
package com.solviza.argc.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.solviza.argc.common.R;

public class FooterView extends InternalAbstract implements RefreshFooter {

    private AnimationDrawable refreshDrawable;

    public FooterView(Context context) {
        super(context, null, 0);

        LayoutInflater.from(context).inflate(R.layout.argclib_common_view_ptr_footer, this);

        ImageView ivAnim = findViewById(R.id.iv_refresh_anim);
        // The cast requires the image's drawable in the inflated layout to be an
        // AnimationDrawable. Any other drawable makes the constructor throw ClassCastException.
        refreshDrawable = (AnimationDrawable) ivAnim.getDrawable();


    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState
            newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.PullUpToLoad || newState == RefreshState.Loading ||
                newState == RefreshState.ReleaseToLoad) {
            refreshDrawable.start();
        } else if (newState == RefreshState.LoadFinish) {
            refreshDrawable.stop();
        }
    }
}
