/*
 * Forget-password factory that adds nothing to BaseViewModelFactory and passes the application
 * straight through.
 */
package com.ralmelor.lsjplay.forgetPwd

import android.app.Application

import com.ralmelor.lsjplay.base.BaseViewModelFactory

class ForgetPwdModelFactory (app: Application) : BaseViewModelFactory(app)
