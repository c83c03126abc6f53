/*
 * Static settings and entry point for locating: the debug logging switch, the provider type codes,
 * the permissions checked before locating, and with, which starts building an Option.
 */
package com.solviza.map.locate;

import android.Manifest;
import android.content.Context;

import com.solviza.map.locate.option.Option;

/**
 * Entry of locating and searching: Locate.with(context) starts the option chain.
 */
public class Locate {

    public static boolean DEBUG;

    public static final int TYPE_GPS = 1;
    public static final int TYPE_NETWORK = 2;
    public static final int[] TYPE_ALL = {TYPE_GPS, TYPE_NETWORK};

    public static final String[] LOCATE_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static Option with(Context context) {
        // Only the application context is kept, so the option and its tasks do not hold an
        // Activity.
        return new Option(context.getApplicationContext());
    }
}
