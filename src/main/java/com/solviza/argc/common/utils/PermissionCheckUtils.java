package com.solviza.argc.common.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Whether a location permission is truly usable: granted, and not denied by its app op (some
 * systems deny the op while reporting the permission granted).
 */
public class PermissionCheckUtils {

    public static boolean checkLocationsPermission(String permission) {
        Context context = Utils.getApp();
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String op = AppOpsManager.permissionToOp(permission);
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return op == null || appOps == null
                || appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) != AppOpsManager.MODE_IGNORED;
    }
}
