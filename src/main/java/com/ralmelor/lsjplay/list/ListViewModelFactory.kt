/*
 * Subclasses BaseViewModelFactory with the Application and adds no members of its own.
 */
package com.ralmelor.lsjplay.list

import android.app.Application
import com.ralmelor.lsjplay.base.BaseViewModelFactory

class ListViewModelFactory(app: Application) : BaseViewModelFactory(app) {

}
