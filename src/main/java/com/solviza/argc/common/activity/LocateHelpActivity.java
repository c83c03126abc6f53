/*
 * Shows a help page in a web view: the address comes from the EXTRA_URL string extra and is loaded
 * once at creation. The web view's pause, resume and destroy follow the activity's own lifecycle,
 * and downloads started by the page go to the system DownloadManager instead.
 */
package com.solviza.argc.common.activity;

import android.app.DownloadManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.solviza.argc.common.R;
import com.solviza.argc.common.databinding.LocateHelpView;
import com.tencent.smtt.sdk.DownloadListener;

public class LocateHelpActivity extends AppCompatActivity implements View.OnClickListener, DownloadListener {

    public static final String EXTRA_URL = "extra_url";
    private LocateHelpView mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = DataBindingUtil.setContentView(this, R.layout.argclib_common_activity_locate_help);

        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .statusBarColorInt(Color.WHITE)
                    .fitsSystemWindows(true)
                    .init();
        }

        mView.setOnClickListener(this);

        String url = getIntent().getStringExtra(EXTRA_URL);
        mView.webView.setDownloadListener(this);
        // A missing extra gives a null address, which is passed to loadUrl as it is.
        mView.webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Keeps the web view's state in step with the activity; onResume below reverses it.
        mView.webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mView.webView.onResume();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // DownloadManager takes only http and https addresses; any other download is dropped.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        // Files ending in .apk get the package-archive MIME type so the system treats the finished
        // file as an app package; anything else gets the generic type.
        String mime = "*/*";
        boolean isApkUrl = url.toLowerCase().endsWith(".apk");
        if (isApkUrl) {
            mime = "application/vnd.android.package-archive";
        }
        String fileName = URLUtil.guessFileName(url, contentDisposition, mime);
        // Whatever its type, the file is saved in an apk folder inside the public Downloads
        // directory, over Wi-Fi or mobile data, on metered and roaming connections alike, with a
        // notification shown during the download and after it completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setTitle(AppUtils.getAppName() + fileName)
                .setDescription(fileName + "下载中")
                .setAllowedOverMetered(true)
                .setVisibleInDownloadsUi(true)
                .setAllowedOverRoaming(true)
                .setMimeType(mime)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/apk/" + fileName);
        request.allowScanningByMediaScanner();
        DownloadManager downloadManager = ContextCompat.getSystemService(this, DownloadManager.class);

        // If the service is unavailable, the download is skipped and no toast appears.
        if (downloadManager != null) {
            downloadManager.enqueue(request);

            ToastUtils.showShort("下载开始，可在通知栏查看进度");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mView.webView.destroy();
        mView.webView.removeAllViews();
    }
}
