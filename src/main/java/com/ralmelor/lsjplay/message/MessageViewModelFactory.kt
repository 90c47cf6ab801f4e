/*
 * Subclasses BaseViewModelFactory with the Application and adds no behaviour of its own.
 */
package com.ralmelor.lsjplay.message

import android.app.Application
import com.ralmelor.lsjplay.base.BaseViewModelFactory

class MessageViewModelFactory (
    application: Application

    ): BaseViewModelFactory(application) {

    }
