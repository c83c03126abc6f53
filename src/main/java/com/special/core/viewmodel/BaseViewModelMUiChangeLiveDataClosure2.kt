package com.special.core.viewmodel

internal object BaseViewModelMUiChangeLiveDataClosure2 : () -> BaseViewModel.UiChangeLiveData {

    override fun invoke(): BaseViewModel.UiChangeLiveData {
        return BaseViewModel.UiChangeLiveData()
    }
}
