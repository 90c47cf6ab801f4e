/*
 * Supplies the customer service view model through the base factory, using the application.
 */
package com.ralmelor.lsjplay.customerService

import android.app.Application
import com.ralmelor.lsjplay.base.BaseViewModelFactory

class CustomerServiceViewModelFactory(app: Application) : BaseViewModelFactory(app)
