/*
 * Supplies login view models through BaseViewModelFactory with the given Application.
 */
package com.ralmelor.lsjplay.login

import android.app.Application
import com.ralmelor.lsjplay.base.BaseViewModelFactory

class LoginViewModelFactory(app: Application) : BaseViewModelFactory(app)
