/*
 * Holds app-wide settings and user state in one singleton. It contains version strings, the
 * environment flag with the host address chosen from it, the default host, LiveData for the user
 * and their coins, and the SharedPreferences handle. Any part of the app reads and writes these
 * fields directly.
 */
package com.ralmelor.lsjplay.manager

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.coin.Coin
import com.ralmelor.lsjplay.user.User

object AppObject {
    const val AppVer = "3.0.0"
    const val PayVer = "3.0"

    private var appEnv = "F"
    const val lsjOfficialTG = "https://t.me/example_channel"
    const val lsjPayUserAgent = "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19"
    private const val testD = "https://staging-host.example/"
    var dynamicD = ""

    val foreverK: String
        get() {
            return "game@domain_api"
        }

    val foreverD: String
        get() {
            // Read on every access. The system property lsjplay.foreverD overrides the built-in
            // host when it is set.
            return System.getProperty("lsjplay.foreverD", "https://www.domain-host.example/")
        }

    /**
     * Only "T" switches dynamicD to the test host; any other value updates appEnv but leaves
     * dynamicD as it was.
     */
    fun setAppEnv(_env: String) {
        appEnv = _env
        if (_env.compareTo("T") == 0) {
            dynamicD = testD
        }
    }

    val currentAppEnv: String get() {
        return appEnv
    }

    /**
     * User's properties
     */
    var canCallOneApi = true
        private set
    var mUser = MutableLiveData<User>()
    var mUserCoin = MutableLiveData<Coin>()
    var mUserHeadList = ArrayList<Choose>()

    /**
     * The only way to change canCallOneApi from outside, since its setter is private.
     */
    fun setCanCallOneApi(_bool: Boolean) {
        canCallOneApi = _bool
    }

    /**
     * SharedPreferences
     */
    lateinit var mSP: SharedPreferences


}
