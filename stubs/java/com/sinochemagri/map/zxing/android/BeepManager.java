// Stand-in for the scanner module's BeepManager (com.sinochemagri.map.zxing.android, vendor-private):
// beeps and vibrates once per decoded code, as set.
package com.sinochemagri.map.zxing.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

public class BeepManager {

    private final Activity activity;
    private boolean playBeep;
    private boolean vibrate;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void playBeepSoundAndVibrate() {
        if (playBeep) {
            try {
                if (toneGenerator == null) {
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(200L);
        }
    }

    public void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
