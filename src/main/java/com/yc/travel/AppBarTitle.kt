/*
 * A custom title bar view built on BaseCustomView's binding of layout_appbar. At construction it
 * pads the app bar down by the status-bar height, applies the title, right-hand text and
 * back-arrow flag from XML attributes, and wires the back button. The title and back-click
 * listener can be changed later through the setters.
 */
package com.yc.travel

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.special.core.view.BaseCustomView
import com.yc.travel.databinding.AppBarTitleBinding

class AppBarTitle(context: Context, attrs: AttributeSet?) :
    BaseCustomView<AppBarTitleBinding>(R.layout.layout_appbar, context, attrs) {

    interface ClickListener {
        fun onBackClick()
    }

    /**
     * This block runs before the clickListener initializer below, so initView must not assign
     * clickListener, because that initializer would reset it to null.
     */
    init {
        initView(context, attrs)
    }

    private var clickListener: ClickListener? = null

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Only a FragmentActivity context gets status-bar padding; any other context leaves the
        // app bar unpadded.
        if (context is FragmentActivity) {
            binding.appbar.setPadding(0, ImmersionBar.getStatusBarHeight(context), 0, 0)
        }
        if (attrs != null) {
            val array = getContext().obtainStyledAttributes(attrs, R.styleable.AppBarTitle)
            val title = array.getString(R.styleable.AppBarTitle_hintTitle)
            val right = array.getString(R.styleable.AppBarTitle_rightText)
            // isShowBack defaults to true, so the arrow is hidden only when the attribute is
            // explicitly false.
            val arrow = array.getBoolean(R.styleable.AppBarTitle_isShowBack, true)
            array.recycle()
            binding.tvTitleHint.text = title
            binding.tvRight.text = right
            if (!arrow) {
                binding.toolbar.setNavigationIcon(null)
            }
        }
        // The listener field is read on each click, so a listener set after inflation still takes
        // effect. Without one, the current top activity is finished.
        binding.toolbar.setNavigationOnClickListener {
            if (clickListener != null) {
                clickListener!!.onBackClick()
            } else {
                ActivityUtils.getTopActivity().finish()
            }
        }
    }

    fun setHint(hint: String?) {
        binding.tvTitleHint.text = hint
    }

    fun setHint(resId: Int) {
        binding.tvTitleHint.setText(resId)
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    fun getAppBar(): AppBarLayout {
        return binding.appbar
    }

    /**
     * Hides the back arrow at runtime, the same as setting isShowBack to false in XML.
     */
    fun clearNavigationIcon() {
        binding.toolbar.setNavigationIcon(null)
    }
}
