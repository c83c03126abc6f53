// Stand-in for the scanner module's camera (com.sinochemagri.map.zxing.camera, vendor-private). The
// camera is a device: this stand-in lens hands on the pictures given to setFrame, one per frame request,
// and keeps the torch state.
package com.sinochemagri.map.zxing.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.sinochemagri.map.zxing.android.CaptureActivityHandler;

import java.io.IOException;

public class CameraManager {

    private final Context context;
    private boolean open;
    private boolean previewing;
    private boolean torch;
    private Bitmap frame;
    private Handler previewHandler;
    private int previewMessage;

    public CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (holder == null) throw new IOException("No preview surface");
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        open = true;
    }

    public boolean isOpen() {
        return open;
    }

    public void closeDriver() {
        stopPreview();
        open = false;
        torch = false;
    }

    public void startPreview() {
        previewing = open;
    }

    public void stopPreview() {
        previewing = false;
        previewHandler = null;
    }

    /** Asks for one preview frame: it comes to handler as message what, with the Bitmap as obj. */
    public void requestPreviewFrame(Handler handler, int what) {
        previewHandler = handler;
        previewMessage = what;
        deliver();
    }

    /** What the lens sees next (e.g. a QR image made by a test); handed to the next frame request. */
    public void setFrame(Bitmap frame) {
        this.frame = frame;
        deliver();
    }

    private void deliver() {
        if (previewing && previewHandler != null && frame != null) {
            previewHandler.obtainMessage(previewMessage, frame).sendToTarget();
            previewHandler = null;
            frame = null;
        }
    }

    /** Turns the torch on or off and tells the scanner screen through handler. */
    public void switchFlashLight(CaptureActivityHandler handler) {
        if (!open) return;
        torch = !torch;
        handler.obtainMessage(CaptureActivityHandler.FLASH, torch).sendToTarget();
    }
}
