package com.yc.travel.utils

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * Starts c from the current top activity with NEW_TASK and CLEAR_TASK, so every existing activity
 * in the task is finished and c becomes the only one.
 */
fun startActivityForFinishAll(c:Class<*>?){
    val activity = ActivityUtils.getTopActivity()
    val intent = Intent(activity, c)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    activity.startActivity(intent)
}
