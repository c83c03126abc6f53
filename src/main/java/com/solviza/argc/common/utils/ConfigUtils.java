/*
 * Loads a properties file from assets as UTF-8 and passes each entry's key, the target and the
 * trimmed value to Ognl.setValue. The same target object is returned with whatever properties were
 * applied.
 */
package com.solviza.argc.common.utils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.solviza.argc.ognl.Ognl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Properties;

public class ConfigUtils {
    public static <T> T apply(T target, String assetsPropFileName) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(Utils.getApp()
                .getAssets()
                .open(assetsPropFileName), StandardCharsets.UTF_8))) {
            Properties prop = new Properties();
            prop.load(reader);
            @SuppressWarnings("rawtypes")
            Enumeration e = prop.propertyNames();
            while (e.hasMoreElements()) {
                // Keys are trimmed, and blank keys are skipped.
                String name = e.nextElement().toString().trim();
                // Checks the String of name for empty
                if (ObjectUtils.isNotEmpty(name)) {
                    String value = prop.getProperty(name).trim();
                    // A failure on one key is only printed, and the remaining keys are still
                    // applied.
                    try {
                        Ognl.setValue(name, target, value);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
            return target;
        } catch (IOException exception) {
            // Returns null only when the asset can't be opened or read. Otherwise the caller gets
            // the same target, possibly only partly set.
            return null;
        }
    }
}
