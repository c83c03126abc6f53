/*
 * Tests that LocalVideoPlayer plays a resource clip in a loop on its child TextureView. When play
 * is asked for before a surface exists, no media player is created until the surface-available
 * callback arrives. When a surface is destroyed and a new one appears, a new MediaPlayer is
 * started on it. Each test builds its own activity and player and registers the clip's URI with
 * ShadowMediaPlayer.
 */
package com.solviza.argc.common.view;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoPlayerTest {
    /**
     * Only used as a resource id to build the clip's URI.
     */
    private final int clip = 0x7f0f0001;

    /** A player on a screen, with the clip known to the media player. */
    private LocalVideoPlayer newPlayer() {
        // The clip's URI is registered with a 2000 ms duration and no preparation delay, so
        // prepare completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.yc.travel/" + clip), new ShadowMediaPlayer.MediaInfo(2000, 0));
        return new LocalVideoPlayer(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    /** A clip asked for before the surface exists starts, looping, once the surface is there. */
    @Test
    public void playsOnceTheSurfaceIsThere() {
        LocalVideoPlayer player = newPlayer();
        player.play(clip);
        // With no surface yet, play only remembers the clip.
        assertNull(player.getMediaPlayer());

        SurfaceTexture surface = new SurfaceTexture(0);
        ((TextureView) player.getChildAt(0)).setSurfaceTexture(surface);
        player.onSurfaceTextureAvailable(surface, 100, 100);
        assertTrue(player.getMediaPlayer().isPlaying());
        assertTrue(player.getMediaPlayer().isLooping());
    }

    /** A clip whose surface went away (view detached) plays again on the next surface. */
    @Test
    public void playsAgainOnANewSurface() {
        LocalVideoPlayer player = newPlayer();
        TextureView texture = (TextureView) player.getChildAt(0);
        SurfaceTexture surface = new SurfaceTexture(0);
        // Here the surface exists before play, so play starts at once.
        texture.setSurfaceTexture(surface);
        player.play(clip);
        MediaPlayer first = player.getMediaPlayer();
        assertTrue(first.isPlaying());

        player.onSurfaceTextureDestroyed(surface);
        SurfaceTexture next = new SurfaceTexture(0);
        texture.setSurfaceTexture(next);
        player.onSurfaceTextureAvailable(next, 100, 100);
        // The new surface gets a MediaPlayer different from the first, and it is playing.
        assertNotSame(first, player.getMediaPlayer());
        assertTrue(player.getMediaPlayer().isPlaying());
    }
}
