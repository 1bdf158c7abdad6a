/*
 * Fans each message posted to the main looper out to every registered callback, in registration
 * order; a callback registered twice runs twice, and unregisterCallbacks drops them all at once.
 */
package com.ralreza.library.base

import android.os.Handler
import android.os.Looper
import android.os.Message

class YHandler : Handler(Looper.getMainLooper()) {

    private val callbacks = mutableListOf<Callback>()

    fun registerCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun unregisterCallbacks() {
        callbacks.clear()
    }

    fun sendMessage(what: Int, obj: Any?) {
        obtainMessage(what, obj).sendToTarget()
    }

    override fun handleMessage(msg: Message) {
        callbacks.forEach { it.handleMessage(msg) }
    }

    interface Callback {

        fun handleMessage(msg: Message)
    }
}
