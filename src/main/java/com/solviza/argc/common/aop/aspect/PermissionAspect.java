/*
 * Runs void methods annotated with CheckPermission only when the listed permissions allow it. If
 * all are already granted the method proceeds at once; otherwise a request is made from the top
 * activity, optionally through a rationale shown by the static alerter, and the outcome becomes a
 * PermissionResult. When every permission is required and some are permanently denied, the alerter
 * may offer the app settings page. In that case the join point, annotation and activity are kept
 * in instance fields so the onActivityResult and onDestroy advice can recheck or discard them.
 * Other denials call the method named by onDenied, found by reflection on the target.
 */
package com.solviza.argc.common.aop.aspect;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.solviza.argc.common.aop.annotation.CheckPermission;
import com.solviza.argc.common.bean.PermissionResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/** 权限获取切面 */
@Aspect
public class PermissionAspect {

    public static final String TAG = "PermissionAspect";
    /**
     * Request code for the settings page; onActivityResult matches on it to recognise the return
     * from navAppSetting.
     */
    private static final int PERMISSION_REQUEST_CODE = 0xFFFF;

    /** 是否开启 log 输出, 默认为 true */
    public static boolean DEBUG = true;
    /**
     * Optional and static; when it is null no prompt is shown and the dialog listener is never
     * invoked, so neither the settings page nor the onDenied callback follows a permanent denial.
     */
    private static IPermissionAlerter alerter;

    /** 权限申请依赖的 Activity */
    private Activity mRequestActivity;
    /**
     * Pending request saved when the user chooses to open settings; cleared by onActivityResult or
     * onActivityDestroy.
     */
    private ProceedingJoinPoint mJoinPoint;
    private CheckPermission mAnnotation;

    public static void setPermissionAlerter(IPermissionAlerter alerter) {
        PermissionAspect.alerter = alerter;
    }

    @Pointcut(value = "execution(@com.solviza.argc.common.aop.annotation.CheckPermission void *..*.*(..)) && @annotation(ann)", argNames = "ann")
    public void checkPermission(CheckPermission ann) {
    }

    @Around(value = "checkPermission(ann)", argNames = "joinPoint,ann")
    public void check(final ProceedingJoinPoint joinPoint, CheckPermission ann) {
        String[] perms = ann.value();
        // Fast path: exceptions thrown by the method are printed, not rethrown.
        if (PermissionUtils.isGranted(perms)) {
            try {
                if (DEBUG) Log.i(TAG, "call annotated method: " + joinPoint.getSignature());
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return;
        }

        Activity reqActivity = ActivityUtils.getTopActivity();
        if (DEBUG) {
            Log.i(TAG, "request activity: " + reqActivity);
            Log.i(TAG, "request permission: " + Arrays.toString(perms));
        }
        // Without a foreground activity nothing is requested and the annotated method is skipped.
        if (reqActivity == null) return;

        PermissionUtils.OnRationaleListener listener = null;
        // An empty rational leaves the listener null; otherwise the alerter receives shouldRequest
        // and decides whether the request goes on.
        if (!ann.rational().isEmpty()) {
            listener = (activity, shouldRequest) -> alertRational(ann.rational(), reqActivity, shouldRequest);
        }

        if (DEBUG) Log.i(TAG, "request start ");
        PermissionUtils.permission(perms)
                .rationale(listener)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> list) {
                        // Only a full grant proceeds here; a partial list, e.g. 1 of 2
                        // permissions, produces no result from this callback.
                        int len = list == null ? 0 : list.size();
                        if (len == perms.length) {
                            PermissionResult result = new PermissionResult(list, null, null, Arrays.asList(perms));
                            processPermissionResult(joinPoint, ann, result, reqActivity);
                        }
                    }
                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // Granted is the requested set minus denied: requesting CAMERA and
                        // RECORD_AUDIO with CAMERA denied gives [RECORD_AUDIO].
                        List<String> granted = Stream.of(perms)
                                .filter(perm -> !denied.contains(perm))
                                .toList();
                        PermissionResult result = new PermissionResult(granted, denied, deniedForever, Arrays.asList(perms));
                        processPermissionResult(joinPoint, ann, result, reqActivity);
                    }
                })
                .request();
    }

    private void processPermissionResult(final ProceedingJoinPoint point, CheckPermission permission, PermissionResult result, Activity activity) {
        if (DEBUG) Log.i(TAG, "processPermissionResult " + result);

        // With necessary() false the method runs after any outcome, even if everything was denied.
        if (!permission.necessary() || result.isGrantedAll()) {
            try {
                if (DEBUG) Log.i(TAG, "call annotated method: " + point.getSignature());
                point.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return;
        }

        // The prompt receives result.denied; a positive click saves the request state before
        // opening settings, any other button reports the denial at once.
        if (ObjectUtils.isNotEmpty(result.deniedForever) && permission.handleDeniedForever()) {
            // 缺少权限,且不再询问,导航至设置界面
            alertNavSetting(result.denied, activity, (dialog, index) -> {
                if (index == DialogInterface.BUTTON_POSITIVE) {
                    mRequestActivity = activity;
                    mJoinPoint = point;
                    mAnnotation = permission;
                    navAppSetting(activity);
                } else {
                    callOnDenied(permission, point, result);
                }
            });
        } else {
            callOnDenied(permission, point, result);
        }
    }

    @Pointcut(value = "execution(void android.app.Activity.onActivityResult(int,int,android.content.Intent))")
    public void activityResult() {
    }

    @After(value = "activityResult()")
    public void onActivityResult(JoinPoint point) {
        // This advice follows every Activity.onActivityResult, so the request code and result code
        // filter out unrelated results.
        int requestCode = (int) point.getArgs()[0];
        int resultCode = (int) point.getArgs()[1];

        // 当权限未能全部开启，而去跳转到系统权限页面时，由启动该页的 Activity 来完成剩下的任务
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            Object target = point.getTarget();
            // Recheck only in the activity that opened settings; check starts over and may prompt
            // again if permissions are still missing.
            if (target == mRequestActivity && mJoinPoint != null && mAnnotation != null) {
                if (DEBUG) Log.i(TAG, "onActivityResult: recheck permission");

                check(mJoinPoint, mAnnotation);
            }
            // State is dropped after any matching result, whether or not a recheck ran.
            mJoinPoint = null;
            mAnnotation = null;
            if (DEBUG) Log.i(TAG, "onActivityResult: clear mJoinPoint, mAnnotation");
        }
    }

    @Pointcut("execution(void android.app.Activity.onDestroy())")
    public void activityDestroy() {
    }

    @Before("activityDestroy()")
    public void onActivityDestroy(JoinPoint point) {
        Object target = point.getTarget();
        // Destroying the requesting activity discards the pending request; other activities leave
        // it untouched.
        if (target == mRequestActivity) {
            mRequestActivity = null;
            mJoinPoint = null;
            mAnnotation = null;
            if (DEBUG) Log.i(TAG, "onActivityDestroy: clear everything");
        } else if (DEBUG) {
            Log.i(TAG, "request activity = " + (mRequestActivity == null ? "null" : mRequestActivity.getClass().getName()));
            Log.i(TAG, "destroy activity = " + target.getClass().getName());
        }
    }

    private void callOnDenied(CheckPermission permission, ProceedingJoinPoint point, PermissionResult result) {
        // An empty onDenied name disables the callback.
        if (!permission.onDenied().isEmpty()) {
            Class c = point.getTarget().getClass();
            Method deniedCallback = null;

            // Walks up from the target's class, excluding Object, taking the first declared method
            // with that name and one PermissionResult parameter; if none is found the denial is
            // ignored.
            while (deniedCallback == null && c != null && c != Object.class) {
                try {
                    deniedCallback = c.getDeclaredMethod(permission.onDenied(), PermissionResult.class);
                } catch (NoSuchMethodException e) {
                    c = c.getSuperclass();
                }
            }
            if (deniedCallback != null) {
                try {
                    // Allows private handlers; exceptions from the handler are printed and not
                    // rethrown.
                    deniedCallback.setAccessible(true);   //设置私有函数访问权限

                    if (DEBUG) Log.i(TAG, "callOnDenied ");
                    deniedCallback.invoke(point.getTarget(), result);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void navAppSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + Utils.getApp().getPackageName()));
        // If no activity can handle the intent nothing opens, and the saved state stays until a
        // matching result or the activity's destruction.
        if (!IntentUtils.isIntentAvailable(intent)) return;

        activity.startActivityForResult(intent, PERMISSION_REQUEST_CODE);
    }

    private void alertNavSetting(final List<String> list, Activity activity, DialogInterface.OnClickListener listener) {
        if (alerter != null) {
            alerter.alertNavSetting(list, activity, listener);
        }
    }

    private void alertRational(String rational, Activity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        if (alerter != null) {
            alerter.alertRational(rational, activity, shouldRequest);
        }
    }

    /**
     * Maps permissions to group labels, drops unknown ones and duplicates, and keeps first-seen
     * order. [CAMERA, READ_CONTACTS, WRITE_CONTACTS, RECORD_AUDIO] gives three labels: the first
     * two joined by the separator, the last attached with the conjunction. A single label is
     * returned alone, and none gives an empty string.
     */
    public static String buildPermInfo(final List<String> lackedPerms) {
        List<String> types = Stream.of(lackedPerms).map(perm -> {
            switch (perm) {
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                    return "“电话”";
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    return "“存储”";
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    return "“位置”";
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    return "“日历”";
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.RECEIVE_MMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.SEND_SMS:
                    return "“短信”";
                case Manifest.permission.GET_ACCOUNTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.READ_CONTACTS:
                    return "“联系人”";
                case Manifest.permission.RECORD_AUDIO:
                    return "“麦克风”";
                case Manifest.permission.CAMERA:
                    return "“相机”";
                case Manifest.permission.BODY_SENSORS:
                    return "“传感器”";
                default:
                    return "";
            }
        }).distinct()
                .filter(s -> !s.isEmpty())
                .toList();
        if (types.isEmpty()) {
            return "";
        }

        if (types.size() == 1) return types.get(0);

        return TextUtils.join("、", types.subList(0, types.size() - 1)) + "和" + types.get(types.size() - 1);
    }

    /**
     * Supplies the UI for both prompts; alertNavSetting must report the choice through listener,
     * with BUTTON_POSITIVE opening settings, and alertRational must drive shouldRequest.
     */
    public interface IPermissionAlerter {
        void alertNavSetting(final List<String> list, Activity activity, DialogInterface.OnClickListener listener);
        void alertRational(String rational, Activity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest);
    }
}
