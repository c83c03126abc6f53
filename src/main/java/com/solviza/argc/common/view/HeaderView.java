/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates a layout with an animated image, a
 * status view and an extra message text, and switches between them as the refresh state changes.
 * While the user pulls, is ready to release or is refreshing, the image and status view are shown
 * and the animation runs. On RefreshFinish they are hidden and the animation stops. showMsg lets
 * callers replace that display with a fading-in message, which stays until the next pull shows the
 * animation again.
 */
package com.solviza.argc.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.solviza.argc.common.R;

public class HeaderView extends InternalAbstract implements RefreshHeader {

    private TextView    tvExtraMsg;
    private ImageView   ivRefreshAnim;
    private View        tvMsg;
    private AnimationDrawable refreshDrawable;
    public HeaderView(Context context) {
        super(context, null, 0);

        LayoutInflater.from(context).inflate(R.layout.argclib_common_view_ptr_header, this);

        tvExtraMsg = findViewById(R.id.tv_extra_msg);
        ivRefreshAnim = findViewById(R.id.iv_refresh_anim);

        tvMsg = findViewById(R.id.tv_msg);

        // The cast requires the image's drawable in the layout to be an AnimationDrawable, or
        // construction throws ClassCastException.
        refreshDrawable = (AnimationDrawable) ivRefreshAnim.getDrawable();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState
            newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (newState == RefreshState.PullDownToRefresh || newState == RefreshState.Refreshing ||
                newState == RefreshState.ReleaseToRefresh) {
            ivRefreshAnim.setVisibility(VISIBLE);
            tvExtraMsg.setVisibility(INVISIBLE);
            tvMsg.setVisibility(VISIBLE);
            refreshDrawable.start();
        } else if (newState == RefreshState.RefreshFinish) {
            ivRefreshAnim.setVisibility(INVISIBLE);
            tvMsg.setVisibility(INVISIBLE);
            refreshDrawable.stop();
        }
    }

    public void showMsg(String msg) {
        tvExtraMsg.setText(msg);
        tvExtraMsg.setVisibility(VISIBLE);
        tvMsg.setVisibility(INVISIBLE);
        ivRefreshAnim.setVisibility(INVISIBLE);
        // Alpha is reset to 0 before animating to 1, so every call fades in from transparent, even
        // when an earlier message is still fully shown.
        tvExtraMsg.setAlpha(0f);
        tvExtraMsg.animate().alpha(1.f).start();
    }
}
