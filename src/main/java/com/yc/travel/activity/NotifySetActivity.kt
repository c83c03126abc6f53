/*
 * Shows six notification switches, loads the stored choices through the view model, and posts the
 * switch states as a Notice on the default EventBus on every resume and on destroy. The first
 * switch only mirrors whether system notifications are on, and tapping it opens the app's settings
 * page. The other five share one listener that raises a confirm dialog when one is switched on
 * while system notifications are off. The activity is that dialog's listener, so confirming opens
 * settings and cancelling undoes the switch that raised it.
 */
package com.yc.travel.activity

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.special.core.activity.BaseActivity
import com.special.core.dialog.MessageDialog
import com.yc.travel.R
import com.yc.travel.bean.Notice
import com.yc.travel.databinding.NotifySet
import com.yc.travel.utils.LanguageManager
import com.yc.travel.viewmodel.NotifySetViewModel

import org.greenrobot.eventbus.EventBus

open class NotifySetActivity : BaseActivity<NotifySet, NotifySetViewModel>(R.layout.activity_notify_set, 0), MessageDialog.OnViewClickListener {

    private val dialog by lazy {
        com.yc.travel.dialog.MessageDialog(this, mMsg = LanguageManager.getValue(R.string.skip_notification_settings_turn_on_notifications)).apply {
            setDialogOnClickListener(this@NotifySetActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.s1.setOnClickListener { onConfirm(null) }
        binding.s2.setOnCheckedChangeListener(this::switchNotify)
        binding.s3.setOnCheckedChangeListener(this::switchNotify)
        binding.s4.setOnCheckedChangeListener(this::switchNotify)
        binding.s5.setOnCheckedChangeListener(this::switchNotify)
        binding.s6.setOnCheckedChangeListener(this::switchNotify)
        viewModel.getNotify()
        viewModel.data.observe(this) {
            // With system notifications off the stored settings are not shown: the switches stay
            // off, as onResume leaves them.
            it?.takeIf { NotificationUtils.areNotificationsEnabled() }?.let { notice ->
                binding.s1.isChecked = notice.message == "1"
                binding.s2.isChecked = notice.car == "1"
                binding.s3.isChecked = notice.notice == "1"
                binding.s4.isChecked = notice.activity == "1"
                binding.s5.isChecked = notice.news == "1"
                binding.s6.isChecked = notice.other == "1"
            }
        }
    }

    /**
     * The last switch that changed and its new state, kept so onCancel can undo exactly that one
     * change.
     */
    var buttonView: CompoundButton? = null
    var isChecked = false
    fun switchNotify(buttonView: CompoundButton?, isChecked: Boolean) {
        this.buttonView = buttonView
        this.isChecked = isChecked
        // The isShowing check keeps a second switch from stacking another dialog. Switching off
        // never prompts, so the revert in onCancel, which calls back here with false, does not
        // reopen it.
        if (isChecked && !NotificationUtils.areNotificationsEnabled() && !dialog.isShowing) {
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from the settings page lands here, so s1 picks up the new system state, and
        // the five topic switches are cleared while notifications stay off. Unchecking them calls
        // switchNotify with false, which shows nothing.
        val notificationsEnabled = NotificationUtils.areNotificationsEnabled()
        if (!notificationsEnabled) {
            binding.s2.isChecked = false
            binding.s3.isChecked = false
            binding.s4.isChecked = false
            binding.s5.isChecked = false
            binding.s6.isChecked = false
        }
        binding.s1.isChecked = notificationsEnabled
        save()
    }

    override fun onConfirm(view: View?) {
        AppUtils.launchAppDetailsSettings()
    }

    override fun onCancel(view: View?) {
        super.onCancel(view)
        // Revert the switch that triggered the dialog
        buttonView?.isChecked = !isChecked
    }

    override fun onDestroy() {
        save()
        super.onDestroy()
    }

    /**
     * Each switch maps to one Notice field as "1" when checked and "0" otherwise, the same
     * encoding the data observer reads back.
     */
    fun save() {
        val notice = Notice()
        notice.message = if (binding.s1.isChecked) "1" else "0"
        notice.car = if (binding.s2.isChecked) "1" else "0"
        notice.notice = if (binding.s3.isChecked) "1" else "0"
        notice.activity = if (binding.s4.isChecked) "1" else "0"
        notice.news = if (binding.s5.isChecked) "1" else "0"
        notice.other = if (binding.s6.isChecked) "1" else "0"
        EventBus.getDefault().post(notice)
    }
}
