/*
 * Passes the Application to BaseViewModelFactory; WebViewActivity uses it to obtain
 * WebViewViewModel.
 */
package com.ralmelor.lsjplay.webView

import android.app.Application
import com.ralmelor.lsjplay.base.BaseViewModelFactory

class WebViewViewModelFactory (app : Application) : BaseViewModelFactory(app)
