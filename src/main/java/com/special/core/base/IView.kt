/*
 * Defines the setup contract for a screen: inflating the binding, creating and wiring its view
 * model, initialising views and data, and detaching bus observers. initViewModel reads the view
 * model class from the implementer's generic superclass, creates it through a ViewModelProvider
 * and gives it the implementer's bundle.
 */
package com.special.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.special.core.app.GlobalConfig
import com.special.core.bus.LiveDataBus
import com.special.core.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 *    说明 : View层实现的基类
 */

interface IView<V : ViewBinding, VM : BaseViewModel> : IArgumentsFromBundle {

    /**
     * 监听ViewModel的创建是否通知
     */
    fun isViewModelNeedStartAndFinish(): Boolean {
        return GlobalConfig.StartAndFinish.gIsViewModelNeedStartAndFinish
    }

    /**
     * 将参数应用于当前View中
     */
    fun initParam() = Unit

    /**
     * 初始化ViewModel,和View执行onCreate一致
     */
    @Suppress("UNCHECKED_CAST")
    fun initViewModel(viewModelStoreOwner: ViewModelStoreOwner): VM {
        // 取实现类泛型的第二个参数作为ViewModel类型,取不到时用BaseViewModel
        val modelClass: Class<BaseViewModel>
        // Starts at the direct superclass. Climbing past Object yields null, which is not a
        // ParameterizedType, so the BaseViewModel fallback is used.
        var type = javaClass.genericSuperclass
        // A subclass without type arguments of its own (NewsFragment of WebFragment) takes its
        // nearest generic superclass's.
        while (type is Class<*>) type = type.genericSuperclass
        modelClass = if (type is ParameterizedType) {
            // Index 1 is the VM argument. For example, Foo : Base<FooBinding, FooViewModel>
            // resolves FooViewModel. A type variable left open there is not a Class, so it falls
            // back.
            if (type.actualTypeArguments[1] is Class<*>) {
                type.actualTypeArguments[1] as Class<BaseViewModel>
            } else {
                BaseViewModel::class.java
            }
        } else {
            BaseViewModel::class.java
        }
        // The provider returns the existing instance for this owner and class, so repeat calls
        // reuse it. mBundle is then reassigned on each call.
        return (ViewModelProvider(viewModelStoreOwner).get(modelClass) as VM).also {
            it.mBundle = bundle
        }
    }

    /**
     * 给ViewModel添加UI或其他事件回调，与initViewModel调用是一致的
     */
    fun initViewObservable() = Unit

    /**
     * 配置ViewBinding,并将binding作为View的属性
     */
    fun initBinding(inflater: LayoutInflater, container: ViewGroup?): V

    /**
     * 初始化ViewModel,和View执行onCreate一致
     */
    fun initViewModel()

    /**
     * 初始化ViewModel 和View的数据绑定,以及消息回调
     */
    fun initUiChangeLiveData()

    /**
     * 初始化view 和ViewBinding绑定,建议私有化(private)
     */
    fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化默认数据
     */
    fun initData() = Unit

    /**
     * 移除LiveDataBus
     */
    fun removeLiveDataBus(owner: LifecycleOwner) {
        LiveDataBus.removeObserve(owner)
        // Normal observers are removed by lifecycle owner, while sticky ones are removed by this
        // view instance.
        LiveDataBus.removeStickyObserver(this)
    }
}
