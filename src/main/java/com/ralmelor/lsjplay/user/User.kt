/*
 * Holds one user's profile, points and type, mostly as MutableLiveData for observers; clear()
 * resets every field to its default.
 */
package com.ralmelor.lsjplay.user

import androidx.lifecycle.MutableLiveData
import com.ralmelor.lsjplay.R

data class User(
        var userId: String = "",
        var nicknameMLD: MutableLiveData<String> = MutableLiveData(),
        var avatar: String = "",
        var avatarBase64MLD: MutableLiveData<String> = MutableLiveData(),

        var payPointMLD: MutableLiveData<Int> = MutableLiveData(),
        var freePointMLD: MutableLiveData<Int> = MutableLiveData(),

        var authEmailMLD: MutableLiveData<String> = MutableLiveData(),

        var userType: Int = 0,
        var userTypeMLD: MutableLiveData<Int> = MutableLiveData()


) {
    /**
     * Sets the existing LiveData objects through .value instead of replacing them, so current
     * observers stay attached; it must run on the main thread.
     */
    fun clear() {
        userId = ""
        nicknameMLD.value = ""
        avatar = ""
        avatarBase64MLD.value = "js_error"
        payPointMLD.value = 0
        freePointMLD.value = 0
        authEmailMLD.value = ""
        userType = 0
        // This LiveData holds a string resource ID, not the numeric userType.
        userTypeMLD.value = R.string.user_type_general_user
    }
}
