package com.ralmelor.lsjplay.retrofit

import java.security.MessageDigest

/**
 * MD5 signatures for the API requests.
 */
object MD5Encrypt {
    /**
     * The lowercase hex MD5 of _text, taken _times times (each round hashes the previous hex).
     */
    fun multiMD5(_text: String, _times: Int): String {
        // A _times of zero or less returns _text unchanged.
        var result = _text
        repeat(_times) {
            val digest = MessageDigest.getInstance("MD5").digest(result.toByteArray())
            // "%02x" keeps leading zeros and maps negative bytes to their unsigned value, so each
            // round yields exactly 32 characters.
            result = digest.joinToString("") { "%02x".format(it) }
        }
        return result
    }
}
