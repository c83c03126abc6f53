/*
 * Holds settings that can change after setup. copyFrom overwrites all five instance fields in
 * place, while clone builds a new object through a fastjson round trip. getUsableOssPath resolves
 * the OSS path sentinel into a real base address.
 */
package com.solviza.argc.common.bean;

import com.alibaba.fastjson.JSON;

public class MutableConfig {

    /**
     * Sentinel meaning no OSS path was set; it is the initial value of ossPath.
     */
    public static final String NO_OSS_PATH = "http://com.solviza.argclibnoosspath/";
    public static final String DEFAULT_OSS_PATH = "http://res.mapfarm.com/";

    public String znToken;
    public String userId;
    public String ossPath = NO_OSS_PATH;
    public String locateHelpUrl;
    public Object extra;

    /**
     * Plain assignments, so the object in extra ends up shared by both configs rather than copied.
     */
    public void copyFrom(MutableConfig from) {

        znToken = from.znToken;
        userId = from.userId;
        ossPath = from.ossPath;
        locateHelpUrl = from.locateHelpUrl;
        extra = from.extra;
    }

    /**
     * Returns DEFAULT_OSS_PATH only while ossPath still equals the sentinel; any other value, null
     * included, is returned as is.
     */
    public String getUsableOssPath(){

        if(NO_OSS_PATH.equals(ossPath)) return DEFAULT_OSS_PATH;
        return ossPath;
    }

    @Override
    public MutableConfig clone() {

        return JSON.parseObject(JSON.toJSONString(this), MutableConfig.class);
    }
}
