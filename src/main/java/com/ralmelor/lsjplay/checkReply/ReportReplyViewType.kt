/*
 * Supplies the view type codes: 0 for a report, 1 for loading.
 */
package com.ralmelor.lsjplay.checkReply

class ReportReplyViewType {
    private var report = 0
    private val loading = 1
    fun getReport(): Int {
        return report
    }
    fun getLoading(): Int {
        return loading
    }
}
