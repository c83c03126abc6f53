/*
 * Extends MutableConfig with four host strings; both copy methods work by a fastjson
 * serialize-then-parse round trip.
 */
package com.solviza.argc.common.bean;

import com.alibaba.fastjson.JSON;

public class InitConfig extends MutableConfig {

    public String znHost;
    public String zfHost;
    public String rgmHost;
    public String omHost;

    @Override
    public InitConfig clone() {

        return JSON.parseObject(JSON.toJSONString(this), InitConfig.class);
    }

    /**
     * Parsing the JSON back as MutableConfig drops the four host fields and keeps only the base
     * fields.
     */
    public MutableConfig mutable() {

        return JSON.parseObject(JSON.toJSONString(this), MutableConfig.class);
    }
}
