/*
 * SmartRefreshLayout that tracks page numbers for paged lists. It registers itself as the
 * library's refresh and load-more listener and keeps the caller's listeners in separate fields.
 * Each pull calls the caller's listener, then sets the page to load and publishes it, with the
 * kind of request, through pagedState. Refresh loads page 1; load more loads the current page plus
 * one. A LiveData of Resource results passed to setDataSource confirms the page on SUCCESS and,
 * unless turned off, ends both the refresh and load-more animations on SUCCESS or ERROR.
 */
package com.solviza.argc.common.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.solviza.argc.http.Resource;
import com.solviza.argc.http.Status;

public class PagedRefreshLayout extends SmartRefreshLayout implements
        OnRefreshListener, OnLoadMoreListener {

    protected OnRefreshListener mOnRefreshListener;
    protected OnLoadMoreListener mOnLoadMoreListener;
    /**
     * Last page confirmed by a SUCCESS result. It is copied from mLoadPage only in mObserver.
     */
    protected int mCurrentPage;
    /**
     * Page asked for by the latest refresh or load more, and not yet confirmed.
     */
    protected int mLoadPage;
    protected PagedStateLiveData pagedState = new PagedStateLiveData();
    protected boolean autoFinishRefreshAndLoading = true;

    public static class PagedStateLiveData extends LiveData<Integer> {

        public static final int STATE_REFRESH   = 0x00010000;
        public static final int STATE_LOAD_MORE = 0x00020000;

        /**
         * Kind of the latest request, STATE_REFRESH or STATE_LOAD_MORE. It is set before setValue,
         * so observers notified with the page read the matching kind.
         */
        protected int state;

        public int getPage() {
            // Returns 0 until the first request publishes a page.
            return getValue() == null ? 0 : getValue().intValue();
        }

        public int getState() {
            return state;
        }

        private void setPageAndState(int state, int page) {
            this.state = state;
            setValue(page);
        }
    }


    protected Observer<Resource<?>> mObserver = new Observer<Resource<?>>() {
        @Override
        public void onChanged(Resource<?> resource) {
            // On ERROR the current page is kept, so the next load more asks for the same page
            // again. Any other status is ignored.
            if (resource.status == Status.SUCCESS) {
                mCurrentPage = mLoadPage;
                if (autoFinishRefreshAndLoading){
                    finishRefresh();
                    finishLoadMore();
                }
            } else if (resource.status == Status.ERROR) {
                if (autoFinishRefreshAndLoading){
                    finishRefresh();
                    finishLoadMore();
                }
            }
        }
    };

    public PagedRefreshLayout(Context context) {
        super(context);
        init();
    }

    public PagedRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The super setters are called because this class's own overrides only store the caller's
        // listener. The library therefore calls back into this layout, which forwards the call and
        // then does the page bookkeeping.
        super.setOnRefreshListener(this);
        super.setOnLoadMoreListener(this);
    }

    public void setAutoFinishRefreshAndLoading(boolean isAuto){
        autoFinishRefreshAndLoading = isAuto;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(refreshLayout);
        }

        // Refresh requests the list again from page 1, whatever the current page.
        mLoadPage = 1;
        pagedState.setPageAndState(PagedStateLiveData.STATE_REFRESH, mLoadPage);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMore(refreshLayout);
        }

        // Example: after page 2 succeeds, mCurrentPage is 2, so load more publishes page 3. If
        // page 3 fails, mCurrentPage stays 2 and the next load more asks for 3 again.
        mLoadPage = mCurrentPage + 1;
        pagedState.setPageAndState(PagedStateLiveData.STATE_LOAD_MORE, mLoadPage);
    }

    public void resetPage() {
        mLoadPage = 0;
        mCurrentPage = 0;
    }

    @NonNull
    @Override
    public RefreshLayout setOnRefreshListener(@Nullable OnRefreshListener listener) {
        mOnRefreshListener = listener;
        return this;
    }

    @NonNull
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        return this;
    }


    public PagedStateLiveData getPagedState() {
        return pagedState;
    }


    public <T> void setDataSource(LiveData<Resource<T>> source) {
        // Observing starts only when the view's context resolves to an activity that is a
        // LifecycleOwner. Otherwise the source is not observed at all.
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (activity instanceof LifecycleOwner) {
            setDataSource((LifecycleOwner) activity, source);
        }
    }

    public <T> void setDataSource(LifecycleOwner lifecycleOwner, LiveData<Resource<T>> source) {
        // Observation follows the owner's lifecycle, so results arrive only while the owner is at
        // least started.
        source.observe(lifecycleOwner, resource -> {
            mObserver.onChanged(resource);
        });
    }
}
