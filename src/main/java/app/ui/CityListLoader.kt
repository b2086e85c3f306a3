/*
 * Runs as a coroutine body that reads the CITY_LIST JSON from the config store, parses it into
 * section items, and then passes the list to the host on the main thread.
 */
package app.ui

import app.country.ServerConfigStore
import model.SectionItem
import free.vpn.unlimited.fast.client.NodeClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the stored city list and hands it to the host on the main thread. */
class CityListLoader(val host: CityListHost, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val json = ServerConfigStore.getMmkv().decodeString("CITY_LIST")
    // Missing or blank stored JSON gives an empty list.
    val list: List<SectionItem> = if (json.isNullOrBlank()) {
        ArrayList()
    } else {
        NodeClient.gson.fromJson(json, Array<SectionItem>::class.java).toMutableList()
    }
    withContext(Dispatchers.Main) {
        host.showCities(list)
    }
}
}
