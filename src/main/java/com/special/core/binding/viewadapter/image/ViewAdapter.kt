/*
 * Loads an image URL into an ImageView with Glide and fills in the placeholder and error
 * drawables.
 */
package com.special.core.binding.viewadapter.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.special.core.app.GlobalConfig

/**
 * 加载图片地址；未给占位图时用GlobalConfig.ImageView的全局占位图，未给错误图时用占位图
 */
fun ImageView.setImageUri(url: String?, placeholder: Drawable?, error: Drawable?) {
    // Example: with no placeholder given and a global res of 0, holder is null, so Glide shows no
    // placeholder and the error drawable also falls back to null.
    val holder = placeholder ?: GlobalConfig.ImageView.placeholderRes.takeIf { it != 0 }
        ?.let { ContextCompat.getDrawable(context, it) }
    Glide.with(this).load(url).placeholder(holder).error(error ?: holder).into(this)
}
