/*
 * Hosts the app's three main screens (two web pages and a news page) in one container, with a
 * bottom tab strip that switches between them. All fragments are added up front with the first one
 * shown, and switching only shows or hides them. initMagicIndicator must run after the fragments
 * are added, because the tab count is read from mFragments. A tab tap, or a sticky String event,
 * shows the matching fragment and moves the FragmentContainerHelper selection. Moving the
 * selection fires the title callbacks, which record the tab in index; onActivityResult reads index
 * to pick which fragment gets a forwarded result.
 */
package com.yc.travel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.special.core.activity.BaseActivity
import com.yc.travel.bean.Notice
import com.yc.travel.databinding.MainBinding
import com.yc.travel.fragment.NewsFragment
import com.yc.travel.utils.LanguageManager
import com.yc.travel.viewmodel.MainViewModel
import com.yc.travel.web.WebFragment
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainBinding, MainViewModel>(R.layout.activity_main, 0) {
    private var mFragmentContainerHelper: FragmentContainerHelper? = null
    private val mFragments = mutableListOf<Fragment>()
    /**
     * Position of the selected tab, written only by onSelected; it starts at 0 to match the
     * fragment shown first.
     */
    private var index = 0

    override fun initView(savedInstanceState: Bundle?) {
        // The @Subscribe handlers below get events only while this activity is registered with
        // EventBus.
        isRegisterEvent = true

        mFragments.add(WebFragment.getInstance("https://app.travel.example/", false, false))
        mFragments.add(NewsFragment.getInstance("https://app.travel.example/61385a0d658e3e01b9debd90",
            full = true,
            showMenu = false,
            title = LanguageManager.getValue(R.string.message_manager),
            showBack = true
        ))
        mFragments.add(WebFragment.getInstance("https://app.travel.example/6139764517900501997ad2a8", false, false))
        // Adds all three fragments to the container at once and shows the one at position 0.
        FragmentUtils.add(supportFragmentManager, mFragments, R.id.fl_fragment_content, 0)

        initMagicIndicator()

        viewModel.setToken()
    }

    private fun initMagicIndicator() {
        // titles, selectImg and unSelectImg are indexed by tab position, so each needs at least as
        // many entries as mFragments (three) or getTitleView and the callbacks go out of range.
        val titles = arrayOf(
            LanguageManager.getValue(R.string.car_condition),
            LanguageManager.getValue(R.string.news),
            LanguageManager.getValue(R.string.mine)
        )

        val selectImg = intArrayOf(
            R.mipmap.icon_main_select_1,
            R.mipmap.icon_main_select_2,
            R.mipmap.icon_main_select_3
        )

        val unSelectImg = intArrayOf(
            R.mipmap.icon_main_unselect_1,
            R.mipmap.icon_main_unselect_2,
            R.mipmap.icon_main_unselect_3
        )

        mFragmentContainerHelper = FragmentContainerHelper()

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.nv_simple_pager_title_layout)

                val ivTabIcon: ImageView = commonPagerTitleView.findViewById(R.id.iv_tab_icon)
                val tvTabName: TextView = commonPagerTitleView.findViewById(R.id.tv_tab_name)

                tvTabName.text = titles[position]
                commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // The index parameter is this tab's position; tapping the third tab stores 2,
                    // so a later 999 result goes to mFragments[2].
                    override fun onSelected(index: Int, totalCount: Int) {
                        this@MainActivity.index = index
                        tvTabName.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.colorBlue))
                        ivTabIcon.setImageResource(selectImg[index])
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        tvTabName.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white_73))
                        ivTabIcon.setImageResource(unSelectImg[index])
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
                })
                commonPagerTitleView.setOnClickListener {
                    // When offline, neither the shown fragment nor the tab selection changes; only
                    // a toast appears.
                    if (NetworkUtils.isConnected()) {
                        FragmentUtils.showHide(position, mFragments)
                        // Moving the helper's selection is what fires onSelected and onDeselected,
                        // so the tab colours, icons and index follow the fragment shown just
                        // above.
                        mFragmentContainerHelper!!.handlePageSelected(position, false)
                    } else {
                        ToastUtils.showShort(LanguageManager.getValue(R.string.argclib_http_net_error_hint))
                    }
                }
                return commonPagerTitleView
            }

            // No indicator is drawn, so the selected tab shows only through its text colour and
            // icon.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.magicIndicator.navigator = commonNavigator

        // Attaches after the navigator is set, so selection changes made through the helper reach
        // these title views.
        mFragmentContainerHelper!!.attachMagicIndicator(binding.magicIndicator)
    }

    /**
     * Being sticky, a String posted before this activity registered is still delivered. Any String
     * shows the second tab, and unlike a tab tap it does not check the network.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(query: String) {
        FragmentUtils.showHide(1, mFragments)
        mFragmentContainerHelper!!.handlePageSelected(1, false)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(notice: Notice) {
        // The Notice is turned into a JSON string with fastjson before the view model gets it.
        viewModel.saveNotify(JSON.toJSONString(notice))
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with code 999 are handed on to the currently selected tab
        if (resultCode == 999) {
            mFragments[index].onActivityResult(requestCode, resultCode, data)
        }
    }
}
