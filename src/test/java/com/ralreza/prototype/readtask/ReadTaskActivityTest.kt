/*
 * Starts a local HTTP server that answers the items path with code 1 and two titles, launches
 * ReadTaskActivity through an intent, waits for the list to fill, and checks the titles' order.
 */
package com.ralreza.prototype.readtask

import android.app.Activity
import android.os.Looper.getMainLooper
import android.support.v4.app.ListFragment
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ReadTaskActivityTest {

    @Test
    fun listsTheServersTasks() {
        // Stand-in for the app's server, which can't be had here: answers code 1 and two tasks.
        val server = HttpServer.create(InetSocketAddress("localhost", 8734), 0)
        // Only this path is served; the body is a serialized ReadingItemList, and no msg header is
        // sent.
        server.createContext("/reading/getItems") {
            val body = ReadTaskProto.ReadingItemList.newBuilder().addItem(ReadTaskProto.ReadingItem.newBuilder().setTitle("A"))
                .addItem(ReadTaskProto.ReadingItem.newBuilder().setTitle("B")).build().toByteArray()
            it.responseHeaders.add("code", "1")
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.use { out -> out.write(body) }
        }
        server.start()
        val home = buildActivity(Activity::class.java).setup().get()
        ReadTaskActivity.start(home, null)
        // The activity is built from the intent that start recorded on the home activity's shadow.
        val activity = buildActivity(ReadTaskActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as ListFragment
        // Polls up to 100 times, 50 ms apart, for about five seconds in all, idling the main
        // looper each time so that queued main-thread work runs.
        for (i in 1..100) if (fragment.listAdapter == null) { Thread.sleep(50); shadowOf(getMainLooper()).idle() }
        server.stop(0)
        assertEquals(listOf("A", "B"), (0..1).map { fragment.listAdapter.getItem(it) })
    }
}
