/*
 * Mutable holder for a numeric code and two message strings.
 */
package com.ralmelor.lsjplay.base

class BaseResult (
    var code : Int = 0,
    var message : String = "",
    var cmessage : String = ""
)
