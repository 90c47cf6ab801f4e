/*
 * Holds the four mode strings that the activity compares to its "type" extra.
 */
package com.ralmelor.lsjplay.webView

class WebViewType{
    var visitorNormal = "visitorNormal"
    var visitorBrowser = "visitorBrowser"
    var memberNormal = "memberNormal"
    var memberPay = "memberPay"
}
