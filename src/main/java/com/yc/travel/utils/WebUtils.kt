package com.yc.travel.utils

import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.special.core.utils.SPUtils
import java.net.CookieHandler

/**
 * Keeps the session the sign-in answer set (its SESSIONID cookie, in the HTTP client's cookie store)
 * under SESSIONID, which synCookies hands to the web pages.
 */
fun saveSessionId() {
    val cookies = (CookieHandler.getDefault() as? java.net.CookieManager)?.cookieStore?.cookies
    SPUtils.getInstance().put("SESSIONID", cookies?.lastOrNull { it.name == "SESSIONID" }?.value ?: "")
}

/**
 * An empty or null url returns early and leaves existing cookies untouched.
 */
fun synCookies(url: String?, context: Context?) {
    if (TextUtils.isEmpty(url)) {
        return
    }
    // A missing session id still sets a cookie, with an empty value.
    val sessionID = SPUtils.getInstance().getString("SESSIONID", "")
    val cookie = "SESSIONID=$sessionID"
    //传递新的cookie 信息
    //创建CookieSyncManager实例的时候，必须带上一个context对象
    CookieSyncManager.createInstance(context)
    //获取CookieManager实例
    val instance = CookieManager.getInstance()
    //设置接收cookie允许
    instance.setAcceptCookie(true)
    //清除会话和持久化cookie
    instance.removeSessionCookie()
    // Every cookie is wiped before setting, so only the session and language cookies remain for
    // any host.
    instance.removeAllCookie()
    instance.setCookie(url, cookie)

    //添加语种cookie 值
    val languageCode = LanguageManager.getLanguageCode()
    // The language cookie is skipped when no code is set.
    if (!TextUtils.isEmpty(languageCode)) {
        instance.setCookie(url, "localization=${languageCode}")
    }
    CookieSyncManager.getInstance().sync()
}
