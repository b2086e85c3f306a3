/*
 * Drives the connect and disconnect flows end to end against the test server. Each test launches
 * ConnectingActivity with a node_code extra and waits for the started service to bring the core
 * up. It then checks the state the app keeps in Core (stateLiveData and CONNECT_TIME in mmkv) and
 * the reports the server received. The @Before step loads cities and config first, because the
 * node is resolved from them.
 */
package free.vpn.unlimited.fast

import android.content.Intent
import android.os.SystemClock
import app.country.ServerConfigStore
import free.vpn.unlimited.fast.core.Core
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import v2raycore.V2RayServiceManager
import java.net.InetSocketAddress
import java.net.Proxy

class ConnectTest : AppTest() {
    @Before
    fun loadCities() {
        loadCitiesAndConfig()
    }

    /**
     * The city id travels as the node_code extra, which the connecting screen uses to pick its
     * node.
     */
    private fun connect(city: Int) = launch(ConnectingActivity::class.java, Intent(app, ConnectingActivity::class.java).putExtra("node_code", city))

    /**
     * Keeps only reports posted to /report_vpn with the given event, so connect and disconnect
     * reports are checked apart from other requests.
     */
    private fun reports(event: String) = server.reports().filter { it.get("_path").asString == "/report_vpn" && it.get("event").asString == event }

    @Test
    fun connectStartsTheServiceAndTheCoreAndCountsAsConnected() {
        val connecting = connect(1)
        // Started services are run by hand inside the wait loop; without runStartedServices the
        // service stays queued and the core never starts.
        assertTrue(waitFor { runStartedServices(); V2RayServiceManager.v2rayPoint.isRunning })
        assertTrue(waitFor(30) { Core.stateLiveData.value == true })
        assertEquals("us-ny-1", ServerConfigStore.getFirstNode().name)
        // CONNECT_TIME uses the elapsedRealtime clock, so less than 30,000 ms from now means it
        // was written by this connect.
        assertTrue(SystemClock.elapsedRealtime() - Core.mmkv.decodeLong("CONNECT_TIME") < 30_000)
        assertTrue(waitFor { reports("connect").isNotEmpty() })
        assertEquals("us-ny-1", reports("connect").first().get("name").asString)
        // The core's SOCKS port reaches the servers.
        val client = OkHttpClient.Builder().proxy(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", 1080))).build()
        // A 204 status can only arrive through the SOCKS proxy on port 1080, so it shows the core
        // forwards traffic.
        client.newCall(Request.Builder().url("http://test.standin.test/generate_204").build()).execute().use {
            assertEquals(204, it.code)
        }
        assertTrue(waitFor(30) { connecting.isFinishing })
    }

    @Test
    fun disconnectStopsTheCoreAndReportsTheDuration() {
        val connecting = connect(1)
        waitFor { runStartedServices(); V2RayServiceManager.v2rayPoint.isRunning }
        assertTrue(waitFor(30) { Core.stateLiveData.value == true })
        // Moving CONNECT_TIME back 65,000 ms makes the session look 65 seconds old, so the
        // reported duration must be at least 65,000.
        Core.mmkv.encode("CONNECT_TIME", SystemClock.elapsedRealtime() - 65_000)
        val disconnecting = launch(DisconnectingActivity::class.java)
        // Checked right after launch with no wait, so the core must already be stopped when
        // DisconnectingActivity has started.
        assertFalse(V2RayServiceManager.v2rayPoint.isRunning)
        assertTrue(waitFor { reports("disconnect").isNotEmpty() })
        assertTrue(reports("disconnect").first().get("duration").asLong >= 65_000)
        assertTrue(waitFor(20) { disconnecting.isFinishing })
    }

    @Test
    fun aCityWithoutNodesFails() {
        // City 6 has no nodes, so the screen must finish without the state turning true or the
        // core running.
        val connecting = connect(6)
        assertTrue(waitFor(30) { connecting.isFinishing })
        assertFalse(Core.stateLiveData.value == true)
        assertFalse(V2RayServiceManager.v2rayPoint.isRunning)
    }
}
