/*
 * Produces a downscaled copy of an image whose shorter side is at most sw pixels. The copy is
 * cached in the app cache directory under a name built from the file's MD5 and sw. Non-image
 * paths, images that are already small enough and failed saves all return the original path. An
 * existing cached copy is returned without decoding the source.
 */
package com.solviza.argc.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.exifinterface.media.ExifInterface;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class ImageScaleUtils {
    public static String scale(String path, final int sw, final Bitmap.CompressFormat fmt) {
        if(!FileTypeUtils.isImageType(path))
            return path;

        String md5 = EncryptUtils.encryptMD5File2String(path);
        // The same file content and sw always give the same name, so repeat calls find the cached
        // file.
        String fileName = String.format(Locale.getDefault(), "%s_sw_%d.jpg", md5, sw);
        String outPath = new File(Utils.getApp().getCacheDir(), fileName).getPath();
        if(FileUtils.isFileExists(outPath))
            return outPath;

        //获取bitmap对象的宽、高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This decode reads only width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth;
        int h = options.outHeight;
        float scale = 1f;
        // The shorter side sets the scale, e.g. 3000×4000 with sw 1080 gives a scale of 0.36 and
        // 1080×1440 output.
        if (h > w) {
            if (w > sw)
                scale = sw * 1.0f / w;
        } else {
            if (h > sw)
                scale = sw * 1.0f / h;
        }
        // Scale stays 1 when the shorter side is already at most sw, and in that case the source
        // path is returned.
        if (scale != 1f) {
            Bitmap bitmap = ImageUtils.getBitmap(path);
            // Sizes are truncated toward zero. For example, 1000×3001 with sw 720 gives a scale of
            // 0.72 and an output of 720×2160.
            bitmap = ImageUtils.scale(bitmap, (int) (w * scale), (int) (h * scale), true);
            boolean stored = ImageUtils.save(bitmap, outPath, fmt);
            if(stored) {
                try {
                    ExifInterface srcExif = new ExifInterface(path);
                    ExifInterface dstExif = new ExifInterface(outPath);
                    // Copies the source's EXIF orientation tag onto the scaled file. If this
                    // fails, the error is only printed and the scaled path is still returned.
                    dstExif.setAttribute(ExifInterface.TAG_ORIENTATION, srcExif.getAttribute(ExifInterface.TAG_ORIENTATION));
                    dstExif.saveAttributes();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return outPath;
            } else {
                // A failed save falls back to the unscaled source path.
                return path;
            }
        } else
            return path;
    }
}
