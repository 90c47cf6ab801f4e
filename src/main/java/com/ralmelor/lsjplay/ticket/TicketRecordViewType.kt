/*
 * Integer codes for the four record conditions and the trailing loading row.
 */
package com.ralmelor.lsjplay.ticket

class TicketRecordViewType {

    val receive: Int = 0
    val cost: Int = 1
    val available: Int = 2
    val expire: Int = 3
    val loading: Int = 4

}
