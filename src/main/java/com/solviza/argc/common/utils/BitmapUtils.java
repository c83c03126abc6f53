/*
 * Saves a bitmap as a JPEG and then asks the media scanner to index the new file. The target is
 * the camera folder on external storage, or the app's files directory when storage permissions are
 * missing or storage isn't mounted. A free-space check runs before anything is written.
 */
package com.solviza.argc.common.utils;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

public class BitmapUtils {

    public static boolean saveBitmapToDCIM(Bitmap bitmap,String fileName) {
        String streamPath;
        // Both read and write permissions must be granted, and storage must be mounted, before
        // DCIM/Camera is used.
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            streamPath = new File(Environment.getExternalStorageDirectory(),"/DCIM/Camera/").getPath();
        } else {
            streamPath = Utils.getApp().getFilesDir().getPath();
        }
        // Makes sure the target directory exists before StatFs inspects it and the file is
        // written.
        FileUtils.createOrExistsDir(streamPath);

        // 检查是否有足够空间保存
        if (!hasEnoughSpace(streamPath)) {
            return false;
        }
        String filePath = new File(streamPath,fileName).getAbsolutePath();
        // The file is always written as JPEG, whatever extension fileName has. A false result
        // skips the scan and is returned as is.
        boolean imageRet = ImageUtils.save(bitmap,filePath, Bitmap.CompressFormat.JPEG);
        if (imageRet) {
            notifyMediaScanner(filePath);
        }
        return imageRet;
    }

    public static void notifyMediaScanner(String photoPath) {
        File file = new File(photoPath);
        Uri uri = Uri.fromFile(file);
        // Broadcasts the media-scanner scan action with a file Uri for the saved path.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(uri);
        Utils.getApp().sendBroadcast(intent);
    }

    /**
     * 检查是否有足够空间存储数据
     *
     * @return 是否有足够空间
     */
    public static boolean hasEnoughSpace(String path) {
        // 获取当前可用存储空间
        final StatFs statFs = new StatFs(path);
        // Free bytes are available blocks times block size, computed as a long. For example, 10000
        // blocks of 4096 bytes give 40960000 bytes, which is above the 20971520-byte threshold.
        long availableBytes =  (statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong());
        // 检查可用存储空间是否足够
        long requiredSpace = 20 * 1024 * 1024L;
        // The comparison is strict, so exactly 20 MB free counts as not enough.
        return availableBytes > requiredSpace;
    }
}
