package com.solviza.argc.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Keys of the backend base URLs: ApiCenter.configUrl sets one, getService binds a service to it.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface HttpURL {
    String ZN = "zn";
    String RGM = "rgm";
    String ZF = "zf";
    String OM = "om";
}
