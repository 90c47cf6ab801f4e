/*
 * Declares an empty marker interface that WebViewViewModel implements.
 */
package com.ralmelor.lsjplay.webView

interface WebViewContract {
    interface ViewModel
}
