/*
 * One test drives PagedRefreshLayout through refresh and load-more and reads its paging state. A
 * pull to refresh sets page 1 and STATE_REFRESH, and each load-more after a success moves to the
 * next page. A result from the source ends the current refresh or load, and a failed load-more
 * leaves the page number unchanged, so the same page is asked for again. The helpers build results
 * and let two seconds of main-looper time pass.
 */
package com.solviza.argc.common.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.solviza.argc.http.Resource;
import com.solviza.argc.http.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PagedRefreshLayoutTest {

    /** Pull to refresh asks for page 1, loading more for the next page; a failed page is asked again. */
    @Test
    public void pagesFollowTheSource() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The header, footer and one content view are added before the layout goes on screen.
        PagedRefreshLayout layout = new PagedRefreshLayout(activity);
        layout.setRefreshHeader(new HeaderView(activity));
        layout.setRefreshFooter(new FooterView(activity));
        layout.addView(new TextView(activity));
        activity.setContentView(layout);
        MutableLiveData<Resource<String>> source = new MutableLiveData<>();
        // The source is observed with the activity as owner, and its results end the current
        // refresh or load.
        layout.setDataSource(activity, source);
        PagedRefreshLayout.PagedStateLiveData paged = layout.getPagedState();

        layout.autoRefresh();
        idle();
        assertEquals(1, paged.getPage());
        assertEquals(PagedRefreshLayout.PagedStateLiveData.STATE_REFRESH, paged.getState());
        source.setValue(result(Status.SUCCESS));
        idle();
        // A successful refresh returns the layout to RefreshState.None.
        assertEquals(RefreshState.None, RefreshState.of(layout.getState()));

        layout.autoLoadMore();
        idle();
        assertEquals(2, paged.getPage());
        assertEquals(PagedRefreshLayout.PagedStateLiveData.STATE_LOAD_MORE, paged.getState());
        // Page 2 fails, so the next load-more keeps page 2.
        source.setValue(result(Status.ERROR));
        idle();
        layout.autoLoadMore();
        idle();
        assertEquals(2, paged.getPage());
        source.setValue(result(Status.SUCCESS));
        idle();
        layout.autoLoadMore();
        idle();
        // After page 2 succeeds, the following load-more asks for page 3.
        assertEquals(3, paged.getPage());
        source.setValue(result(Status.SUCCESS));
        idle();

        layout.autoRefresh();
        idle();
        // A refresh starts over at page 1, whatever page was reached.
        assertEquals(1, paged.getPage());
    }

    private static Resource<String> result(Status status) {
        // The status comes from the caller, the data is always "page", and the message is null.
        return new Resource<>(status, "page", null);
    }

    private static void idle() {
        // Two seconds of looper time let delayed callbacks in the layout run before the next
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
