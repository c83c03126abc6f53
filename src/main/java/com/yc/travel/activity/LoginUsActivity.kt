/*
 * Drives a login form from its view model's LiveData. One observer enables and styles the submit
 * button, one enables and styles the verification-code button from its text, and one switches the
 * form between phone and mail accounts. The screen only reacts to these values, and the layout is
 * bound to the view model through the binding variable passed to the base class. A location denial
 * reported by the permission aspect ends in a toast and the app settings page.
 */
package com.yc.travel.activity

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.View

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.solviza.argc.common.aop.annotation.CheckPermission
import com.solviza.argc.common.bean.PermissionResult
import com.special.core.BR
import com.special.core.activity.BaseActivity
import com.yc.travel.R
import com.yc.travel.databinding.LoginUsBinding
import com.yc.travel.utils.LanguageManager
import com.yc.travel.viewmodel.LoginUsViewModel

class LoginUsActivity : BaseActivity<LoginUsBinding, LoginUsViewModel>(R.layout.activity_us_login, BR.viewModel) {

    override fun initView(savedInstanceState: Bundle?) {
        // The submit button is enabled only while check holds true, and its text color and
        // background follow, so a disabled button also looks dimmed.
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
        viewModel.hint.observe(this) {
            binding.tvHint.text = it
            // The code button is clickable only while its text equals the localized
            // get-verification-code string; any other text the view model posts leaves it disabled
            // and dimmed.
            val select = it == LanguageManager.getValue(R.string.get_verification_code)
            binding.tvHint.isEnabled = select
            if (select) {
                binding.tvHint.setTextColor(Color.parseColor("#ffffff"))
                binding.tvHint.setBackgroundResource(R.drawable.bg_blue_r17)
            } else {
                binding.tvHint.setTextColor(Color.parseColor("#a6ffffff"))
                binding.tvHint.setBackgroundResource(R.drawable.bg_blue_r17_unselect)
            }
        }
        // True selects phone mode: the bottom drawable marks the phone tab, the area field shows
        // and the account field takes phone input. False moves the mark to the mail tab, removes
        // the area field from the layout and allows free text.
        viewModel.isPhone.observe(this) {
            if (it) {
                binding.tvPhone.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_green_round_cross)
                binding.tvMail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvArea.visibility = View.VISIBLE
                binding.etAccount.inputType = InputType.TYPE_CLASS_PHONE
            } else {
                binding.tvPhone.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                binding.tvMail.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.shape_green_round_cross)
                binding.tvArea.visibility = View.GONE
                binding.etAccount.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
    }

    // The location permission request is performed by the permission aspect via the annotation.
    @CheckPermission(handleDeniedForever = false, value = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun initPermission() {
    }

    // Invoked by the permission aspect when the request is denied.
    protected fun onPermissionDenied(result: PermissionResult?) {
        ToastUtils.showShort(R.string.please_enable_location_permission)
        PermissionUtils.launchAppDetailsSettings()
    }
}
