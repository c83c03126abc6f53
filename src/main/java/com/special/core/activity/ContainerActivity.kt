package com.special.core.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.special.core.R
import com.special.core.databinding.BaseActivitySingleFragmentBinding

/**
 * 只承载一个Fragment的Activity，子类由createFragment提供该Fragment
 */
abstract class ContainerActivity : AppCompatActivity() {

    protected lateinit var binding: BaseActivitySingleFragmentBinding

    abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.base_activity_single_fragment)
        // 重建时FragmentManager已恢复该Fragment
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frag_container_layout, createFragment())
                .commit()
        }
    }
}
