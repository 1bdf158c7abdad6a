/*
 * A presenter binds to a view of type V and also receives YHandler messages.
 */
package com.ralreza.prototype

import com.ralreza.library.base.YHandler

interface BasePresenter<V> : YHandler.Callback {

    fun attach(view: V)

    fun detach()
}
