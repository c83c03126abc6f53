package com.yc.travel.web

import android.text.TextUtils
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils

fun jumpWeb(url: String, router: String? = null) {
    ActivityUtils.startActivity(
        bundleOf("url" to url, "router" to router),
        WebActivity::class.java,
    )
}

fun jumpWebPlay(url: String, router: String? = null) {
    ActivityUtils.startActivity(
        bundleOf("url" to url, "router" to router),
        PlayActivity::class.java
    )
}

/**
 * Returns the url ready for one more query parameter, e.g. "a" gives "a?" and "a?x=1" gives
 * "a?x=1&"; an empty url gives "" with no separator.
 */
fun appendWebUrl(url: String): String {
    if (TextUtils.isEmpty(url)) {
        return ""
    }

    val sb = StringBuilder(url)

    if (url.contains("?")) {
        sb.append("&")
    } else {
        sb.append("?")
    }

    return sb.toString()
}
