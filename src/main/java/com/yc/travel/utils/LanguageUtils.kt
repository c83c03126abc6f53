/*
 * Works out the app's language code and builds a Context whose resources use the matching locale.
 * A code stored through LanguageManager always takes priority; only when it is empty is
 * getPhoneLanguage used. setLocal copies the current Configuration, so the passed context keeps
 * its old locale and only the returned Context carries the new one. It also changes the
 * process-wide default Locale.
 */
package com.yc.travel.utils

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale

object LanguageUtils {

    const val ZHCN = "zh-cn"
    const val ENUS = "en-us"

    /**
     * 根据存储的语言返回使用对应语言配置的Context
     */
    @JvmStatic
    fun setLocal(context: Context):Context {
        //设置语言类型
        val locale = if (getLocalLanguage(context) == ZHCN) {
            // Used only when the code is exactly "zh-cn".
            Locale.CHINA
        } else {
            // Every other code, such as "en-us" or an unknown one, gets English with no country.
            Locale.ENGLISH
        }
        //设置Locale
        Locale.setDefault(locale)
        //实例化Resource
        val resources = context.resources
        //获取配置
        val configuration = Configuration(resources.configuration)
        //根据上文的要修改的语言修改configuration
        configuration.setLocale(locale)
        //创建使用新配置的Context
        return context.createConfigurationContext(configuration)

    }

    /**
     * 获取存储的语言
     */
    fun getLocalLanguage(): String {
        // The code the page set through LanguageManager. When nothing is stored, the phone language is used, which is always "zh-cn".
        return LanguageManager.getLanguageCode().ifEmpty { getPhoneLanguage(null) }
    }

    /**
     * 获取存储的语言
     */
    fun getLocalLanguage(context: Context): String {
        // Same result as the no-argument version, except that the phone-locale lookup reads this
        // context's configuration before the application's.
        return LanguageManager.getLanguageCode().ifEmpty { getPhoneLanguage(context) }
    }

    /**
     * 获取存储的语言
     */
    fun putLocalLanguage(context: Context): String {
        // Returns exactly what getLocalLanguage(context) returns.
        return LanguageManager.getLanguageCode().ifEmpty { getPhoneLanguage(context) }
    }

    /**
     * 是否是中文
     */
    fun localLanguageCN(): Boolean {
        // TextUtils.equals is exact and case-sensitive, so a stored "ZH-CN" gives false.
        return TextUtils.equals(getLocalLanguage(), ZHCN)
    }

    /**
     * 是否是英文
     */
    fun localLanguageUs(): Boolean {
        // True only for the exact code "en-us"; an empty stored code leads to the phone fallback,
        // which never yields this.
        return TextUtils.equals(getLocalLanguage(), ENUS)
    }

    /**
     * 获取当前手机的语言
     * 目前固定返回简体中文
     */
    fun getPhoneLanguage(context: Context?): String {
        //7.0及以上判断国家地区
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0有多语言设置获取顶部的语言
            context?.resources?.configuration?.locales?.get(0)
                ?: Utils.getApp().resources.configuration.locales[0]
        } else {
            //7.0以下获取系统首选语言
            context?.resources?.configuration?.locale
                ?: Utils.getApp().resources.configuration.locale
        }
        var language: String = (locale.language) + "-" + (locale.country)

        language = language.lowercase(Locale.ROOT)
        return ZHCN
    }
}
