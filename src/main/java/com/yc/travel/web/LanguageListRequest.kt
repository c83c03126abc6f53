/*
 * A private suspend function object that fetches the language list through the view model's
 * api.getLanguageList and returns that response unchanged. The scope argument is accepted only to
 * match the function type.
 */
package com.yc.travel.web

import com.special.core.base.IBaseResponse
import com.yc.travel.bean.BaseEntity
import com.yc.travel.bean.Language
import kotlinx.coroutines.CoroutineScope

private class LanguageListRequest(private val model: WebViewModel) : suspend (CoroutineScope) -> IBaseResponse<BaseEntity<MutableList<Language>>> {
    override suspend fun invoke(scope: CoroutineScope): IBaseResponse<BaseEntity<MutableList<Language>>> {
        return model.api.getLanguageList()
    }
}
