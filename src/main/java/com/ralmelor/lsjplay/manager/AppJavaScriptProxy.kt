/*
 * Lets page script in a WebView call cash_return, which logs the call and finishes the activity
 * that hosts the page.
 */
package com.ralmelor.lsjplay.manager

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.ralmelor.lsjplay.base.BaseActivity

class AppJavaScriptProxy(_baseActivity: BaseActivity, _webView: WebView) {

    private val tag = "AppJavaScriptProxy"
    private val basicActivity: BaseActivity = _baseActivity
    private val webView: WebView = _webView

    @JavascriptInterface
    fun cash_return() {
        Log.d(tag, "儲值結束 返回刷新資料")
        basicActivity.finish()
    }


}
