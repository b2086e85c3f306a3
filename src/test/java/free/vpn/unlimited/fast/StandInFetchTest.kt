package free.vpn.unlimited.fast

import app.country.CacheStore
import app.country.ServerConfigStore
import app.network.refreshConfigCoroutine
import com.tencent.mmkv.MMKV
import free.vpn.unlimited.fast.core.Core
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StandInFetchTest : AppTest() {
    @Test
    fun adConfigComesFromTheStandInAndIsKept() {
        // runBlocking returns only after the fetch has finished, so the store is filled before it
        // is read below.
        runBlocking { refreshConfigCoroutine(false) }
        val config = ServerConfigStore.getAdConfig()
        assertEquals(listOf("start", "home", "enter"), config.ads.map { it.adPlaceID })
        assertEquals(3, config.max_click)
        // A store opened anew, as after a restart, reads it back.
        assertTrue(MMKV.mmkvWithID("MAIN").decodeString("AD_CONFIG")!!.contains("native-enter"))
    }

    @Test
    fun cityListComesFromTheStandInWithPingsAndAFirstFreeNode() {
        val result = runBlocking { Core.loadCityList() }
        val cities = result.getOrThrow()
        assertEquals(listOf(1, 2, 3, 4, 5, 6), cities.map { it.id })
        // A test URL that does not answer counts as 1000 ms.
        assertEquals(1000, cities.first { it.id == 6 }.delay)
        // City 1's test URL answers, so its measured ping stays under the 1000 ms that a silent
        // one gets.
        assertTrue(cities.first { it.id == 1 }.delay < 1000)
        assertEquals(1, Core.currentNode!!.id)
        assertTrue(MMKV.mmkvWithID("MAIN").decodeString("CITY_LIST")!!.contains("Singapore"))
    }

    @Test
    fun anEmptyCityListAnswerFallsBackToTheExpiredCache() {
        runBlocking { Core.loadCityList() }
        // The first load filled the cache; its own text goes back through cacheLongAgo, so the
        // same six ids can only come from there.
        cacheLongAgo("CITY_CACHE_KEY", CacheStore.loadString("CITY_CACHE_KEY")!!)
        server.setCityListCode(-1)
        val cities = runBlocking { Core.loadCityList() }.getOrThrow()
        assertEquals(listOf(1, 2, 3, 4, 5, 6), cities.map { it.id })
    }
}
