// Stand-in for the scanner module's settings (com.sinochemagri.map.zxing, vendor-private): whether a
// decoded code beeps and vibrates.
package com.sinochemagri.map.zxing.bean;

public class ZxingConfig {

    private boolean playBeep = true;
    private boolean shake = true;

    public boolean isPlayBeep() {
        return playBeep;
    }

    public boolean isShake() {
        return shake;
    }
}
