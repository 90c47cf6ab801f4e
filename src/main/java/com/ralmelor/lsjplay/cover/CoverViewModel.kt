/*
 * Drives the auto-login chain. Finishing the user-info fetch triggers the coin fetch, and
 * finishing that triggers the avatar-list fetch. On success it tags the TapDB user, requests
 * MainActivity and shows a toast. On failure it requests LoginActivity.
 */
package com.ralmelor.lsjplay.cover

import android.app.Application
import android.util.Log
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseViewModel
import com.ralmelor.lsjplay.manager.AppObject
import com.tds.tapdb.sdk.TapDB

class CoverViewModel(app: Application) : BaseViewModel(app), CoverContract.ViewModel {

    init {
        tag = "CoverViewModel"

        initModel(CoverModel())
    }

    override fun getInfoComplete() {
        getCoinData(null, null)
    }

    override fun getCoinDataComplete() {
        avatarList(null, null)
    }

    /**
     * Nothing more happens here once the avatar list arrives.
     */
    override fun avatarListComplete() {
    }

    fun autoLoginSuccess() {
        setTapDBUser()

        getGoToActivityData("MainActivity", null)

        // The toast text is "id:" followed by the resource's integer id.
        showToastMsg("id:${R.string.toast_auto_login_success}")
    }

    private fun setTapDBUser() {
        // An empty userId skips TapDB.setUser, so no blank user is registered.
        if (AppObject.mUser.value!!.userId.isNotEmpty()) {
            TapDB.setUser(AppObject.mUser.value!!.userId)
            Log.e(tag, "TabDB.setUser success")
        }
    }

    fun autoLoginFail() {
        getGoToActivityData("LoginActivity", null)
    }
}
