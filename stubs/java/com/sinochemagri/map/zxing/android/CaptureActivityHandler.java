// Stand-in for the scanner module's CaptureActivityHandler (com.sinochemagri.map.zxing.android,
// vendor-private): asks the camera for frames, decodes each with zxing core until one holds a code,
// and hands the result and torch changes to CaptureActivity.
package com.sinochemagri.map.zxing.android;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sinochemagri.map.zxing.camera.CameraManager;

public class CaptureActivityHandler extends Handler {

    public static final int DECODE = 1;
    public static final int FLASH  = 2;

    private final CaptureActivity   activity;
    private final CameraManager     cameraManager;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean decoding;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == FLASH) {
            activity.switchFlashImg((Boolean) message.obj);
        } else if (message.what == DECODE && decoding) {
            Result result = decode((Bitmap) message.obj);
            if (result != null) {
                decoding = false;
                activity.decoded(result);
            } else {
                cameraManager.requestPreviewFrame(this, DECODE);
            }
        }
    }

    private Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    public void restartPreviewAndDecode() {
        decoding = true;
        cameraManager.requestPreviewFrame(this, DECODE);
        activity.drawViewfinder();
    }

    public void quitSynchronously() {
        decoding = false;
        cameraManager.stopPreview();
        removeMessages(DECODE);
        removeMessages(FLASH);
    }
}
