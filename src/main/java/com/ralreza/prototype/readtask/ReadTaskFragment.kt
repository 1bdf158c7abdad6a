/*
 * Lists reading task titles: it attaches a presenter, asks it for items, shows a tips dialog on a
 * fresh start only, and renders the results that arrive in onItems.
 */
package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.ListFragment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import com.ralreza.library.base.YHandler
import com.ralreza.news.tuoniaokx.R
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.network.NetModel

class ReadTaskFragment : ListFragment(), ReadTaskContact.View {

    /**
     * Built on first access in onViewCreated, with a network model on the base_url string and a
     * main-looper handler.
     */
    private val presenter by lazy { ReadTaskPresenter(NetModel(getString(R.string.base_url)), YHandler()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        presenter.getItems()
        if (savedInstanceState == null) {
            ReadTaskTipsDialog.show(fragmentManager) { if (it.id == R.id.btn1) presenter.getItems() }
        }
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?) {
        if (items != null) {
            listAdapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, items.map { it.title })
        } else {
            Toast.makeText(activity, exception?.message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(route: RouteProto.Route?) = ReadTaskFragment().apply {
            // With a null route no arguments are set; otherwise the route bytes go under the same
            // key that BaseActivity reads from its intent.
            if (route != null) arguments = Bundle().apply { putByteArray("arg_base_route", route.toByteArray()) }
        }
    }
}
