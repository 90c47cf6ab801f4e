/*
 * Shows a web page in a WebView whose title, settings, link handling and final URL depend on
 * extras from the launching intent. initItem binds the layout to WebViewViewModel, initData reads
 * the extras and sets the title, and initEvent wires the observers and the WebView and then loads
 * the page. initEvent depends on the type and url fields that initData fills, so the extras must
 * be read first. The type string, compared against WebViewType values, chooses between payment
 * link routing, handing links to an external browser, and plain in-app loading. Page-finish
 * callbacks push loading and content state into the view model, and the view model's back event
 * drives onBackPressed.
 */
package com.ralmelor.lsjplay.webView

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.databinding.ActivityWebViewBinding
import com.ralmelor.lsjplay.manager.AppJavaScriptProxy
import com.ralmelor.lsjplay.manager.ToolUtil
import java.net.URISyntaxException

class WebViewActivity : BaseActivity() {

    private lateinit var binding : ActivityWebViewBinding
    private lateinit var webViewViewModel : WebViewViewModel
    /**
     * Type is compared to these strings by equality, so a missing or unknown "type" extra behaves
     * exactly like visitorNormal in every branch below.
     */
    private val webViewType = WebViewType()
    /**
     * A string resource id; zero means no id was given, and setTitle then uses title or cTitle
     * instead.
     */
    private var titleId = 0
    private var title = ""
    private var cTitle = ""
    /**
     * Starts as the raw extra and is extended in place by the helpers in setUrlAndLoad before it
     * is loaded.
     */
    private var url = ""
    private var type = webViewType.visitorNormal

    override fun initItem() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        // The factory passes the Application, so the view model is built with it and kept across
        // configuration changes by the provider.
        webViewViewModel = ViewModelProvider(this, WebViewViewModelFactory(application))[WebViewViewModel::class.java]
        binding.viewModel = webViewViewModel
        binding.lifecycleOwner = this
        initViewModel(webViewViewModel)
    }

    override fun initData() {
        getDetailData()
        setTitle()
    }

    private fun getDetailData(){
        val intent = intent
        if (intent.hasExtra("titleId")) {
            // The id arrives as a string extra, so a non-numeric value throws
            // NumberFormatException here.
            titleId = intent.getStringExtra("titleId")!!.toInt()
        }
        if (intent.hasExtra("title")) {
            // If the extra is present but not a String, getStringExtra returns null and toString()
            // stores the text "null".
            title = intent.getStringExtra("title").toString()
        }
        if (intent.hasExtra("cTitle")) {
            cTitle = intent.getStringExtra("cTitle").toString()
        }
        if (intent.hasExtra("url")) {
            url = intent.getStringExtra("url").toString()
        }
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type").toString()
        }
    }

    private fun setTitle(){
        // A nonzero resource id wins. Otherwise, for titleId 0, title "A" and cTitle "" on a
        // non-zh_TW system, the title shows "A"; with cTitle "B" it shows "B".
        if(titleId != 0){
            binding.title.text = resources.getString(titleId)
        }
        else{
            if (ToolUtil.systemIsZhTW) {
                binding.title.text = title
            } else {
                binding.title.text = if (cTitle.isEmpty()) title else cTitle
            }
        }
    }

    override fun initEvent() {
        setWebViewModel()
        setWebView()
    }

    private fun setWebViewModel(){
        webViewViewModel.needGoBack.observe(this) { it ->
            if(it){
                onBackPressed()
                // Resetting to false stops the latched true value from being delivered again to a
                // later observer and triggering a second back.
                webViewViewModel.goBackComplete()
            }
        }
        webViewViewModel.loadingContentStatus.observe(this) {
            // Only true is acted on here; the false set by onPageFinished does not stop the
            // shimmer in this observer.
            if(it){
                binding.loadingContent.showShimmerAdapter()
            }
        }
    }

    private fun setWebView(){
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                webViewViewModel.hideLoadingContent()
                webViewViewModel.showWebViewContent()
            }
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return setOverrideUrlLoading(view, request)
            }
        }
        setOnJsAlert()
        setWebViewSetting()
        setUrlAndLoad()
    }

    /**
     * Returning true means the app has handled the link and the WebView must not load it. Only
     * memberPay and visitorBrowser pages intercept links.
     */
    private fun setOverrideUrlLoading(view: WebView, request: WebResourceRequest) : Boolean{
        val url = request.url.toString()
        if (url.isNotEmpty()) {
            if(type == webViewType.memberPay){
                // App-scheme payment links open only when the Alipay package is found; otherwise a
                // toast is shown and nothing loads.
                if (url.startsWith("alipays://platformapi/")) {
                    if(isAlipayInstalled()) {
                        urlStartWithAlipays(url)
                    } else{
                        val msg = resources.getString(R.string.alipay_not_installed)
                        webViewViewModel.showToastMsg(msg)
                    }
                } else if (url.startsWith("intent://platformapi/")) {
                    if(isAlipayInstalled()) {
                        urlStartWithIntent(url)
                    } else{
                        val msg = resources.getString(R.string.alipay_not_installed)
                        webViewViewModel.showToastMsg(msg)
                    }
                } else if (url.startsWith("https://wx.tenpay.com")) {
                    // These two hosts are handed to the system browser instead of being loaded in
                    // the WebView.
                    openDeviceBrowser(url)
                } else if (url.startsWith("https://www.liuyanzb.com")) {
                    openDeviceBrowser(url)
                } else if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Loaded manually, because the true returned below stops the WebView from
                    // loading the link itself.
                    view.loadUrl(url)
                } else {
                    // Any other scheme goes to whichever app handles it through ACTION_VIEW.
                    openDeviceBrowser(url)
                }
                return true
            }
            else if(type == webViewType.visitorBrowser) {
                openDeviceBrowser(url)
                return true
            }
        }
        // Empty URLs and all other types fall through, so the WebView loads the link normally.
        return false
    }

    private fun openDeviceBrowser(url: String?) {
        // startActivity throws ActivityNotFoundException if no app can handle the URI.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    private fun isAlipayInstalled() : Boolean{
        val packageManager = packageManager
        return try {
            // The call throws NameNotFoundException when the package is absent, and that is the
            // only way this check returns false.
            packageManager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun urlStartWithAlipays(url: String){
        Log.e(tag, "urlStartWithAlipays")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun urlStartWithIntent(url: String){
        Log.e(tag, "urlStartWithIntent")
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the explicit component and selector lets the system resolve the target from
            // the BROWSABLE category, action and data instead.
            intent.component = null
            intent.selector = null
            startActivity(intent)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    private fun isTencentInstalled() : Boolean{
        val packageManager = packageManager
        return try {
            packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun setOnJsAlert(){
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                val builder = AlertDialog.Builder(this@WebViewActivity)
                // The JavaScript message becomes the dialog title.
                builder.setTitle(message)
                builder.setPositiveButton(android.R.string.ok) { _, _ -> result.confirm() }
                // Because the dialog cannot be cancelled, OK is the only way out, and it always
                // calls confirm, which releases the page's blocked alert() call.
                builder.setCancelable(false)
                builder.create().show()
                return true
            }
        }
    }

    private fun setWebViewSetting(){
        // region 設定
        if(type == webViewType.memberPay){
            // For http request in https web page
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // Use software rendering
            binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // Replaces the default user agent for memberPay pages only.
            binding.webView.settings.userAgentString = "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19"

            // Page JavaScript can reach AppJavaScriptProxy as the global object androidAppProxy.
            binding.webView.addJavascriptInterface(AppJavaScriptProxy(this@WebViewActivity, binding.webView), "androidAppProxy")
            // This runs after setOnJsAlert, so for memberPay this plain client replaces the
            // alert-dialog client.
            binding.webView.webChromeClient = WebChromeClient()
        } else {
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true
    }

    private fun setUrlAndLoad(){
        setApp()
        setToken()
        setLanguage()
        setPayVer()
        binding.webView.loadUrl(url)
    }

    private fun setApp(){
        if(type != webViewType.visitorBrowser){
            if(!url.contains("?app=1")){
                url += if (url.contains("?")) "&app=1" else "?app=1"
            }
        }
    }

    private fun setToken(){
        if(type == webViewType.memberNormal || type == webViewType.memberPay){
            val token = ToolUtil.getTokenFromSP()
            // Appended with "&" without checking, because setApp has already given every member
            // URL a query.
            url += "&token=$token"
        }
    }

    private fun setLanguage(){
        // A visitorBrowser url gets no "?app=1", so its query may start here.
        val separator = if (url.contains("?")) "&" else "?"
        url = if (ToolUtil.systemIsZhTW) {
            "$url${separator}lan=zh_TW"
        } else {
            "$url${separator}lan=zh_CN"
        }
    }

    private fun setPayVer(){
        if(type == webViewType.memberPay){
            // Runs last, so this parameter always follows the language parameter.
            url += "&version=3.0"
        }
    }
}
