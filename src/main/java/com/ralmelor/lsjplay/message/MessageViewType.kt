/*
 * Integer view types for list rows: messages and the trailing loading row.
 */
package com.ralmelor.lsjplay.message

class MessageViewType {

    val message:Int = 0
    val loading = 1
}
