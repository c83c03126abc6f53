/*
 * Shows each boot page in a banner as a full-screen image. The ImageView is built in code rather
 * than from a layout file. Binding loads the page image, passing splash_bg_t as the drawable
 * argument, and sets a tap handler that opens the page's url, or clears the handler when the url
 * is empty.
 */
package com.yc.travel.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.special.core.binding.viewadapter.image.setImageUri
import com.yc.travel.R
import com.yc.travel.bean.BootPage
import com.yc.travel.web.jumpWeb
import com.youth.banner.adapter.BannerAdapter

//最简单的不使用任何额外库的广告页
class ImageAdapter(mData: MutableList<BootPage>) :
    BannerAdapter<BootPage, ImageAdapter.BannerViewHolder>(mData) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        //设置全屏图片
        val imageView = ImageView(parent.context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        // CENTER_CROP fills the whole banner without distorting the image and crops whatever
        // overflows the edges.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BootPage,
        position: Int,
        size: Int,
    ) {
        holder.imageView.setImageUri(
            data.img,
            holder.imageView.context.resources.getDrawable(R.drawable.splash_bg_t),
            null
        )

        // An empty url means the page has no link target; a page with one opens it on a tap.
        if (data.url.isNotEmpty()) {
            holder.imageView.setOnClickListener { jumpWeb(data.url) }
        } else holder.imageView.setOnClickListener(null) // a recycled page keeps no old link
    }

    /**
     * The holder's item view is the ImageView itself, so onBindView can reach it directly.
     */
    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
