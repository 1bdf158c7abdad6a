/*
 * Receives one request's outcome: code, message, body and key, or an exception.
 */
package com.ralreza.prototype.network

interface NetCallback {

    fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?)

    fun onFailure(e: Exception)
}
