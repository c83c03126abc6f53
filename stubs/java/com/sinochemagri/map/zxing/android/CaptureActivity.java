// Stand-in for the scanner module's CaptureActivity (com.sinochemagri.map.zxing.android, vendor-private):
// the base of a scanner screen. The subclass sets its layout and the views; once the preview surface
// exists, initCamera opens the (stand-in) camera and decoding runs until handleDecode gets a code.
package com.sinochemagri.map.zxing.android;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.sinochemagri.map.zxing.R;
import com.sinochemagri.map.zxing.bean.ZxingConfig;
import com.sinochemagri.map.zxing.camera.CameraManager;
import com.sinochemagri.map.zxing.view.ViewfinderView;

public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    protected boolean               hasSurface;
    protected InactivityTimer       inactivityTimer;
    protected BeepManager           beepManager;
    protected ZxingConfig           config;
    protected SurfaceView           previewView;
    protected ViewfinderView        viewfinderView;
    protected ImageView             flashLightIv;
    protected TextView              flashLightTv;
    protected CameraManager         cameraManager;
    protected CaptureActivityHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        config = new ZxingConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager(getApplication());
        handler = null;
        SurfaceHolder surfaceHolder = previewView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        if (inactivityTimer != null) inactivityTimer.onActivity();
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        if (inactivityTimer != null) inactivityTimer.shutdown();
        if (beepManager != null) beepManager.close();
        cameraManager.closeDriver();
        if (!hasSurface) previewView.getHolder().removeCallback(this);
        super.onPause();
    }

    public void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) throw new IllegalStateException("No SurfaceHolder provided");
        if (cameraManager.isOpen()) return;
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) handler = new CaptureActivityHandler(this, cameraManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The camera in use while resumed; a test hands it frames with setFrame. */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** Takes a decoded code; a scanner screen overrides it. */
    public void handleDecode(Result result) {
    }

    void decoded(Result result) {
        if (inactivityTimer != null) inactivityTimer.onActivity();
        if (beepManager != null) beepManager.playBeepSoundAndVibrate();
        handleDecode(result);
    }

    void drawViewfinder() {
        if (viewfinderView != null) viewfinderView.drawViewfinder();
    }

    void switchFlashImg(boolean on) {
        if (flashLightIv != null) flashLightIv.setSelected(on);
        if (flashLightTv != null) flashLightTv.setText(on ? R.string.zxing_close_flash : R.string.zxing_open_flash);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        hasSurface = false;
    }
}
