/*
 * Holds the WebView screen's UI state as three boolean LiveData streams, each exposed read-only
 * through a getter. Init starts with loading shown, content hidden and no back request. The public
 * methods only move loading to hidden and content to shown. The back flag works as a one-shot
 * event: the UI sets it, and the observer clears it through goBackComplete.
 */
package com.ralmelor.lsjplay.webView

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralmelor.lsjplay.base.BaseViewModel

class WebViewViewModel (app: Application) : BaseViewModel(app), WebViewContract.ViewModel {

    private val mNeedGoBack: MutableLiveData<Boolean> = MutableLiveData()
    private val mLoadingContentStatus: MutableLiveData<Boolean> = MutableLiveData()
    private val mWebViewContentStatus: MutableLiveData<Boolean> = MutableLiveData()

    init {
        tag = "WebViewViewModel"
        initModel(WebViewModel())
        initMutableLiveData()
    }

    private fun initMutableLiveData() {
        mNeedGoBack.value = false
        showLoadingContent()
        hideWebViewContent()
    }

    val needGoBack: LiveData<Boolean>
        get() = mNeedGoBack

    /**
     * Sets the back flag that the activity's needGoBack observer acts on.
     */
    fun onBackBtnClick(){
        mNeedGoBack.value = true
    }

    fun goBackComplete(){
        mNeedGoBack.value = false
    }

    val loadingContentStatus : LiveData<Boolean>
        get() = mLoadingContentStatus

    private fun showLoadingContent() {
        mLoadingContentStatus.value = true
    }

    /**
     * Called from onPageFinished, which runs on the main thread, as setting LiveData.value
     * requires.
     */
    fun hideLoadingContent() {
        mLoadingContentStatus.value = false
    }

    val webViewContentStatus : LiveData<Boolean>
        get() = mWebViewContentStatus

    fun showWebViewContent() {
        mWebViewContentStatus.value = true
    }

    private fun hideWebViewContent() {
        mWebViewContentStatus.value = false
    }
}
