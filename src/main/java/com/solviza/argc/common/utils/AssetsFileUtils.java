/*
 * Reads a whole asset file into a string and parses it with fastjson into an instance of the given
 * class.
 */
package com.solviza.argc.common.utils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

public class AssetsFileUtils {

    public static <T> T parseAssetJson(String fileName, Class<T> clz) {
        try (InputStream is = Utils.getApp().getAssets().open(fileName)) {
            try (StringWriter stringWriter = new StringWriter()) {
                char[] buffer = new char[1024];
                int length;
                // The reader uses the platform default charset. Chunks of up to 1024 chars are
                // copied until read returns -1.
                Reader reader = new InputStreamReader(is);
                while ((length = reader.read(buffer)) != -1) {
                    stringWriter.write(buffer, 0, length);
                }
                return JSON.parseObject(stringWriter.getBuffer().toString(), clz);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when the asset can't be opened or read, so callers must handle null.
        return null;
    }
}
