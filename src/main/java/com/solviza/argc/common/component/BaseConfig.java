/*
 * Deep-copies a config by serializing it to JSON with fastjson and parsing it back into its
 * runtime class.
 */
package com.solviza.argc.common.component;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * 描述：配置基类
 *
 */
public class BaseConfig<T> implements Cloneable {

    @Override
    public T clone() {
        String jsonString = JSON.toJSONString(this);
        return JSON.parseObject(jsonString, (Type) this.getClass());
    }
}
