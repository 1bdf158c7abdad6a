/*
 * A base for activities that parse an optional route from their intent and host fragments in the
 * content root.
 */
package com.ralreza.prototype.ui.base

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.ralreza.prototype.data.proto.RouteProto

abstract class BaseActivity : FragmentActivity() {

    protected val route by lazy {
        // Null when the extra is absent.
        intent.getByteArrayExtra("arg_base_route")?.let { RouteProto.Route.parseFrom(it) }
    }

    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }
}
