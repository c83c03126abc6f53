package com.yc.travel

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.yc.travel.databinding.AppBarTitleBindingImpl
import com.yc.travel.databinding.MainBindingImpl
import com.yc.travel.databinding.WebBindingImpl

/**
 * The app's DataBinderMapperImpl needs every screen's binding and is not in the build yet: until it
 * is, the layouts of these tests are mapped here (delete this once it is).
 */
object TestBindings {
    fun install() {
        val mapper = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (mapper.get(null) as MergedDataBinderMapper).addMapper(Mapper())
    }

    private class Mapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            when (layoutId) {
                R.layout.activity_main -> MainBindingImpl(component, view)
                R.layout.fragment_web -> WebBindingImpl(component, view)
                R.layout.layout_appbar -> AppBarTitleBindingImpl(component, view)
                else -> null
            }

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(localId: Int): String? = null
    }
}
