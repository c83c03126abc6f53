// Stand-in for com.tencent.mmkv.MMKV (the served AAR ships only Android native libraries, none for
// this host). Only MMKV.initialize, which App calls; the app's key-value store (SPUtils) is on
// SharedPreferences, so this stand-in prepares the same root directory MMKV would use.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    private static String rootDir;

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }
}
