/*
 * Listens for LocateResult updates and turns each status into a prompt dialog. GPS-off and
 * missing-permission prompts use blocking LocateDisabledDialogs and are raised regardless of
 * onlyAlertGpsAndPermission. Weak-signal, Wi-Fi, retry and failure prompts use SwipeDismissDialogs
 * and are raised only when that flag is false. Each dialog is built on its first use and then
 * reused. Button handlers open system settings or help screens through the fragment when one was
 * given, otherwise through the activity, tagged with the REQUEST_* codes. A prompt is skipped
 * while a LifecycleOwner activity is below STARTED, and each new swipe prompt first dismisses the
 * one recorded in lastShowDialog.
 */
package com.solviza.argc.common.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.solviza.argc.common.ComponentManager;
import com.solviza.argc.common.activity.LocateDiagnoseActivity;
import com.solviza.argc.common.activity.LocateHelpActivity;
import com.solviza.argc.common.bean.InitConfig;
import com.solviza.argc.common.bean.LocateResult;
import com.solviza.map.locate.Locate;
import com.solviza.map.locate.LocateUtils;
import com.solviza.map.locate.Requirement;

/**
 * 定位弹窗提示
 *
 * 1. GPS 没打开的时候，提示打开定位
 * 2. 位置没有权限的时候，提示获取权限
 * 3. 精度半径超过设定值的时候，提示定位信号弱
 * 4. Wi-Fi 没打开时，提示打开 Wi-Fi
 *
 */
public class LocateAlerter implements Observer<LocateResult> {

    /**
     * Passed to SwipeDismissDialog.show for every swipe prompt that goes through
     * showDialogCheckActivityState.
     */
    public static final int ALERT_DURATION = 3 * 1000; // 3 秒

    /**
     * These request codes go to startActivityForResult, so the result returns to the fragment if
     * one was given, otherwise to the activity, where the codes tell the prompts apart.
     */
    public static final int REQUEST_ENABLE_GPS = 241;
    public static final int REQUEST_LOCATE_PERMISSION = 242;
    public static final int REQUEST_ENABLE_WIFI = 243;
    public static final int REQUEST_LOCATE_HELP = 244;

    /**
     * activity is set by both constructors and serves as the context for every dialog; fragment
     * stays null when the activity constructor is used.
     */
    protected Activity activity;
    protected Fragment fragment;

    /**
     * Reset on STATUS_START and set by the first STATUS_SUCCESS after it, so later successes in
     * the same run skip the GPS, Wi-Fi and accuracy checks.
     */
    protected boolean mResultArrived;

    /**
     * Each dialog field stays null until its alert method first runs, and the built dialog is
     * reused after that.
     */
    protected SwipeDismissDialog biasDialog;
    protected SwipeDismissDialog wifiDialog;
    protected SwipeDismissDialog retryDialog;
    protected SwipeDismissDialog failDialog;

    protected LocateDisabledDialog gpsDialog;
    protected LocateDisabledDialog permissionDialog;

    /**
     * Defaults to true, which suppresses the success checks, retry and fail prompts;
     * STATUS_SUCCESS still records mResultArrived before returning.
     */
    protected boolean onlyAlertGpsAndPermission = true;

    /**
     * Compared with AMapLocation.getAccuracy(): with the default of 50, a fix reporting 80 raises
     * the weak-signal prompt and one reporting 30 does not.
     */
    private float biasAccuracy = 50;

    /**
     * 最后一次弹出任意弹窗
     */
    protected SwipeDismissDialog lastShowDialog;

    public LocateAlerter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity is read once here, so the fragment must already be attached; a detached
     * fragment throws because every dialog needs the activity as its context.
     */
    public LocateAlerter(Fragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        if (activity == null) {
            throw new RuntimeException("Can not create LocateAlerter from detached fragment!");
        }
    }

    public void setOnlyAlertGpsAndPermission(boolean onlyAlertGpsAndPermission) {
        this.onlyAlertGpsAndPermission = onlyAlertGpsAndPermission;
    }

    /**
     * The prompt cannot be cancelled: positive opens this app's settings page, negative finishes
     * the activity. A call while the dialog is already showing does nothing.
     */
    public void alertNoPermission() {
        if (permissionDialog == null) {
            permissionDialog = new LocateDisabledDialog(activity);
            permissionDialog.setTitle("提示");
            permissionDialog.setMessage("定位权限被拒绝了，请允许本应用获取位置信息");
            permissionDialog.setCancelable(false);
            permissionDialog.setOnClickListener((dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI points the details settings screen at this
                        // application.
                        intent.setData(Uri.parse("package:" + Utils.getApp().getPackageName()));
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, REQUEST_LOCATE_PERMISSION);
                        } else if (activity != null) {
                            activity.startActivityForResult(intent, REQUEST_LOCATE_PERMISSION);
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        if (activity != null) activity.finish();
                        break;
                }
            });
        }

        if (!permissionDialog.isShowing()) {
            // Below STARTED the prompt is dropped rather than queued; for an activity that is not
            // a LifecycleOwner, any exception from show is swallowed. This dialog is not tracked
            // in lastShowDialog.
            if (activity instanceof LifecycleOwner) {
                if (((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    permissionDialog.show();
                }
            } else {
                try {
                    permissionDialog.show();
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Follows the same build-once, lifecycle-checked pattern as the permission prompt, but the
     * positive button targets location settings.
     */
    public void alertGpsDisabled() {
        if (gpsDialog == null) {
            gpsDialog = new LocateDisabledDialog(activity);
            gpsDialog.setTitle("提示");
            gpsDialog.setMessage("GPS 未打开，请打开定位服务");
            gpsDialog.setCancelable(false);
            gpsDialog.setOnClickListener((dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // If nothing handles the location-source screen, the general settings
                        // screen is used; an exception during the check keeps the location-source
                        // intent.
                        try {
                            if (!IntentUtils.isIntentAvailable(intent)) {
                                intent = new Intent(Settings.ACTION_SETTINGS);
                            }
                        } catch (Exception e) {}
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, REQUEST_ENABLE_GPS);
                        } else {
                            activity.startActivityForResult(intent, REQUEST_ENABLE_GPS);
                        }
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        if (activity != null) activity.finish();
                        break;
                }
            });
        }

        if (!gpsDialog.isShowing()) {
            if (activity instanceof LifecycleOwner) {
                if (((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    gpsDialog.show();
                }
            } else {
                try {
                    gpsDialog.show();
                } catch (Exception e) {}
            }
        }
    }

    public void alertWifiDisabled() {
        if (wifiDialog == null) {
            // Can be cancelled with back but not by touching outside; only the positive button
            // launches Wi-Fi settings.
            wifiDialog = new SwipeDismissDialog(activity)
                    .setTitle("提示")
                    .setMessage("打开 Wi-Fi 开关，不用连接上，就可修正当前位置")
                    .setButton(DialogInterface.BUTTON_POSITIVE, "去打开")
                    .setOnClickListener((dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            if (fragment != null) {
                                fragment.startActivityForResult(intent, REQUEST_ENABLE_WIFI);
                            } else {
                                activity.startActivityForResult(intent, REQUEST_ENABLE_WIFI);
                            }
                        }
                    })
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false);
        }

        showDialogCheckActivityState(wifiDialog);
    }

    /**
     * Does nothing if this dialog is already showing. Otherwise it dismisses whichever swipe
     * prompt was shown last, shows this one and records it, so swipe prompts replace each other
     * rather than stacking.
     */
    private void showDialogCheckActivityState(SwipeDismissDialog dialog) {
        if (!dialog.isShowing()) {
            if (activity instanceof LifecycleOwner) {
                if (((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    if (lastShowDialog != null && lastShowDialog.isShowing()) {
                        lastShowDialog.dismiss();
                    }
                    dialog.show(ALERT_DURATION);
                    lastShowDialog = dialog;
                }
            } else {
                try {
                    if (lastShowDialog != null && lastShowDialog.isShowing()) {
                        lastShowDialog.dismiss();
                    }
                    dialog.show(ALERT_DURATION);
                    lastShowDialog = dialog;
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Config is read once when the dialog is first built, so the help button exists only if
     * locateHelpUrl was non-null at that moment; later config changes do not affect the cached
     * dialog.
     */
    public void alertLocationBias() {
        if (biasDialog == null) {
            biasDialog = new SwipeDismissDialog(activity)
                    .setTitle("提示")
                    .setMessage("当前定位信号弱，可能会不准")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false);

            InitConfig config = ComponentManager.getInstance().getConfig();
            if (config.locateHelpUrl != null) {
                biasDialog.setButton(DialogInterface.BUTTON_POSITIVE, "如何精准？")
                        .setOnClickListener((dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                Intent intent = new Intent(activity, LocateHelpActivity.class);
                                intent.putExtra(LocateHelpActivity.EXTRA_URL, config.locateHelpUrl);
                                if (fragment != null) {
                                    fragment.startActivityForResult(intent, REQUEST_LOCATE_HELP);
                                } else {
                                    activity.startActivityForResult(intent, REQUEST_LOCATE_HELP);
                                }
                            }
                        });
            }
        }

        showDialogCheckActivityState(biasDialog);
    }

    /**
     * The message is rewritten on every call even when the dialog is reused; retry 2 gives "定位重试，第
     * 2 次...".
     */
    public void alertLocateRetry(int retry) {
        if (retryDialog == null) {
            retryDialog = new SwipeDismissDialog(activity)
                    .setTitle("提示")
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(false);
        }

        retryDialog.setMessage("定位重试，第 " + retry + " 次...");

        showDialogCheckActivityState(retryDialog);
    }

    public void alertLocateFail() {
        if (failDialog == null) {
            // The negative "诊断问题" button opens the diagnose screen through ActivityUtils with no
            // request code; the positive button only closes the dialog.
            failDialog = new SwipeDismissDialog(activity)
                    .setTitle("提示")
                    .setMessage("定位失败")
                    .setCancelable(true)
                    .setButton(DialogInterface.BUTTON_POSITIVE, "确定")
                    .setButton(DialogInterface.BUTTON_NEGATIVE, "诊断问题")
                    .setOnClickListener((dialog, which) -> {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            // 跳转到位置问题诊断界面
                            ActivityUtils.startActivity(LocateDiagnoseActivity.class);
                        }
                    })
                    .setCanceledOnTouchOutside(false);
        }
        showDialogCheckActivityState(failDialog);
    }

    @Override
    public void onChanged(LocateResult result) {
        // Statuses not listed here fall through without any prompt.
        switch (result.status) {
            case LocateResult.STATUS_START: // 开始定位
                mResultArrived = false;
                break;
            case LocateResult.STATUS_UNSATISFY: // 定位条件不满足
                // GPS 或权限开关没打开
                Requirement requirement = (Requirement) result.obj;
                if (requirement != null) {
                    if (requirement.isProviderUnsatisfy(Locate.TYPE_GPS)) {
                        // GPS 没打开
                        alertGpsDisabled();
                    } else if (!ObjectUtils.isEmpty(requirement.unsatisfyPermissions)) {
                        // 没有权限
                        alertNoPermission();
                    }
                }
                break;
            case LocateResult.STATUS_SUCCESS: // 定位成功
                // Only the first success since STATUS_START (or since construction) is examined.
                if (!mResultArrived){
                    mResultArrived = true;
                    if (onlyAlertGpsAndPermission) {
                        return;
                    }
                    // Checks run in order (GPS, then Wi-Fi, then accuracy) and at most one prompt
                    // is raised; with GPS and Wi-Fi on and accuracy 120 against 50, only the
                    // weak-signal prompt shows.
                    if (!LocateUtils.isGpsEnabled(Utils.getApp())) {
                        // GPS 没打开
                        alertGpsDisabled();
                    } else if (!LocateUtils.isWifiEnabled(Utils.getApp())) {
                        // Wi-Fi 没打开
                        alertWifiDisabled();
                    } else {
                        AMapLocation location = (AMapLocation) result.obj;
                        if (location != null) {
                            if (location.getAccuracy() > biasAccuracy) {
                                alertLocationBias();
                            }
                        }
                    }
                }
                break;
            case LocateResult.STATUS_RETRY: // 重试
                if (!onlyAlertGpsAndPermission) {
                    // For this status obj is cast to Integer as the retry count shown in the
                    // message.
                    alertLocateRetry((Integer) result.obj);
                }
                break;
            case LocateResult.STATUS_FAIL: // 失败
                if (!onlyAlertGpsAndPermission) {
                    alertLocateFail();
                }
                break;
            case LocateResult.STATUS_NO_PERMISSION: // 未授权
                // Raised regardless of onlyAlertGpsAndPermission.
                alertNoPermission();
                break;
        }
    }

    /**
     * Takes an int but stores it as the float threshold used in onChanged.
     */
    public void setBiasAccuracy(int bias) {
        this.biasAccuracy = bias;
    }
}
