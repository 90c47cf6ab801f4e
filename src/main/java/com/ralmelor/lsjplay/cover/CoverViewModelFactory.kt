/*
 * Builds CoverViewModel for ViewModelProvider by passing the Application to BaseViewModelFactory.
 */
package com.ralmelor.lsjplay.cover

import android.app.Application
import com.ralmelor.lsjplay.base.BaseViewModelFactory

class CoverViewModelFactory(app: Application) : BaseViewModelFactory(app)
