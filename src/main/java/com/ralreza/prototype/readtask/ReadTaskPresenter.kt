/*
 * Fetches reading items over the network and posts the outcome through YHandler, whose
 * handleMessage forwards it to the attached view. attach must run first so that a view is stored
 * and the presenter is registered with the handler. Success and failure share one message code,
 * and the payload's type decides which callback argument is filled.
 */
package com.ralreza.prototype.readtask

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.exception.ApiException
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.network.NetModel
import com.ralreza.prototype.network.NetCallback

class ReadTaskPresenter(val netModel: NetModel, val handler: YHandler) : ReadTaskContact.Presenter {

    private var view: ReadTaskContact.View? = null

    override fun attach(view: ReadTaskContact.View) {
        this.view = view
        // Registration lets this presenter's handleMessage receive the messages posted by
        // GetItemsCallback.
        handler.registerCallback(this)
    }

    override fun detach() {
        // Reverses the registration made in attach.
        handler.unregisterCallbacks()
    }

    override fun getItems() {
        netModel.request("reading/getItems", null, GetItemsCallback())
    }

    override fun handleMessage(msg: Message) {
        view?.let {
            // The Exception check comes first because errors and item lists are posted under the
            // same what value.
            if (msg.what == GET_ITEMS_WHAT) {
                if (msg.obj is Exception) {
                    it.onItems(null, msg.obj as Exception)
                } else if (msg.obj is List<*>) {
                    // The unchecked cast relies on GetItemsCallback posting only the parsed
                    // itemList under this code.
                    it.onItems(msg.obj as List<ReadTaskProto.ReadingItem>, null)
                }
            }
        }
    }

    companion object {

        private const val GET_ITEMS_WHAT = 1
    }

    inner class GetItemsCallback : NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // code 1 means the request succeeded
            if (code == 1) {
                // On success, data holds a serialized ReadingItemList.
                val itemList = ReadTaskProto.ReadingItemList.parseFrom(data)
                // Results go through handler instead of calling the view directly, so the view is
                // updated from handleMessage.
                handler.sendMessage(GET_ITEMS_WHAT, itemList.itemList)
            } else {
                // Any other code is wrapped with its message and reported as a failure.
                onFailure(ApiException(code, msg))
            }
        }

        override fun onFailure(e: Exception) {
            handler.sendMessage(GET_ITEMS_WHAT, e)
        }
    }
}
