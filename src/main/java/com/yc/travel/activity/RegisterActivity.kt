/*
 * Serves both registration and password reset, chosen by a boolean extra under the isResetPwd key.
 * Registration starts a one-off location request, shows the agreement link and styles the submit
 * button from the view model's check value. Reset hides the agreement row and retitles the screen.
 * In both modes the code button follows the hint text, and each resume either starts location or,
 * once per screen, explains why location is needed.
 */
package com.yc.travel.activity

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.solviza.argc.common.aop.annotation.CheckPermission
import com.solviza.argc.common.bean.PermissionResult
import com.solviza.argc.common.utils.PermissionCheckUtils
import com.special.core.BR
import com.special.core.activity.BaseActivity
import com.yc.travel.R
import com.yc.travel.constant.verificationCodeString
import com.yc.travel.databinding.RegisterBinding
import com.yc.travel.utils.alertRational
import com.yc.travel.utils.LanguageManager
import com.yc.travel.utils.setHint
import com.yc.travel.viewmodel.RegisterViewModel
import com.yc.travel.web.jumpWeb

class RegisterActivity : BaseActivity<RegisterBinding, RegisterViewModel>(R.layout.activity_register, BR.viewModel) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.appbar.setTitle(LanguageManager.getValue(R.string.register))
        setHint(binding.etPwd)
        setHint(binding.etPwd2)
        // A missing extra defaults to false, so a plain start opens registration.
        viewModel.isResetPwd = getBooleanFromBundle(isResetPwd, false)
        if (viewModel.isResetPwd != true) {
            viewModel.startSingleLocation(null)
            // Open the registration agreement
            binding.tvProtocol.setOnClickListener { jumpWeb("https://docs.example/6141d3ba3f6260162ec7d13a") }
            viewModel.check.observe(this) {
                binding.tvCommit.isEnabled = it
                if (it) {
                    binding.tvCommit.setTextColor(Color.parseColor("#ffffff"))
                    binding.tvCommit.setBackgroundResource(R.drawable.bg_login_btn_select)
                } else {
                    binding.tvCommit.setTextColor(Color.parseColor("#a6ffffff"))
                    binding.tvCommit.setBackgroundResource(R.drawable.bg_login_btn_un_select)
                }
            }
        } else {
            binding.llProtocol.visibility = View.GONE
            binding.appbar.setTitle(LanguageManager.getValue(R.string.forget_the_password))
        }
        viewModel.hint.observe(this) {
            binding.tvHint.text = it
            // Only text equal to the verificationCodeString constant enables the button; any other
            // hint disables and dims it.
            val select = it == verificationCodeString
            binding.tvHint.isEnabled = select
            if (select) {
                binding.tvHint.setTextColor(Color.parseColor("#ffffff"))
                binding.tvHint.setBackgroundResource(R.drawable.bg_blue_r17)
            } else {
                binding.tvHint.setTextColor(Color.parseColor("#a6ffffff"))
                binding.tvHint.setBackgroundResource(R.drawable.bg_blue_r17_unselect)
            }
        }
    }

    // Runs once the permission aspect has granted the location permissions.
    @CheckPermission(handleDeniedForever = false, value = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun initPermission() {
        viewModel.startSingleLocation(null)
    }

    /** The explanation is offered once per screen, so a denial does not bring it back on every resume. */
    private var rationalShown = false

    override fun onResume() {
        super.onResume()
        // With fine location already granted, this calls the annotated initPermission, so location
        // is requested again on every resume in either mode.
        if (PermissionCheckUtils.checkLocationsPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            initPermission()
        } else if (!rationalShown) {
            // The flag is set before the dialog opens, so a denial followed by a return from
            // settings does not bring the explanation back. Confirming it calls initPermission,
            // whose aspect then makes the system request.
            rationalShown = true
            alertRational(LanguageManager.getValue(R.string.location_permission_statement), this) { initPermission() }
        }
    }

    // Invoked by the permission aspect when the request is denied.
    protected fun onPermissionDenied(result: PermissionResult?) {
        // After a denial the user is sent to the app settings page. Coming back triggers onResume,
        // which starts location if the permission was granted there.
        ToastUtils.showShort(R.string.please_enable_location_permission)
        PermissionUtils.launchAppDetailsSettings()
    }

    companion object {
        /**
         * The extra key read in initView; a caller passes true under it to open password-reset
         * mode.
         */
        const val isResetPwd = "isResetPwd"
    }
}
