/*
 * Supplies the two permission dialogs that PermissionAspect uses. One tells the user to grant the
 * listed permissions in system settings and passes button clicks to the caller's listener. The
 * other shows a rationale and tells the request whether to try again. Both build a CommonDialog
 * with the same title and the same confirm and cancel buttons, turn off normal cancelling, and
 * make the back key finish the activity.
 */
package com.solviza.argc.common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.solviza.argc.common.aop.aspect.PermissionAspect;
import com.solviza.argc.common.dialog.CommonDialog;

import java.util.List;
import java.util.Locale;

public class ArgcPermissionAlerter implements PermissionAspect.IPermissionAlerter {
    @Override
    public void alertNavSetting(List<String> permissions, Activity activity, DialogInterface.OnClickListener listener) {
        String appName = AppUtils.getAppName();
        String permInfo = PermissionAspect.buildPermInfo(permissions);
        // The message quotes the app name and the permission description that buildPermInfo builds
        // from the list.
        String message = String.format(Locale.CHINA, "“%s” 需要使用您的%s权限，请在设置中找到该权限并允许！", appName, permInfo);
        CommonDialog dialog = new CommonDialog(activity)
                .setTitle("提示")
                .setMessage(message)
                .setButton(DialogInterface.BUTTON_POSITIVE, "确定")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消")
                .setOnClickListener(listener);
        // With cancelling turned off, the dialog can't be dismissed without a choice. The key
        // listener below handles back instead.
        dialog.setCancelable(false);
        // Back dismisses the dialog, finishes the activity and consumes the event. Other keys get
        // default handling.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialogInterface.dismiss();
                activity.finish();
                return true;
            }
            return false;
        });
        dialog.show();
    }

    @Override
    public void alertRational(String message, Activity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // The positive button answers true to shouldRequest.again and any other button answers
        // false, so cancel declines the request.
        CommonDialog dialog = new CommonDialog(activity)
                .setTitle("提示")
                .setMessage(message)
                .setButton(DialogInterface.BUTTON_POSITIVE, "确定")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消")
                .setOnClickListener((dialogInterface, which) -> shouldRequest.again(which == DialogInterface.BUTTON_POSITIVE));

        dialog.setCancelable(false);
        // Back is handled the same way as in alertNavSetting: the activity closes and
        // shouldRequest is never called.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialogInterface.dismiss();
                activity.finish();
                return true;
            }
            return false;
        });
        dialog.show();
    }
}
