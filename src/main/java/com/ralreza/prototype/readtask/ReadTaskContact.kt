/*
 * Declares the contract in which the presenter fetches reading items and the view receives the
 * outcome.
 */
package com.ralreza.prototype.readtask

import com.ralreza.prototype.BasePresenter
import com.ralreza.prototype.BaseView
import com.ralreza.prototype.data.proto.ReadTaskProto

interface ReadTaskContact {

    interface Presenter : BasePresenter<View> {

        fun getItems()
    }

    interface View : BaseView<Presenter> {


        /**
         * 回调任务项
         *
         * @param items 任务项列表
         */
        fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?)
    }
}
