// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout, not served):
// keeps the 1.x name and listener types and hands the work on to the served 2.x layout. 1.x came with a
// default header and footer; the 2.x kernel has none, so a plain one showing the state stands in.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Keeps the 1.x listener types by wrapping each one in a 2.x listener that passes this layout, not
 * the 2.x one, back to it. The static block fills the 2.x static header and footer creators with a
 * text view showing the RefreshState name, but only where no creator is set yet. Because those
 * creators are static, any 2.x layout in the process then gets the same text view.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements RefreshLayout {

    static {
        if (sHeaderCreator == null) sHeaderCreator = (context, layout) -> new StateView(context);
        if (sFooterCreator == null) sFooterCreator = (context, layout) -> new StateView(context);
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public RefreshLayout setOnRefreshListener(@Nullable OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null
                : (com.scwang.smart.refresh.layout.listener.OnRefreshListener) layout -> listener.onRefresh(this));
        return this;
    }

    @NonNull
    @Override
    public RefreshLayout setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null
                : (com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) layout -> listener.onLoadMore(this));
        return this;
    }

    static class StateView extends InternalAbstract implements RefreshHeader, RefreshFooter {

        private final TextView text;

        StateView(Context context) {
            super(context, null, 0);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, 40, 0, 40);
            addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            text.setText(newState.name());
        }
    }
}
