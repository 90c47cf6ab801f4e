package com.ralmelor.lsjplay.lightHint

/**
 * @property title 標題
 * @property desc 內容
 */
data class LightHint(var title: String = "", var desc: String = "", var needFunc: Boolean = false)
