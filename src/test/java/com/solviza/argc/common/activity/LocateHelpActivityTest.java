/*
 * Opens LocateHelpActivity with a help URL extra and checks that its X5WebView loaded exactly that
 * URL. It then checks that a download started from the page is queued in the system
 * DownloadManager with the APK mime type.
 */
package com.solviza.argc.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.solviza.argc.common.R;
import com.solviza.argc.webview.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocateHelpActivityTest {

    @Test
    public void helpPageLoadsAndItsDownloadsGoToTheDownloadManager() throws Exception {
        // EXTRA_URL carries the page to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocateHelpActivity.class)
                .putExtra(LocateHelpActivity.EXTRA_URL, "http://127.0.0.1/help.html");
        LocateHelpActivity activity = Robolectric.buildActivity(LocateHelpActivity.class, intent).setup().get();
        X5WebView web = activity.findViewById(R.id.web_view);
        // The inner platform WebView is reached through getView, so that Robolectric's shadow can
        // report the last URL it loaded.
        assertEquals("http://127.0.0.1/help.html", shadowOf((WebView) web.getView()).getLastLoadedUrl());

        // The mime type passed is empty, yet the test expects the queued request to carry the
        // package-archive type for this .apk URL.
        activity.onDownloadStart("http://127.0.0.1/app.apk", "", "", "", 10);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Reads the first request the shadowed DownloadManager received.
        assertEquals("application/vnd.android.package-archive",
                shadowOf(shadowOf(downloads).getRequest(0)).getMimeType());
    }
}
