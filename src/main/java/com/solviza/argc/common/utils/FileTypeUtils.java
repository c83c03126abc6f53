/*
 * Classifies a file path by its extension, compared case-insensitively. It can report whether the
 * path is an image, whether it is a GIF, or a media code: 0 for images, 1 for a fixed set of video
 * extensions, 2 for amr audio and -1 for anything else. Null or empty paths are never classified
 * as images, and their media code is -1.
 */
package com.solviza.argc.common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

public class FileTypeUtils {
    /**
     * Returns false for null or empty paths before the extension is read.
     */
    public static boolean isImageType(String path) {
        if (TextUtils.isEmpty(path))
            return false;
        // Only the lowercased extension counts, so "a/Photo.JPG" is an image.
        path = FileUtils.getFileExtension(path).toLowerCase();
        return path.equals("gif") ||
                path.equals("jpg") ||
                path.equals("jpeg") ||
                path.equals("png") ||
                path.equals("webp") ||
                path.equals("raw") ||
                path.equals("bmp");
    }

    /**
     * True only for a gif extension in any case, and such paths also count as images.
     */
    public static boolean isGifType(String path) {
        if (TextUtils.isEmpty(path))
            return false;
        return FileUtils.getFileExtension(path).toLowerCase().equals("gif");
    }

    /**
     * @return 0 图片，1 视频，2 音频，-1 未知
     */
    public static int getMediaType(String path) {
        if (TextUtils.isEmpty(path))
            return -1;
        // Images are checked first, so a .gif path yields 0.
        if (FileTypeUtils.isImageType(path))
            return 0;

        // For example, "clip.MKV" gives "mkv", which matches the video list below, so the result
        // is 1.
        String extension = FileUtils.getFileExtension(path).toLowerCase();
        if (extension.equalsIgnoreCase("mp4")
                || extension.equalsIgnoreCase("3gp")
                || extension.equalsIgnoreCase("wmv")
                || extension.equalsIgnoreCase("ts")
                || extension.equalsIgnoreCase("rmvb")
                || extension.equalsIgnoreCase("mov")
                || extension.equalsIgnoreCase("m4v")
                || extension.equalsIgnoreCase("avi")
                || extension.equalsIgnoreCase("m3u8")
                || extension.equalsIgnoreCase("3gpp")
                || extension.equalsIgnoreCase("3gpp2")
                || extension.equalsIgnoreCase("mkv")
                || extension.equalsIgnoreCase("flv")
                || extension.equalsIgnoreCase("divx")
                || extension.equalsIgnoreCase("f4v")
                || extension.equalsIgnoreCase("rm")
                || extension.equalsIgnoreCase("asf")
                || extension.equalsIgnoreCase("ram")
                || extension.equalsIgnoreCase("mpg")
                || extension.equalsIgnoreCase("v8")
                || extension.equalsIgnoreCase("swf")
                || extension.equalsIgnoreCase("m2v")
                || extension.equalsIgnoreCase("asx")
                || extension.equalsIgnoreCase("ra")
                || extension.equalsIgnoreCase("ndivx")
                || extension.equalsIgnoreCase("xvid")) {
            return 1;
        } else if (extension.equalsIgnoreCase("amr")) {
            return 2;
        } else {
            return -1;
        }
    }
}
