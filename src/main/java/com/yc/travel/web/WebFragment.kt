/*
 * Shows a web page inside a lazy-loading fragment. initParam reads the arguments that choose the
 * url, the bridge router, the title bar and whether links open in a new WebActivity. initView sets
 * up the title bar and the JS bridge, then calls binds, which installs the page clients and
 * observes the view model's finish, backPressed and title events; initData loads the url, or a
 * bundled asset page when offline. Navigation is routed in shouldOverrideUrlLoading, and a lock
 * flag held in the view model decides whether back presses do anything. For the home page a
 * network listener reruns initData, and onDestroy unregisters it and tears the web view down.
 */
package com.yc.travel.web

import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.export.external.interfaces.ConsoleMessage
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.solviza.argc.webview.X5WebView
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

/**
 * Base fragment for web screens; the layout and sharedViewModel are handed to BaseLazyFragment,
 * and every argument comes from the Bundle read in initParam.
 */
open class WebFragment(sharedViewModel: Boolean = true) :
    BaseLazyFragment<WebBinding, WebViewModel>(R.layout.fragment_web, 0, sharedViewModel) {

    protected var url: String? = null
    private var router: String? = null
    private var context: String? = null
    private var title: String? = null
    private var isBack: Boolean? = null
    private var isShowTitle: Boolean? = null
    private var isOne: Boolean? = null
    /**
     * Backed by the view model, so this fragment and the bridge given the same view model in
     * initView read and write one flag.
     */
    private var lock
        get() = viewModel.lock
        set(value) { viewModel.lock = value }

    private fun binds() {
        // Reload the home page whenever connectivity changes
        if (url == "https://app.travel.example/" && !NetworkUtils.isRegisteredNetworkStatusChangedListener(networkStatusChangedListener)) {
            // The check keeps one registration per listener; onDestroy removes it.
            NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener)
        }
        binding.apply {
            web.webChromeClient = object : ArgcX5WebChromeClient(web as X5WebView, null) {
                // A title argument wins, and the page's own title is used as the hint only when
                // that argument is null or empty.
                override fun onReceivedTitle(webView: WebView?, newTitle: String?) {
                    super.onReceivedTitle(webView, newTitle)
                    if (title.isNullOrEmpty()) {
                        appBarTitle.setHint(newTitle)
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams
                ): Boolean {
                    // Returning true hands the callback to the picker, and each of its outcomes (a
                    // pick, an empty result or a cancel) answers it once.
                    openFileChooseImpleForAndroid(filePathCallback)
                    return true
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    return super.onConsoleMessage(consoleMessage)
                }
            }
            web.setWebViewClient(object : ArgcX5WebViewClient() {
                // Serves https://android_asset/ requests from the app assets
                override fun shouldInterceptRequest(
                    view: WebView?,
                    url: String?
                ): WebResourceResponse? {
                    if (url != null && url.startsWith("https://android_asset/")) {
                        var response: WebResourceResponse?
                        try {
                            val stream = resources.assets.open(
                                url.replace(
                                    "https://android_asset/",
                                    ""
                                )
                            )
                            response = WebResourceResponse("image/gif", "UTF-8", stream)
                        } catch (e: Exception) {
                            response = super.shouldInterceptRequest(view, url)
                        }
                        return response
                    }
                    return super.shouldInterceptRequest(view, url)
                }

                override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                    // Runs before the isOne check, so a url containing any listed part goes to
                    // PlayActivity in both modes and the web view never loads it.
                    for (s in WebJsBridgeRouter.urls) {
                        if (url.contains(s)) {
                            jumpWebPlay(url)
                            return true
                        }
                    }

                    // With isOne set, every link opens a new WebActivity with request code 999 and
                    // this page stays as it is, so shouldOverrideUrl is never reached here.
                    if (isOne == true) {
                        ActivityUtils.startActivityForResult(
                            bundleOf("url" to url),
                            requireActivity(),
                            WebActivity::class.java,
                            999
                        )
                        return true
                    } else if (shouldOverrideUrl(url)) {
                        return true
                    }
                    return super.shouldOverrideUrlLoading(webView, url)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    // The web view stays hidden with a loading dialog up until onPageFinished
                    // makes it visible again 200 ms after the page finishes.
                    this@WebFragment.binding.web.visibility = View.INVISIBLE
                    showLoadingDialog(null)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    this@WebFragment.binding.web.postDelayed(
                        {
                            this@WebFragment.binding.web.visibility = View.VISIBLE
                        },
                        200
                    )
                    dismissLoadingDialog()
                }
            })
            // These observers are tied to viewLifecycleOwner, so each is dropped when the view is
            // destroyed.
            viewModel.finish.observe(viewLifecycleOwner) {
                activity?.finish()
            }
            viewModel.backPressed.observe(viewLifecycleOwner) {
                // While lock is set (by a tenpay page, or by the page's lock call until it clears
                // it), back presses are ignored here.
                if (!lock) {
                    // Steps back through page history first and finishes the activity only once
                    // there is none left.
                    if (binding.web.canGoBack()) {
                        binding.web.goBack()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
            viewModel.title.observe(viewLifecycleOwner) {
                binding.appBarTitle.setHint(it)
            }
        }
    }

    override fun initParam() {
        arguments?.apply {
            url = getString("url")
            // "default" is the only key WebJsBridgeRouter registers, so a missing router argument
            // still gets the default bridge.
            router = getString("router", "default")
            context = getString("context")
            println("===============================")
            title = getString("title")
            // isBack and isShowTitle default to true and isOne to false when their keys are
            // absent.
            isBack = getBoolean("isBack", true)
            isShowTitle = getBoolean("isShowTitle", true)
            isOne = getBoolean("isOne", false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val web = binding.web
        // Blanks the page, detaches the view from its parent and turns off JavaScript before
        // destroy, so no script or layout runs on a destroyed view.
        web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        (web.parent as ViewGroup).removeView(web)
        web.settings.javaScriptEnabled = false
        web.removeCallbacks(null)
        web.removeAllViews()
        web.destroy()
        if (NetworkUtils.isRegisteredNetworkStatusChangedListener(networkStatusChangedListener)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initParam()
        binding.apply {
            if (isShowTitle == true) {
                // With the bar shown, isBack false only removes the navigation icon.
                if (isBack == false) {
                    appBarTitle.clearNavigationIcon()
                }
            } else {
                appBarTitle.visibility = View.GONE
                // With the title bar gone, ImmersionBar fits the content below the system bars on
                // the primary colour and lets the layout adjust for the keyboard.
                ImmersionBar
                    .with(this@WebFragment)
                    .keyboardEnable(true)
                    .fitsSystemWindows(true, R.color.colorPrimary)
                    .init()
            }
            appBarTitle.setClickListener(object : AppBarTitle.ClickListener {
                override fun onBackClick() {
                    // Posts into the same backPressed event as other back presses, so the lock
                    // check in binds applies to the bar's button as well.
                    viewModel.backPressed.postValue(null)
                }
            })
            title?.let {
                appBarTitle.setHint(it)
            }
            // Colour 0 is fully transparent, so the fragment's background shows through until the
            // page paints.
            binding.web.setBackgroundColor(0)
            router?.let {
                // An unknown router name yields null and no bridge is attached; the bridge gets
                // only a SoftReference, so it does not keep the web view alive.
                WebJsBridgeRouter.getRouter(it)?.apply {
                    setArgcBridgeWebView(SoftReference(web), this@WebFragment.viewModel)
                }
            }
        }
        // Once per view: initData runs again on each network change, and binding again there
        // would add observers each time.
        binds()
    }

    override fun initData() {
        url?.let {
            // Offline, the home page falls back to a bundled HTML file and any other url's last
            // path part is used as an asset file name, e.g. ".../help" loads view/help.html.
            if (NetworkUtils.isConnected()) {
                // Cookies are synced for the url before loadUrl so that the first request already
                // carries them.
                synCookies(it, requireContext())
                binding.web.loadUrl(it)
            } else if (it == "https://app.travel.example/") {
                binding.web.loadUrl("file:///android_asset/view/f40d3bb6684330889709a4e130f944cf.html")
            } else {
                binding.web.loadUrl("file:///android_asset/view/${it.substringAfterLast('/')}.html")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts to result code 999 whatever the request; the view is hidden and onPageFinished
        // shows it again after the reload.
        if (resultCode == 999) {
            binding.web.visibility = View.INVISIBLE
            binding.web.reload()
        }
    }

    /**
     * Both events rerun initData, so the home page switches between the live url and the bundled
     * copy as connectivity comes and goes.
     */
    val networkStatusChangedListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            initData()
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            initData()
        }
    }

    private fun openFileChooseImpleForAndroid(filePathCallback: ValueCallback<Array<Uri>>?) {
        val mMime = PictureMimeType.ofImage()
        // Opens a single-image gallery with a camera option and the original-image toggle, using
        // Glide to load thumbnails.
        PictureSelector.create(this)
            .openGallery(mMime)
            .selectionMode(PictureConfig.SINGLE)
            .isCamera(true)
            .isOriginalImageControl(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        // Only the first picked item is used.
                        val file = result[0]
                        val s = file.path
                        // An empty path answers the chooser as cancelled, so the page can open
                        // another one.
                        if (TextUtils.isEmpty(s)) {
                            filePathCallback?.onReceiveValue(null)
                            return
                        }
                        // A scheme-less path becomes a file Uri; a content Uri is passed through
                        // unchanged.
                        val fileUri: Uri = pickedFileUri(s)
                        filePathCallback?.onReceiveValue(
                            arrayOf(fileUri)
                        )
                    } else {
                        // An empty result list is answered like a cancel, with null.
                        filePathCallback?.onReceiveValue(null)
                    }
                }

                override fun onCancel() {
                    filePathCallback?.onReceiveValue(null)
                }
            })
    }

    fun shouldOverrideUrl(url: String): Boolean {
        // Payment app schemes are handed to an outside app; the "alipay" prefix also covers
        // "alipays:".
        return if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            jumpExternal(url)
            true
        } else if (url.startsWith("weixin://wap/pay?")) {
            jumpExternal(url)
            true
        } else if (url.contains("https://wx.tenpay.com/cgi-bin")) {
            // This page is loaded in place with a fixed Referer header, and lock is set so that
            // back presses are ignored from then on; nothing in this class clears it.
            val extraHeaders: MutableMap<String, String> = HashMap()
            extraHeaders["Referer"] = "https://portal.example/"
            binding.web.loadUrl(url, extraHeaders)
            lock = true
            true
        } else {
            false
        }
    }

    /**
     * Request code 998 is not handled in onActivityResult. When no installed app takes the Intent,
     * startActivityForResult throws and a toast says the app is missing.
     */
    private fun jumpExternal(url: String) {
        try {
            startActivityForResult(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                998
            )
        } catch (e: Exception) {
            ToastUtils.showLong(LanguageManager.getValue(R.string.this_app_is_not_installed))
        }
    }

    companion object {

        /**
         *
         * @param url String 链接
         * @param isShowTitle Boolean 是否显示标题
         * @param isBack Boolean 是否显示返回
         * @param title String 标题
         * @param isOne Boolean 是否应该进入自己的一套，或屏蔽一些操作
         * @return WebFragment
         */
        @JvmStatic
        fun getInstance(
            url: String,
            isShowTitle: Boolean? = true,
            isBack: Boolean? = true,
            title: String? = null,
            isOne: Boolean? = false
        ) = WebFragment().apply {
            // The keys match those read in initParam; router is not set here, so the default
            // bridge is used.
            arguments = bundleOf(
                "url" to url,
                "isBack" to isBack,
                "isShowTitle" to isShowTitle,
                "title" to title,
                "isOne" to isOne
            )
        }

        /**
         * The Bundle is used as given; with null there is no url and initData loads nothing.
         */
        @JvmStatic
        fun getInstance(bundle: Bundle?) = WebFragment().apply {
            arguments = bundle
        }
    }
}
