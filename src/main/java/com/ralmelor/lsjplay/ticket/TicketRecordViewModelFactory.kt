/*
 * Builds view models through the inherited base factory, adding nothing itself.
 */
package com.ralmelor.lsjplay.ticket

import android.app.Application

import com.ralmelor.lsjplay.base.BaseViewModelFactory

class TicketRecordViewModelFactory(app: Application) : BaseViewModelFactory(app) {
}
