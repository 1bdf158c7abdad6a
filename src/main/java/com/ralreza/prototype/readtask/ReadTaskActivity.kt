/*
 * Hosts ReadTaskFragment, adding it on first creation only. The static start helper builds the
 * launch intent and stores the route proto as serialized bytes under "arg_base_route".
 */
package com.ralreza.prototype.readtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class ReadTaskActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity already has its fragment restored by the fragment manager, so
        // adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(ReadTaskFragment.newInstance(route))
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, route: RouteProto.Route?) {
            val intent = Intent(context, ReadTaskActivity::class.java)
            // A null route simply leaves the extra out, and a null context means no activity is
            // started.
            if (route != null)
                intent.putExtra("arg_base_route", route.toByteArray())
            context?.startActivity(intent)
        }
    }
}
