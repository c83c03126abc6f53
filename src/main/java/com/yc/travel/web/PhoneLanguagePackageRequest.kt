/*
 * Given the language list response, finds the entry whose name equals the phone's language and
 * asks the view model for that entry's package by its _id, passing onSuccess on. With no list or
 * no match, the id passed is null.
 */
package com.yc.travel.web

import com.blankj.utilcode.util.Utils
import com.yc.travel.bean.BaseEntity
import com.yc.travel.bean.Language
import com.yc.travel.utils.LanguageUtils

private class PhoneLanguagePackageRequest(private val model: WebViewModel, private val onSuccess: () -> Unit) : (BaseEntity<List<Language>>) -> Unit {
    override fun invoke(it: BaseEntity<List<Language>>) {
        // The last language matching the phone's language wins
        model.getLanguagePackage(
            it.data?.lastOrNull { item -> item.name == LanguageUtils.getPhoneLanguage(Utils.getApp()) }?._id,
            onSuccess
        )
    }
}
