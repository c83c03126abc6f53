/*
 * Turns stored media paths into displayable URLs. Local file paths pass through unchanged, and
 * relative object paths get the configured OSS base prepended. A positive width adds or rewrites
 * an x-oss-process parameter, so images are resized and .mp4 videos return a snapshot frame.
 */
package com.solviza.argc.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.solviza.argc.common.ComponentManager;

import okhttp3.HttpUrl;

public class OssPathUtils {

    public static String matchUrl(String url) {
        return matchUrl(url, -1);
    }

    public static String matchUrl(String url, int width) {
        if (isLocalFile(url)) return url;
        String s = correctMediaPath(url);
        // Null and paths already starting with http come back unchanged, so width is never applied
        // to absolute URLs.
        if (s == null || s.startsWith("http")) return s;
        s = ComponentManager.getInstance().getConfig().ossPath + s;
        if (width <= 0) return s;
        // HttpUrl.get throws IllegalArgumentException when ossPath plus the path is not a valid
        // http or https URL.
        HttpUrl httpUrl = HttpUrl.get(s);
        String query = httpUrl.queryParameter("x-oss-process");
        if (query != null) {
            if (query.contains("video/snapshot") || query.contains("image/resize")) {
                // Only ",w_" followed by digits is rewritten, e.g. image/resize,w_100 with width
                // 300 becomes image/resize,w_300.
                query = query.replaceAll(",w_[\\d]+", ",w_" + width);
            }
        } else {
            String path = httpUrl.encodedPath();
            if (FileTypeUtils.isImageType(path)) {
                query = "image/resize,w_" + width;
            } else if (path.endsWith(".mp4")) {
                query = "video/snapshot,t_0,w_" + width + ",h_0,m_fast,f_jpg,ar_auto";
            }
        }
        if (TextUtils.isEmpty(query)) return httpUrl.toString();
        return httpUrl.newBuilder().setQueryParameter("x-oss-process", query).build().toString();
    }

    /**
     * 返回当前路径是否是本地全限定路径
     * @param filePath 文件路径
     */
    private static boolean isLocalFile(String filePath) {
        if (filePath == null) return false;
        String dataDir = Utils.getApp().getFilesDir().getPath();
        return filePath.startsWith("/storage/emulated")
            || filePath.startsWith(dataDir)
            || FileUtils.isFileExists(filePath);
    }

    private static String correctMediaPath(String path) {
        if (path == null) return null;
        if (isLocalFile(path)) return path;
        // Keeps the path from its sf/ part onward, e.g. null/sf/a.png becomes sf/a.png.
        if (!path.startsWith("http") && path.contains("null") && path.contains("sf/")) return path.substring(path.indexOf("sf/"));
        return path;
    }

}
