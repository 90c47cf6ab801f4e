/*
 * One parcelable row of an exchange log list; by default it is an exchange row, not a loading row,
 * and it is drawn with a cutting line.
 */
package com.ralmelor.lsjplay.exchangeLog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExchangeLog(
    var viewType : Int = ExchangeLogViewType().exchange,
    var rewardName: String = "",
    var rewardType: Int = 4,
    var gameId: Int = 0,
    var gameName: String = "",
    var gameCName: String = "",
    var gameReward: String = "",
    var exchangedTime: String = "",
    var exchangeDate: String = "",
    var needCuttingLine: Boolean = true
) : Parcelable
