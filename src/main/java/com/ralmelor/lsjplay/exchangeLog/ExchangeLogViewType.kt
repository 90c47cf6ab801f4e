/*
 * Row view-type codes: 0 for an exchange entry, 1 for loading.
 */
package com.ralmelor.lsjplay.exchangeLog

class ExchangeLogViewType {
    val exchange = 0
    val loading = 1
}
