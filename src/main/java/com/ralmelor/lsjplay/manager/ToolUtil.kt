/*
 * Shared app helpers that hold no state of their own except the token, which is kept in
 * AppObject.mSP under the key token. Server messages follow an id: convention: a message that
 * contains id: is resolved to a string resource from the number after it.
 * judgeLangAndSplitToGetMsg first picks the Traditional or Simplified text by system region and
 * then applies that rule. The other helpers format Taipei time, find a local IPv4 address, cut a
 * Base64 payload out of a GetImg('...') response, and check email, password (6–32 letters or
 * digits) and nickname (1–10 letters, digits or CJK ideographs).
 */
package com.ralmelor.lsjplay.manager

import android.app.Application
import android.util.Patterns
import com.ralmelor.lsjplay.base.BaseResult
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Enumeration
import java.util.Locale
import java.util.TimeZone

object ToolUtil {

    private var tag = this::class.java.simpleName

    /**
     * 儲存token至SP。
     */
    fun saveTokenToSP(_token: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so getTokenFromSP sees the new value right away.
        AppObject.mSP.edit().putString("token", _token).apply()
    }

    /**
     * 取出SP中的token。
     */
    fun getTokenFromSP(): String {
        // Gives an empty string, never null, when no token has been stored.
        return AppObject.mSP.getString("token", "") ?: ""
    }

    /**
     * 判斷系統地區是否非中國（非中國視為繁體）。
     */
    val systemIsZhTW: Boolean get() {
        val country = Locale.getDefault().country
        // Any country other than CN, including an empty country code, counts as Traditional, so
        // TW, HK or US all give true.
        return country.compareTo("CN") != 0
    }

    /**
     * 取得當前年月日時分秒（台北時區）
     */
    fun getCurrentTaiwanTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Fixing the zone to GMT+08 gives Taipei time whatever the device zone is, and a new
        // formatter is built on each call.
        sdf.timeZone = TimeZone.getTimeZone("GMT+08")
        return sdf.format(Date())
    }

    /**
     * 取得ip位址
     * @return 本地端ip
     */
    @Throws(SocketException::class)
    fun getIpAddress(): String? {
        // IPv4
        val enumrationsOfNetInterface = NetworkInterface.getNetworkInterfaces()
        while (enumrationsOfNetInterface.hasMoreElements()) {
            val networkInterface = enumrationsOfNetInterface.nextElement()
            val enumrationsOfIpAddress: Enumeration<InetAddress> = networkInterface.inetAddresses
            while (enumrationsOfIpAddress.hasMoreElements()) {
                val inetAddress = enumrationsOfIpAddress.nextElement()
                // The first non-loopback IPv4 address in enumeration order is returned, IPv6
                // addresses are passed over, and null results when none is found.
                if (!inetAddress.isLoopbackAddress
                    && inetAddress is Inet4Address
                ) {
                    return inetAddress.getHostAddress()
                }
            }
        }
        return null
    }

    /**
     * 從回傳字串中取出 GetImg('...') 內的Base64字串。
     */
    fun splitToGetBase64String(_result: String): String {
        if (_result.isNotEmpty()) {
            if (_result.contains("GetImg"))
                // For "x GetImg('abc') y" the split gives ["x ", "abc') y"], and the substring up
                // to the first quote yields abc.
                return _result.split("GetImg\\('".toRegex()).run {
                    get(1).substring(0, get(1).indexOf("'"))
                }
            else
                return _result
        } else
            return ""
    }

    /**
     * 若訊息含有id:，則將後面字串轉換成整數後從string進行res查詢並回傳。
     */
    fun splitToGetMsg(_msg: String, _app: Application): String {
        return if (_msg.contains("id:")) {
            // replace drops every id: occurrence, so "id:2131" becomes "2131", and toInt throws
            // NumberFormatException if what is left isn't an integer.
            val resIdText = _msg.replace("id:", "")
            _app.getString(resIdText.toInt())
        } else {
            _msg
        }
    }

    /**
     * 依據當前語系決定顯示簡體或者繁體訊息。
     * 並判斷訊息中是否含有id: >
     * 若有則將後面字串轉換成整數後，從string進行res查詢並將回傳值顯示。
     */
    fun judgeLangAndSplitToGetMsg(_baseResult: BaseResult, _app: Application): String {
        // Non-CN regions read message and CN reads cmessage, and each goes through the same id:
        // rule as splitToGetMsg.
        when (systemIsZhTW) {
            true -> {
                return if (_baseResult.message.contains("id:")) {
                    val resIdText = _baseResult.message.replace("id:", "")
                    _app.getString(resIdText.toInt())
                } else {
                    _baseResult.message
                }
            }
            false -> {
                return if (_baseResult.cmessage.contains("id:")) {
                    val resIdText = _baseResult.cmessage.replace("id:", "")
                    _app.getString(resIdText.toInt())
                } else {
                    _baseResult.cmessage
                }
            }
        }
    }

    /**
     * 校驗Email格式。
     */
    fun checkEmailFormat(_email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(_email).matches()

    /**
     * 校驗密碼格式。
     */
    fun checkPwdFormat(_pwd: String): Boolean = _pwd.matches(("(?=.{6,32}$)[a-zA-Z0-9]+").toRegex())

    /**
     * 校驗暱稱格式。
     */
    fun checkNicknameFormat(_nick: String): Boolean =
        _nick.matches(("(?=.{1,10}$)[a-zA-Z0-9\\u4E00-\\u9FA5]+").toRegex())
}
