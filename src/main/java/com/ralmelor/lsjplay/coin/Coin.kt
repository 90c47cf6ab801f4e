/*
 * Holds a coin balance and its expiry details, mostly as LiveData that observers watch.
 */
package com.ralmelor.lsjplay.coin

import androidx.lifecycle.MutableLiveData

data class Coin(
  var coinMLD: MutableLiveData<String> = MutableLiveData(),
  var expiredTime: String = "",
  var expiredDateMLD: MutableLiveData<String> = MutableLiveData(),
  var expiredCoinMLD: MutableLiveData<String> = MutableLiveData(),
) {
  /**
   * Uses LiveData setValue, so call it only on the main thread.
   */
  fun clear() {
    coinMLD.value = "0"
    expiredTime = ""
    expiredDateMLD.value = ""
    expiredCoinMLD.value = "0"
  }
}
