/*
 * Lets an implementer read boolean arguments from the Bundle it exposes; a null Bundle yields the
 * default.
 */
package com.special.core.base;

import android.os.Bundle;

/**
 * 从Bundle获取参数
 */
public interface IArgumentsFromBundle {
    Bundle getBundle();

    default Boolean getBooleanFromBundle(String key, boolean def) {
        Bundle bundle = getBundle();
        return bundle == null ? def : bundle.getBoolean(key, def);
    }
}
