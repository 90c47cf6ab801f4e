/*
 * Factory that hands the Application to BaseViewModelFactory.
 */
package com.ralmelor.lsjplay.member

import android.app.Application

import com.ralmelor.lsjplay.base.BaseViewModelFactory

class MemberViewModelFactory(app: Application) : BaseViewModelFactory(app)
