/*
 * One Robolectric test opens ShowImgVideoActivity on two videos around one image and checks that
 * only the video on the current page is playing as the pager moves. The media player is told about
 * both URLs beforehand, so preparing them needs no network. The player list is read from a private
 * field by reflection. The test also checks the save button's background, the binding found on the
 * layout root, and the page counter.
 */
package com.solviza.argc.common.imgvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.solviza.argc.common.R;
import com.solviza.argc.common.adapter.DataBindingViewHolder;
import com.solviza.argc.common.databinding.ActShowImgVideoBinding;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ShowImgVideoActivityTest {

    /**
     * Loopback URLs that are never fetched. ShadowMediaPlayer answers for them once they are
     * registered.
     */
    private static final String V1 = "http://127.0.0.1/a.mp4", V2 = "http://127.0.0.1/b.mp4";

    /** Only the page on screen plays; a page the pager dropped plays again when scrolled back to. */
    @Test
    @SuppressWarnings("unchecked")
    public void onlyTheShownVideoPlays() throws Exception {
        // Each video gets a 5000 ms duration and no preparation delay, so a prepare finishes as
        // soon as the looper runs.
        for (String url : new String[]{V1, V2}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        }
        // The page order is V1, the image, V2, and the activity opens on the first page.
        ShowImgVideoActivity.start(true, 0, V1, "http://127.0.0.1/c.jpg", V2);
        // start() launches from the application context, so the intent is taken from the
        // application's shadow and used to build the activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShowImgVideoActivity activity = Robolectric.buildActivity(ShowImgVideoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoViewPager pager = activity.findViewById(R.id.viewPager);
        // mViews is private; it holds one player per page, so index 2 belongs to V2.
        Field views = ShowImgVideoActivity.class.getDeclaredField("mViews");
        views.setAccessible(true);
        List<ImgVideoPlayer> players = (List<ImgVideoPlayer>) views.get(activity);
        ImgVideoPlayer first = players.get(0), last = players.get(2);

        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, first.getVideoPlayer().getCurrentState());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, last.getVideoPlayer().getCurrentState());
        TextView save = activity.findViewById(R.id.save);
        // Goes from the save button to the content frame's first child, the activity's own layout
        // root. The holder's binding must be the same object that DataBindingUtil already has for
        // that view.
        View root = save.getRootView().findViewById(android.R.id.content);
        root = ((ViewGroup) root).getChildAt(0);
        assertSame(DataBindingUtil.findBinding(root), new DataBindingViewHolder<ActShowImgVideoBinding>(root).binding);
        GradientDrawable shape = (GradientDrawable) save.getBackground();
        // The save button's background is a GradientDrawable in this color, with a 6 dp corner
        // radius converted to pixels.
        assertEquals(0xFF3FB33D, shape.getColor().getDefaultColor());
        assertEquals(SizeUtils.dp2px(6), shape.getCornerRadius(), 0.01);

        // false selects the page without a smooth scroll; idling lets the page-change callbacks
        // start and stop players.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, last.getVideoPlayer().getCurrentState());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, first.getVideoPlayer().getCurrentState());
        // The fourth child of the save button's parent is the counter. Page index 2 of three pages
        // shows as "3/3".
        assertEquals("3/3", ((TextView) ((ViewGroup) save.getParent()).getChildAt(3)).getText().toString());

        // Going back to page 0 must start the first player again and return the last one to its
        // normal state.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, first.getVideoPlayer().getCurrentState());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, last.getVideoPlayer().getCurrentState());
    }
}
