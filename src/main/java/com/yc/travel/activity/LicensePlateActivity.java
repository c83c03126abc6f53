/*
 * Lets the user bind a vehicle by scanning a code with the camera or typing its identifier, then
 * sends that identifier with the current coordinates. It builds on a capture base class, whose
 * inherited fields (config, handler, cameraManager, beepManager, inactivityTimer, the preview
 * views) it sets up or uses. onCreate wires the views, then requests a single location fix, asking
 * for location permission first if it is missing. handleDecode writes each scanned result into the
 * input field and restarts decoding. The confirm button reads the latest location and passes it
 * with the field's text to the binding view model.
 */
package com.yc.travel.activity;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.solviza.argc.common.aop.annotation.CheckPermission;
import com.solviza.argc.common.aop.annotation.SingleClick;
import com.solviza.argc.common.bean.PermissionResult;
import com.solviza.argc.common.utils.PermissionCheckUtils;
import com.sinochemagri.map.zxing.android.BeepManager;
import com.sinochemagri.map.zxing.android.CaptureActivity;
import com.sinochemagri.map.zxing.android.InactivityTimer;
import com.yc.travel.AppBarTitle;
import com.yc.travel.R;
import com.yc.travel.bean.LocationBean;
import com.yc.travel.utils.LanguageManager;
import com.yc.travel.utils.PermissionUtilsKt;
import com.yc.travel.view.HintMessageDialog;
import com.yc.travel.viewmodel.LicensePlateViewModel;
import com.yc.travel.viewmodel.LocalViewModel;

public class LicensePlateActivity extends CaptureActivity implements SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Holds the vehicle code, filled either by a scan in handleDecode or by typing, and read only
     * when the confirm button is pressed.
     */
    private EditText tvInput;
    private LicensePlateViewModel viewModel;
    /**
     * Supplies the single location fix whose address value the confirm handler reads for
     * coordinates.
     */
    private LocalViewModel localViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        setContentView(R.layout.activity_capture_copy);
        initView();
        // Reset before any surface callback arrives, so the camera is only started once the
        // preview surface exists.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        beepManager.setPlayBeep(config.isPlayBeep());
        beepManager.setVibrate(config.isShake());
        viewModel = new ViewModelProvider(this).get(LicensePlateViewModel.class);
        localViewModel = new ViewModelProvider(this).get(LocalViewModel.class);
        // With permission already granted, the fix starts at once; otherwise a rationale dialog is
        // shown and its callback starts the fix, returning null to satisfy the Kotlin function
        // type.
        if (PermissionCheckUtils.checkLocationsPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            localViewModel.startSingleLocation(null);
        } else {
            PermissionUtilsKt.alertRational(LanguageManager.getValue(R.string.location_permission_statement), this, () -> {
                localViewModel.startSingleLocation(null);
                return null;
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer created in onCreate so it does not outlive the activity.
        inactivityTimer.shutdown();
    }

    /**
     * All visible text comes from LanguageManager, so labels follow the app's language setting
     * rather than the layout strings.
     */
    private void initView() {
        previewView = findViewById(R.id.preview_view);
        previewView.setOnClickListener(this);
        viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setZxingConfig(config);
        tvInput = findViewById(R.id.tv_input);
        tvInput.setHint(LanguageManager.getValue(R.string.please_enter_the_vehicle_identification_code));
        TextView tv_login = findViewById(R.id.tv_login);
        AppBarTitle appBarTitle = findViewById(R.id.appBarTitle);
        appBarTitle.setHint(LanguageManager.getValue(R.string.bound_vehicle));
        tv_login.setText(LanguageManager.getValue(R.string.confirm_binding));
        tv_login.setOnClickListener(this);
        TextView tv_helper = findViewById(R.id.tv_helper);
        tv_helper.setText(LanguageManager.getValue(R.string.scan_the_code_to_bind_the_vehicle));
        tv_helper.setOnClickListener(this);
        TextView tv_hint = findViewById(R.id.tv_hint);
        tv_hint.setText(LanguageManager.getValue(R.string.please_scan_the_qr_code_of_the_certificate));
        flashLightIv = findViewById(R.id.flashLightIv);
        flashLightTv = findViewById(R.id.flashLightTv);
        findViewById(R.id.flashLightLayout).setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.flashLightLayout) {
            // The flashlight is toggled only with camera permission granted; without it the tap
            // does nothing.
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                cameraManager.switchFlashLight(handler);
            }
        } else if (v.getId() == R.id.albumLayout) {
        } else if (v.getId() == R.id.backIv) {
            finish();
        } else if (v.getId() == R.id.tv_login) {
            // If no fix has arrived yet the value is null and both coordinates stay 0.0, so the
            // binding is still sent, with zero latitude and longitude.
            LocationBean value = localViewModel.getAddress().getValue();
            Double latitude = 0.0;
            Double longitude = 0.0;
            if (value != null) {
                latitude = value.getLatitude();
                longitude = value.getLongitude();
            }
            // The raw field text is passed on unchecked, including an empty string.
            viewModel.boundVehicle(tvInput.getText().toString(), latitude, longitude);
        } else if (v.getId() == R.id.tv_helper) {
            HintMessageDialog hintMessageDialog = new HintMessageDialog(this);
            hintMessageDialog.show();
        }
    }

    @CheckPermission({Manifest.permission.CAMERA})
    @Override
    public void initCamera(SurfaceHolder surfaceHolder) {
        super.initCamera(surfaceHolder);
    }

    /**
     * Reacts to a denied camera permission by showing a short message and opening this app's
     * system settings page.
     */
    protected void onPermissionDenied(PermissionResult result) {
        ToastUtils.showShort(R.string.please_turn_on_camera_permissions);
        PermissionUtils.launchAppDetailsSettings();
    }

    public void continuePreview() {
        // Skipped while the decode handler is null, so calling this before the camera starts is
        // harmless.
        if (null != handler) {
            handler.restartPreviewAndDecode();
        }
    }

    @Override
    public void handleDecode(Result result) {
        // Runs on the UI thread because it changes the input field and shows toasts.
        runOnUiThread(() -> {
            String resultStr = result.getText();
            if (!TextUtils.isEmpty(resultStr)) {
                try {
                    // Prefer the "vcu" query parameter of a scanned URL, otherwise use the raw text
                    String vcu = Uri.parse(resultStr).getQueryParameter("vcu");
                    // For a hierarchical URI whose query holds vcu=ABC123, the field gets ABC123.
                    // Plain text such as ABC123 has no query, so the full text is used. An opaque
                    // URI makes getQueryParameter throw UnsupportedOperationException, which the
                    // catch turns into the error toast.
                    if (!TextUtils.isEmpty(vcu)) {
                        tvInput.setText(vcu);
                        tvInput.requestFocus();
                        // Puts the cursor after the inserted code so the user can edit from the
                        // end.
                        tvInput.setSelection(vcu.length());
                    } else if (resultStr != "") {
                        tvInput.setText(resultStr);
                        tvInput.requestFocus();
                        tvInput.setSelection(resultStr.length());
                    } else {
                        ToastUtils.showShort("\u8bf7\u626b\u63cf\u6b63\u786e\u4e8c\u7ef4\u7801\u6216\u6761\u5f62\u7801");
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("\u8bf7\u626b\u63cf\u6b63\u786e\u4e8c\u7ef4\u7801\u6216\u6761\u5f62\u7801");
                }
            }
            // Runs after every decode, including empty results and caught errors, so scanning
            // continues and the next code can be read.
            continuePreview();
        });
    }
}
