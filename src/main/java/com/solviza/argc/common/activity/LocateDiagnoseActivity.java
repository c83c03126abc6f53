/*
 * Runs a location diagnosis screen: it checks the location permission, GPS, Wi-Fi, mobile data and
 * network reachability, records each missing item as a bit in mRequirements, and plays a
 * three-second progress animation. If that animation reaches its end with bits set, one tappable
 * row per bit leads to the matching settings page; with none set, a continuous location task
 * starts as soon as the reachability check passes. onResume drops permission, GPS, Wi-Fi or
 * mobile-data rows whose condition now holds, and starts locating once no rows remain. onLocate
 * grades five successful fixes by their average accuracy or reports a failure, and the confirm
 * button either cancels the active run or starts a new one.
 */
package com.solviza.argc.common.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.solviza.argc.common.ComponentManager;
import com.solviza.argc.common.R;
import com.solviza.argc.common.bean.LocateResult;
import com.solviza.argc.common.databinding.LocateDiagnoseView;
import com.solviza.argc.common.utils.PermissionCheckUtils;
import com.solviza.argc.common.view.InputItemView;
import com.solviza.map.locate.Locate;
import com.solviza.map.locate.LocateUtils;
import com.solviza.map.locate.Requirement;
import com.solviza.map.locate.interfaces.OnLocateListener;
import com.solviza.map.locate.interfaces.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Serves as the click handler for the bound layout, the per-frame listener for the progress
 * animator and the listener for the location task, so all three report into the same fields.
 */
public class LocateDiagnoseActivity extends AppCompatActivity implements View.OnClickListener, ValueAnimator.AnimatorUpdateListener, OnLocateListener {

    /**
     * Each requirement is a distinct bit, so several can be held at once in mRequirements; for
     * example a denied permission (1) with Wi-Fi off (4) gives 5, and the requirement rows carry
     * the same values as tags.
     */
    private static final int REQUIRE_GPS = 1 << 1;
    private static final int REQUIRE_WIFI = 1 << 2;
    private static final int REQUIRE_PERMISSION = 1 << 0;
    private static final int REQUIRE_CELL_NETWORK = 1 << 3;
    private static final int REQUIRE_NETWORK = 1 << 4;

    private ObjectAnimator mAnimator;
    private LocateDiagnoseView mView;
    /**
     * Zero means every check passed; it is reset only at the start of a diagnosis and otherwise
     * only gains bits, so rows removed in onResume leave it unchanged.
     */
    private int mRequirements;
    /**
     * Collects continuous fixes until five arrive; cleared after grading, on failure or on cancel
     * so a rerun starts empty.
     */
    private List<AMapLocation> mLocateResults = new ArrayList<>();
    /**
     * Kept so cancelling, the confirm toggle and onDestroy can stop the task; it stays set after
     * the task ends, so isDone decides whether it still counts as running.
     */
    private Task mLocateTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .statusBarColorInt(Color.WHITE)
                    .init();
        }

        mView = DataBindingUtil.setContentView(this, R.layout.argclib_common_activity_locate_diagnose);
        mView.setProgress(0);
        mView.setOnClickListener(this);

        // Drives the bound progress view from 0 to 100 over 3000 ms; results and requirement rows
        // appear only when this run ends.
        mAnimator = ObjectAnimator.ofFloat(mView.progress, "progress", 0, 100);
        mAnimator.setDuration(3000);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addUpdateListener(this);
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {
                mView.tvInfo.setText("正在进行全面诊断，请稍候...");
                mView.btnConfirm.setText("取消");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling also ends the animator, short of a fraction of 1, so only a run that
                // reached the end shows the rows or the all-clear text.
                if (((ValueAnimator) animation).getAnimatedFraction() == 1) {
                    if (mRequirements != 0) {
                        showRequirements();
                    } else {
                        mView.tvInfo.setText("环境正常，正在尝试获取位置信息...");
                    }
                }
            }
        });

        // The listeners above must already be attached, because startDiagnose can start the
        // animator synchronously.
        startDiagnose();
    }

    private void startDiagnose() {
        // Clears the previous run's flags, result views and rows so a rerun begins from nothing.
        mRequirements = 0;
        mView.vgLocateResult.setVisibility(View.GONE);
        mView.tvResult.setVisibility(View.GONE);
        mView.vgRequirements.setVisibility(View.GONE);
        mView.vgRequirements.removeAllViews();

        // Permission counts as granted only if both checks agree; the second looks only at the
        // first entry of the permission list.
        boolean granted = PermissionUtils.isGranted(Locate.LOCATE_PERMISSIONS) && PermissionCheckUtils.checkLocationsPermission(Locate.LOCATE_PERMISSIONS[0]);
        boolean gpsEnabled = LocateUtils.isGpsEnabled(Utils.getApp());
        boolean wifiEnabled = LocateUtils.isWifiEnabled(Utils.getApp());
        boolean cellEnabled = LocateUtils.isCellEnabled(Utils.getApp());
        if (!granted) {
            mRequirements |= REQUIRE_PERMISSION;
        }
        if (!gpsEnabled) {
            mRequirements |= REQUIRE_GPS;
        }

        if (!wifiEnabled) {
            mRequirements |= REQUIRE_WIFI;
        }

        if (!cellEnabled) {
            mRequirements |= REQUIRE_CELL_NETWORK;
        }

        // Reachability is probed asynchronously only when a connection exists; with no connection
        // the network flag is set at once and no location attempt starts.
        if (NetworkUtils.isConnected()) {
            NetworkUtils.isAvailableAsync(isAvailable -> {
                // An answer that comes after the screen is gone starts nothing.
                if (isDestroyed()) {
                    return;
                }
                if (!isAvailable) {
                    mRequirements |= REQUIRE_NETWORK;
                }

                if (mRequirements == 0) {
                    locate();
                }

                // Starting the animator only after reachability is known means mRequirements is
                // final before onAnimationEnd reads it.
                mAnimator.start();
            });
        } else {
            // Without a connection no location task starts, so the run always ends with at least
            // the network row.
            mRequirements |= REQUIRE_NETWORK;
            mAnimator.start();
        }
    }

    /**
     * Adds one row per set bit, in the order permission, GPS, Wi-Fi, mobile data, network; each
     * row is tagged with its bit so onResume can recheck it, and a tap opens the settings screen
     * for that item.
     */
    private void showRequirements() {
        mView.btnConfirm.setText("重新诊断");
        mView.tvInfo.setText("诊断信息如下");
        mView.vgRequirements.setVisibility(View.VISIBLE);
        if ((mRequirements & REQUIRE_PERMISSION) != 0) {
            InputItemView itv = new InputItemView(this);
            itv.setLabelText("定位权限被拒绝了");
            itv.setValueText("去允许");
            itv.setTag(REQUIRE_PERMISSION);
            itv.setValueIconVisible(true);
            itv.setOnClickListener(v -> startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(getPackageName())));
            mView.vgRequirements.addView(itv);
        }
        if ((mRequirements & REQUIRE_GPS) != 0) {
            InputItemView itv = new InputItemView(this);
            itv.setLabelText("GPS 未打开");
            itv.setValueText("去打开");
            itv.setTag(REQUIRE_GPS);
            itv.setValueIconVisible(true);
            itv.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));

            mView.vgRequirements.addView(itv);
        }
        if ((mRequirements & REQUIRE_WIFI) != 0) {
            InputItemView itv = new InputItemView(this);
            itv.setLabelText("WIFI 未打开");
            itv.setValueText("去打开");
            itv.setValueIconVisible(true);
            itv.setTag(REQUIRE_WIFI);
            itv.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
            mView.vgRequirements.addView(itv);
        }
        if ((mRequirements & REQUIRE_CELL_NETWORK) != 0) {
            InputItemView itv = new InputItemView(this);
            itv.setLabelText("移动数据未打开");
            itv.setValueText("去打开");
            itv.setValueIconVisible(true);
            itv.setTag(REQUIRE_CELL_NETWORK);
            itv.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)));
            mView.vgRequirements.addView(itv);
        }
        if ((mRequirements & REQUIRE_NETWORK) != 0) {
            InputItemView itv = new InputItemView(this);
            // This row has no case in onResume, so it is never removed there, and while it is
            // present locating cannot start automatically.
            itv.setLabelText("当前网络不可用，请更换网络连接");
            itv.setValueIconVisible(false);
            itv.setTag(REQUIRE_NETWORK);
            // Opens Wi-Fi settings when Wi-Fi is usable, otherwise the mobile operator settings.
            itv.setOnClickListener(v -> {
                if (NetworkUtils.isWifiAvailable()) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } else {
                    startActivity(new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS));
                }
            });
            mView.vgRequirements.addView(itv);
        }
    }

    /**
     * Submits a continuous request for all location types, one fix every 1000 ms with addresses
     * required; results arrive in onLocate, which cancels the task after five successes.
     */
    private void locate() {
        mLocateTask = Locate.with(this)
                .accuracy(3000)
                .retryTimes(2)
                .timeout(10000)
                .listener(this)
                .toLocate()
                .useContinuous()
                .interval(1000)
                .addressNecessary(true)
                .types(Locate.TYPE_ALL)
                .setup()
                .submit();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_confirm) {
            // The run counts as active while the animation plays or while a task exists and is not
            // done.
            boolean running = mAnimator.isRunning() || (mLocateTask != null && !mLocateTask.isDone());
            if (running) {
                cancelDiagnose();
            } else {
                startDiagnose();
            }
        }
    }

    private void cancelDiagnose() {
        // Dropping partial fixes makes a later run count from zero instead of mixing old and new
        // results.
        mAnimator.cancel();
        if (mLocateTask != null) {
            mLocateTask.cancel();
        }
        mLocateResults.clear();

        mView.tvInfo.setText("诊断已取消");
        mView.btnConfirm.setText("重新诊断");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecks each tagged row after the user returns from a settings screen.
        for (int i = 0; i < mView.vgRequirements.getChildCount(); i++) {
            View view = mView.vgRequirements.getChildAt(i);
            if (view.getTag() instanceof Integer) {
                int type = (int) view.getTag();
                boolean needRemove = false;
                switch (type) {
                    case REQUIRE_PERMISSION:
                        needRemove = PermissionUtils.isGranted(Locate.LOCATE_PERMISSIONS) && PermissionCheckUtils.checkLocationsPermission(Locate.LOCATE_PERMISSIONS[0]);
                        break;
                    case REQUIRE_GPS:
                        needRemove = LocateUtils.isGpsEnabled(Utils.getApp());
                        break;
                    case REQUIRE_WIFI:
                        // Wi-Fi that is still switching on already counts as satisfied, so the row
                        // disappears without waiting for the state to settle.
                        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        if (wifiManager != null) {
                            needRemove = (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING || wifiManager.isWifiEnabled());
                        }
                        break;
                    case REQUIRE_CELL_NETWORK:
                        needRemove = LocateUtils.isCellEnabled(Utils.getApp());
                        break;
                }
                if (needRemove) {
                    mView.vgRequirements.removeViewAt(i);
                    // Removing a child shifts the next one into slot i, so the index steps back;
                    // without this that row would be skipped.
                    i--;
                }
            }
        }

        // Locating starts here only when rows had been shown and all of them were removed; a
        // hidden group leaves the screen as it is.
        if (mView.vgRequirements.getVisibility() == View.VISIBLE && mView.vgRequirements.getChildCount() == 0) {
            mView.vgRequirements.setVisibility(View.GONE);
            mView.tvInfo.setText("环境正常，正在尝试获取位置信息...");
            locate();
            mView.btnConfirm.setText("取消");
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // executePendingBindings pushes the new progress into the layout in this frame rather than
        // waiting for the next binding pass.
        Float progress = (Float) animation.getAnimatedValue();
        mView.setProgress(progress.intValue());
        mView.executePendingBindings();
    }

    @Override
    public void onLocate(Task task, int type, Object o) {
        if (type == LocateResult.STATUS_SUCCESS) {
            AMapLocation location = (AMapLocation) o;

            mLocateResults.add(location);
            // Grading waits for five fixes; for accuracies of 10, 12, 15, 30 and 100 m, the sort
            // and the two removals leave 12, 15 and 30, which average 19 m, graded 优 and reported
            // in green as normal.
            if (mLocateResults.size() == 5) {
                // drop the best and the worst result, average the rest
                Collections.sort(mLocateResults, (o1, o2) -> Float.compare(o1.getAccuracy(), o2.getAccuracy()));
                mLocateResults.remove(0);
                mLocateResults.remove(mLocateResults.size() - 1);
                // Stopping the continuous task here keeps further fixes from being added before
                // the list is cleared below.
                task.cancel();
                mView.btnConfirm.setText("重新诊断");
                // The address comes from the fix just received, not from the averaged ones.
                String address = location.getAddress();
                float accuracy = (float) Stream.of(mLocateResults).mapToDouble(AMapLocation::getAccuracy).average().getAsDouble();
                String level;
                // Lower values are better: the bands lie above 500, 200, 50, 20 and 5 metres, and
                // 5 or less gets the best grade.
                if (accuracy > 500) {
                    level = "极差";
                } else if (accuracy > 200) {
                    level = "较差";
                } else if (accuracy > 50) {
                    level = "一般";
                } else if (accuracy > 20) {
                    level = "良好";
                } else if (accuracy > 5) {
                    level = "优";
                } else {
                    level = "极好";
                }
                mView.tvLocation.setText(address);
                mView.tvAccuracy.setText(String.format(Locale.getDefault(), "%.2f米", accuracy));
                mView.tvAccuracyInfo.setText(level);
                mView.vgLocateResult.setVisibility(View.VISIBLE);
                mView.tvInfo.setText("");
                mView.tvResult.setVisibility(View.VISIBLE);
                // Averages up to 200 metres are shown in green, with the offset warning from 20
                // metres up; anything worse is shown in red.
                if (accuracy <= 200) {
                    mView.tvResult.setTextColor(0xff3fb33d);
                    if (accuracy < 20) {
                        mView.tvResult.setText("诊断完成，当前定位正常");
                    }
                    else {
                        mView.tvResult.setText("诊断完成，当前定位可能有一些偏移，建议在地图上核对位置");
                    }
                }
                else {
                    int color = ResourcesCompat.getColor(getResources(), android.R.color.holo_red_light, getTheme());
                    mView.tvResult.setTextColor(color);
                    // With no help address configured, the message is plain text; otherwise a link
                    // is appended.
                    if (TextUtils.isEmpty(ComponentManager.getInstance().getConfig().locateHelpUrl)) {
                        mView.tvResult.setText("诊断完成，您当前位置的定位信号弱，无法获取到较精准的定位结果。");
                    }
                    else {
                        SpannableString ss = new SpannableString("诊断完成，您当前位置的定位信号弱，无法获取到较精准的定位结果。如何精准？");
                        // The span covers the closing five-character question, and
                        // LinkMovementMethod is what lets taps on the TextView reach the span.
                        ss.setSpan(new ClickForHelpSpan(), ss.length() - 5, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mView.tvResult.setText(ss);
                        mView.tvResult.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }

                // Emptying the list lets a rerun collect a fresh set of five.
                mLocateResults.clear();
            }
        }
        else if (type == LocateResult.STATUS_FAIL) {
            // Partial fixes are discarded so a failure never feeds into a later grade.
            mLocateResults.clear();
            mView.btnConfirm.setText("重新诊断");
            mView.tvInfo.setText("");
            mView.tvResult.setVisibility(View.VISIBLE);
            int color = ResourcesCompat.getColor(getResources(), android.R.color.holo_red_light, getTheme());
            mView.tvResult.setTextColor(color);
            if (TextUtils.isEmpty(ComponentManager.getInstance().getConfig().locateHelpUrl)) {
                mView.tvResult.setText("当前定位异常，未诊断出结果，建议重新诊断或重启应用。");
            }
            else {
                SpannableString ss = new SpannableString("当前定位异常，未诊断出结果，建议重新诊断或重启应用。寻求帮助？");
                ss.setSpan(new ClickForHelpSpan(), ss.length() - 5, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mView.tvResult.setText(ss);
                mView.tvResult.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else if (type == LocateResult.STATUS_UNSATISFY) {
            // For this status the payload is a Requirement, whose satisfy method is called here
            // directly.
            Requirement requirement = (Requirement) o;
            requirement.satisfy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the task so it no longer delivers fixes to a destroyed screen.
        if (mLocateTask != null) {
            mLocateTask.cancel();
        }
    }

    /**
     * Reads the help address from the config at tap time and sends it in the url extra of an
     * implicit intent with the action below.
     */
    private static class ClickForHelpSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent("com.solviza.activity.WebActivity");
            intent.putExtra("url", ComponentManager.getInstance().getConfig().locateHelpUrl);

            ActivityUtils.startActivity(intent);
        }
    }
}
