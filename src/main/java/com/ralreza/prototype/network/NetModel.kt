/*
 * Runs each request on a new thread against baseUrl plus path, and calls back on that worker
 * thread.
 */
package com.ralreza.prototype.network

import com.google.protobuf.MessageLite
import java.net.URL
import kotlin.concurrent.thread

class NetModel(private val baseUrl: String) {

    fun request(path: String, params: MessageLite?, callback: NetCallback) {
        thread {
            try {
                with(URL(baseUrl + path).openConnection()) {
                    // Setting doOutput switches the request to a POST carrying the serialized
                    // params.
                    if (params != null) {
                        doOutput = true
                        getOutputStream().use { params.writeTo(it) }
                    }
                    val data = getInputStream().use { it.readBytes() }
                    // A missing or non-numeric code header throws here and so reaches onFailure.
                    callback.onSuccess(getHeaderField("code").toInt(), getHeaderField("msg"), data, path)
                }
            } catch (e: Exception) {
                callback.onFailure(e)
            }
        }
    }
}
