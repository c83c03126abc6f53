/*
 * Extends the location view model with an isUs flag that starts as false, and a call that opens
 * MainActivity.
 */
package com.yc.travel.viewmodel

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.ActivityUtils
import com.yc.travel.MainActivity

class ExperienceViewModel : LocalViewModel() {
    val isUs = ObservableField<Boolean>()

    init {
        isUs.set(false)
    }

    /**
     * 点击跳转到主页
     */

    fun goExperience(){
        ActivityUtils.startActivity(MainActivity::class.java)
    }

}
