/*
 * A title bar for sign-in screens. It pads itself below the action bar, and its back icon and
 * title both finish the activity that was on top when it was built. The experience button opens
 * MainActivity with the whole task cleared. The title and back-button visibility come from the
 * AppBarTitle attributes in layout XML, and setTitle can replace the title later.
 */
package com.yc.travel.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.solviza.argc.common.aop.annotation.SingleClick
import com.special.core.view.BaseCustomView
import com.yc.travel.MainActivity
import com.yc.travel.R
import com.yc.travel.databinding.LoginTitle
import com.yc.travel.utils.startActivityForFinishAll

class LoginTitleView(context: Context, attrs: AttributeSet?) :
    BaseCustomView<LoginTitle>(R.layout.layout_title_bar, context, attrs), View.OnClickListener {

    init {
        // The cast throws if the top activity is not a FragmentActivity. The activity is captured
        // here, so both back clicks finish this instance rather than whatever is on top later.
        val activity = (ActivityUtils.getTopActivity() as FragmentActivity)
        val actionBarHeight = ImmersionBar.getActionBarHeight(activity)
        // Top padding is the action bar height plus 10dp in pixels; at density 3, a 56px bar gives
        // 56 + 30 = 86px.
        binding.root.setPadding(0, actionBarHeight + SizeUtils.dp2px(10f), 0, 0)
        binding.run {
            ivBack.setOnClickListener {
                activity.finish()
            }
            tvTitle.setOnClickListener {
                activity.finish()
            }
            tvExperience.setOnClickListener(this@LoginTitleView)
        }
        // Without attrs, the title keeps the layout's value and the back button stays visible.
        if (attrs != null) {
            val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AppBarTitle)
            // The title text and the back-button flag, defaulting to shown.
            val title: String? = array.getString(R.styleable.AppBarTitle_hintTitle)
            val showBackBtn = array.getBoolean(R.styleable.AppBarTitle_isShowBack, true)

            if (!showBackBtn) binding.ivBack.visibility = View.GONE
            array.recycle()
            // A missing hintTitle gives null here, which clears the title text.
            binding.tvTitle.text = title
        }
    }

    fun setTitle(title :String?){
        binding.tvTitle.text = title
    }

    @SingleClick
    override fun onClick(v: View?) {
        // Clears the task, including this screen, and restarts at MainActivity.
        startActivityForFinishAll(MainActivity::class.java)
    }

}
