/*
 * Holds the list of Language entries used to replace string resources by entry name. The list is
 * cached in memory and also saved as JSON in the SPUtils store "language_user_sp". The same store
 * keeps a language id and a language code under their own keys. getLanguageList loads the list
 * lazily: first from memory, then from the stored JSON, and last from the bundled asset
 * us_language.json.
 */
package com.yc.travel.utils

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.special.core.utils.SPUtils
import com.yc.travel.bean.Language

object LanguageManager {

    private const val USER_KEY = "language_list"
    private const val SP_NAME = "language_user_sp"

    /**
     * Volatile makes a list assigned on one thread visible to readers on other threads.
     */
    @Volatile
    private var languageList: List<Language>? = null

    // 设置语言列表
    fun setLanguageList(languageList: List<Language>?) {
        // Only the in-memory copy is replaced; nothing is saved, so after a restart
        // getLanguageList reloads the stored or bundled list.
        LanguageManager.languageList = languageList
    }

    fun getLanguageList(): List<Language>? {
        if (languageList == null) {
            val sp = SPUtils.getInstance(SP_NAME)
            val json = sp.getString(USER_KEY, "")
            // An empty stored string skips parsing and leads straight to the asset fallback.
            if (!TextUtils.isEmpty(json)) {
                languageList = JSONObject.parseArray(json, Language::class.java)
            }

            // This is also reached when the stored JSON yields no list.
            if (languageList == null) {
                languageList = JSONObject.parseArray(
                    AssetsFileUtils.getText("us_language.json"),
                    Language::class.java
                )
            }
        }
        return languageList
    }

    // 保存语言列表
    fun saveLanguage(language: List<Language>?) {
        // Cache and storage are updated together, so later reads agree before and after a restart.
        languageList = language
        val sp = SPUtils.getInstance(SP_NAME)
        sp.put(USER_KEY, JSON.toJSONString(language))
    }

    /**
     * 获取文本值
     *
     * @param res 获取文本id
     * @return 对应的文本（语言包中同名的文本，没有时为字符串资源）
     */
    @JvmStatic
    fun getValue(res: Int): String {
        val name = Utils.getApp().resources.getResourceEntryName(res)
        // The resource id is turned into its entry name. For example, a string named "login"
        // returns the value of the first Language whose name is "login", or the app's own string
        // resource when none matches or no list could be loaded.
        return getLanguageList()?.firstOrNull { it.name == name }?.value ?: StringUtils.getString(res)
    }

    private const val LANGUAGE = "language_id"

    /**
     * This overload stores only the language id and leaves the list untouched; null is ignored.
     */
    fun saveLanguage(language: String?) {
        language?.let {
            SPUtils.getInstance(SP_NAME).put(LANGUAGE, it)
        }
    }

    fun getLanguage(): String {
        // Returns an empty string until an id has been saved.
        return SPUtils.getInstance(SP_NAME).getString(LANGUAGE, "")
    }

    private const val LANGUAGE_CODE = "language_code"

    fun saveLanguageCode(language: String?) {
        language?.let {
            SPUtils.getInstance(SP_NAME).put(LANGUAGE_CODE, it)
        }
    }

    /**
     * LanguageUtils compares this code with "zh-cn" and "en-us"; an empty result makes it fall
     * back to getPhoneLanguage.
     */
    fun getLanguageCode(): String {
        return SPUtils.getInstance(SP_NAME).getString(LANGUAGE_CODE, "")
    }
}
