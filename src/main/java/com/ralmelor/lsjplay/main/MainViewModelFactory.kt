/*
 * Passes the Application unchanged to BaseViewModelFactory and adds no members of its own.
 */
package com.ralmelor.lsjplay.main

import android.app.Application

import com.ralmelor.lsjplay.base.BaseViewModelFactory

class MainViewModelFactory(
    app: Application
) : BaseViewModelFactory(app)
