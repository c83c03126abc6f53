package com.yc.travel.web

import android.net.Uri
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import java.io.File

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

/**
 * The Uri a picked image is handed to the page's file input as: a plain file path has no scheme,
 * so it becomes a file Uri; a path that has one is kept.
 */
fun pickedFileUri(path: String): Uri =
    Uri.parse(path).let { if (it.scheme == null) Uri.fromFile(File(path)) else it }
