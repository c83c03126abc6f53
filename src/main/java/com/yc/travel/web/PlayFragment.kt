/*
 * Shows a web page in an X5 WebView hosted by a fragment that is configured from its arguments.
 * initView reads those arguments, sets up the title bar and attaches a JS bridge router. initData
 * then syncs cookies, loads the url and wires the clients and observers. Links either open in a
 * new WebActivity (isOne), go to external payment apps, or load the WeChat pay page with a Referer
 * header and set the lock. Back presses arrive through the view model's backPressed, which steps
 * back in history or finishes unless lock is set. File chooser requests open a single-image
 * gallery picker.
 */
package com.yc.travel.web

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.solviza.argc.webview.base.ArgcX5WebChromeClient
import com.solviza.argc.webview.base.ArgcX5WebViewClient
import com.special.core.fragment.BaseLazyFragment
import com.yc.travel.AppBarTitle
import com.yc.travel.R
import com.yc.travel.databinding.WebBinding
import com.yc.travel.utils.GlideEngine
import com.yc.travel.utils.LanguageManager
import com.yc.travel.utils.synCookies
import java.lang.ref.SoftReference
import java.util.HashMap

/**
 * Each nullable flag below stays null when no arguments bundle is set, and the checks compare
 * against true or false, so a null isShowTitle hides the title bar.
 */
@Deprecated("不用了")
open class PlayFragment : BaseLazyFragment<WebBinding, WebViewModel>(R.layout.fragment_web, 0, true) {
    protected var url: String? = null
    private var router: String? = null
    private var context: String? = null
    private var title: String? = null
    private var isBack: Boolean? = null
    private var isShowTitle: Boolean? = null
    private var isOne: Boolean? = null
    /**
     * Stays true until the first page finishes loading; it is open to subclasses.
     */
    protected var isFirst: Boolean = true

    override fun initParam() {
        arguments?.apply {
            url = getString("url")
            // Bundle returns the default "default" when the key is missing or maps to null.
            router = getString("router", "default")
            context = getString("context")
            title = getString("title")
            isBack = getBoolean("isBack", true)
            isShowTitle = getBoolean("isShowTitle", true)
            isOne = getBoolean("isOne", false)
        }
    }
    /**
     * A blank page is loaded and the view is detached from its parent before destroy() runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.web.run {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            (parent as ViewGroup).removeView(this)
            settings.javaScriptEnabled = false
            removeCallbacks(null)
            removeAllViews()
            destroy()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Called here so the flags are filled before the title bar below reads them.
        initParam()

        binding.run {
            if (isShowTitle == true) {
                if (isBack == false) appBarTitle.clearNavigationIcon()
            } else {
                appBarTitle.visibility = View.GONE
                // Only runs when the title bar is hidden, so the status bar takes the primary
                // colour and the content is laid out to fit the system windows.
                ImmersionBar.with(this@PlayFragment).keyboardEnable(true).fitsSystemWindows(true, R.color.colorPrimary)
                    .init()
            }
            appBarTitle.setClickListener(object : AppBarTitle.ClickListener {
                override fun onBackClick() {
                    // Handled by the backPressed observer in binds().
                    viewModel.backPressed.postValue(null)
                }
            })
            title?.let {
                // A fixed title also stops onReceivedTitle from replacing the hint.
                appBarTitle.setHint(it)
            }
            // A colour value of 0 is fully transparent.
            binding.web.setBackgroundColor(0)

            router?.let { router ->
                WebJsBridgeRouter.getRouter(router)?.run {
                    setArgcBridgeWebView(SoftReference(binding.web), this@PlayFragment.viewModel)
                }
            }
        }
    }

    override fun initData() {
        url?.let {
            // Cookies are synced first so the initial request carries them; a null url loads
            // nothing, but the clients and observers are still set.
            synCookies(it, requireContext())
            binding.web.loadUrl(it)
        }
        binds()
    }

    private fun binds() {
        val binding = binding

        binding.web.webViewClient = object : ArgcX5WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // isOne is checked first, so in that mode every link, payment links included,
                // opens in a new WebActivity with request code 999.
                return when {
                    isOne == true -> {
                        ActivityUtils.startActivityForResult(bundleOf("url" to url),
                            requireActivity(),
                            WebActivity::class.java,
                            999)
                        true
                    }
                    shouldOverrideUrl(url) -> true
                    else -> super.shouldOverrideUrlLoading(view, url)
                }
            }


            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The page stays hidden while loading and becomes visible in onPageFinished.
                binding.web.visibility = View.INVISIBLE
                super.onPageStarted(view, url, favicon)
            }


            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.web.visibility = View.VISIBLE
                isFirst = false
            }
        }
        viewModel.finish.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.backPressed.observe(viewLifecycleOwner) {
            // While lock is set (by the payment page, or by the page's lock call until it clears
            // it), back presses neither go back nor finish.
            if (lock) return@observe
            if (binding.web.canGoBack()) {
                binding.web.goBack()
            } else {
                requireActivity().finish()
            }
        }
        viewModel.title.observe(viewLifecycleOwner) {
            binding.appBarTitle.setHint(it)
        }
        binding.web.webChromeClient =
            object : ArgcX5WebChromeClient(binding.web, null) {
                // The page's own title is used only when no title argument was given.
                override fun onReceivedTitle(view: WebView?, s: String?) {
                    super.onReceivedTitle(view, s)
                    if (title.isNullOrEmpty()) {
                        binding.appBarTitle.setHint(s)
                    }

                }

                // fileChooserParams is ignored: the picker always offers images only and always
                // claims the request by returning true.
                override fun onShowFileChooser(webView: WebView,
                                               filePathCallback: ValueCallback<Array<Uri>>,
                                               fileChooserParams: WebChromeClient.FileChooserParams): Boolean {
                    openFileChooseImpleForAndroid(filePathCallback)
                    return true
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    return super.onConsoleMessage(consoleMessage)
                }
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 999 triggers a reload; the page is hidden until onPageFinished shows it
        // again.
        if (resultCode == 999) {
            binding.web.visibility = View.INVISIBLE
            binding.web.reload()
        }
    }

    /**
     * Allows one image, with a camera entry and an original-image option, loaded through Glide.
     */
    private fun openFileChooseImpleForAndroid(filePathCallback: ValueCallback<Array<Uri>>?) {
        PictureSelector.create(this@PlayFragment)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .isCamera(true)
            .isOriginalImageControl(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    if (result.isNotEmpty()) {
                        // A missing or empty path answers the chooser as cancelled, so the page
                        // can open another one.
                        val filePath: String? = result[0]?.path
                        if (filePath.isNullOrEmpty()) {
                            filePathCallback?.onReceiveValue(null)
                            return
                        }
                        val fileUri: Uri = pickedFileUri(filePath)
                        filePathCallback?.onReceiveValue(arrayOf(fileUri))
                    } else {
                        filePathCallback?.onReceiveValue(null)
                    }
                }

                override fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    /**
     * Backed by the view model, the same one handed to the bridge router in initView, so both work
     * with one flag.
     */
    private var lock
        get() = viewModel.lock
        set(value) { viewModel.lock = value }

    fun shouldOverrideUrl(url: String): Boolean {
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            jumpExternal(url)
            return true
        }
        if (url.startsWith("weixin://wap/pay?")) {
            jumpExternal(url)
            return true
        }
        if (url.contains("https://wx.tenpay.com/cgi-bin")) {
            //带上Referer请求头加载微信支付链接
            val extraHeaders: MutableMap<String, String> = HashMap()
            extraHeaders["Referer"] = "https://app.example/"
            binding.web.loadUrl(url, extraHeaders)
            // From here on, back presses are ignored until something clears lock.
            lock = true
            return true
        }
        return false
    }

    private fun jumpExternal(url: String?) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // startActivityForResult throws when no app can handle the scheme, and the catch turns
            // that into a toast.
            startActivityForResult(intent, 998)
        } catch (e: Exception) {
            ToastUtils.showLong(LanguageManager.getValue(R.string.this_app_is_not_installed))
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(bundle: Bundle?): WebFragment {
            val fragment = WebFragment()
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun getInstance(url: String,
                        isShowTitle: Boolean? = true,
                        isBack: Boolean? = true,
                        title: String? = null,
                        isOne: Boolean? = false): WebFragment {
            val fragment = WebFragment()
            fragment.arguments = bundleOf("url" to url,
                "isBack" to isBack,
                "isShowTitle" to isShowTitle,
                "title" to title,
                "isOne" to isOne)
            return fragment
        }
    }
}
