/*
 * Supplies WebViewViewModel with a BaseModel whose tag is "WebViewModel".
 */
package com.ralmelor.lsjplay.webView

import com.ralmelor.lsjplay.base.BaseModel

class WebViewModel : BaseModel(){
    init {
        tag = "WebViewModel"
    }
}
