/*
 * Each call makes a new UiChangeLiveData, so no two callers share one.
 */
package com.special.core.viewmodel

internal object UiChangeLiveDataFactory : () -> BaseViewModel.UiChangeLiveData {

    override fun invoke(): BaseViewModel.UiChangeLiveData {
        return BaseViewModel.UiChangeLiveData()
    }
}
