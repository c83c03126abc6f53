package com.special.core.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.special.core.R

/**
 * An activity that shows the one fragment [createFragment] gives, in base_activity_single_fragment.
 */
abstract class ContainerActivity : AppCompatActivity() {

    abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_single_fragment)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.frag_container_layout, createFragment()).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A screen the fragment started from this activity answers here; code 999 (reload) goes on
        // to the fragment, as MainActivity does for its tabs
        if (resultCode == 999) {
            supportFragmentManager.findFragmentById(R.id.frag_container_layout)
                ?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
