package free.vpn.unlimited.fast.core

import androidx.lifecycle.b0_2
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import app.country.ServerConfigStore
import free.vpn.unlimited.fast.client.NodeClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.Log2
import model.SectionItem
import app.network.PingAllCoroutine
import premium.PremiumStore
import result.ResultFactory
import v9.h0_2

object Core {
    val scope = CoroutineScope(h0_2.b)
    val gson = Gson()
    private val mmkv: Lazy<MMKV> = lazy { MMKV.defaultMMKV() }
    private val premiumState: Lazy<b0_2<Any>> = lazy { b0_2<Any>() }

    val nodeLiveData: b0_2<Any> = b0_2()
    var cityLoaded  = false
    
    @Volatile
    var currentNode: SectionItem? = null
        private set
        
    fun loadLastCity(): SectionItem? {
        val content = ServerConfigStore.getMmkv().e("LAST_CITY")
        // Missing or blank LAST_CITY yields null.
        return if (content.isNullOrBlank()) null 
            else NodeClient.gson.fromJson(content, SectionItem::class.java)

    }

    init {
        try {
            System.loadLibrary("core")
        } catch (e: Exception) {
        }
    }
    
    internal val fetchSemaphore = MutableSharedFlow<Any>(0, 1, BufferOverflow.SUSPEND)
    val isPremium: Boolean get() {
        // Reads the live data's current value; the NOT_SET marker means no value yet
        val data = PremiumStore.premiumData.e
        val preState = (if (data === b0_2.k) null else data) as Boolean?
        Log2.getInstance().log("isPremium:"+preState)
        // Until a premium value is posted, users count as non-premium.
        return preState ?: false

    }
    fun saveNode(node: SectionItem) {
        mmkv.value.g(node.id)
        currentNode = node
        nodeLiveData.f(node)
    }

     suspend  fun loadCityList(): Any {
        val bodyObj = NodeClient.getCitys() ?: return ResultFactory.failure(0, "Cannot match country!")
        // A 429 is returned with the server's message before any data is read.
        if (bodyObj.code == 429) {
            return ResultFactory.failure(429, bodyObj.message!!)
        }

        val setList = bodyObj.data?.let {
            // Data is used only when code is 0; otherwise the empty list leads to the failure
            // below.
            if(bodyObj.code == 0) {
                it
            } else {
                listOf()
            }
        }?: listOf()

        val testUrlList = setList.map { Pair(it.testUrl, it.id) }
        // Nodes sharing a test URL are pinged once.
        val checkedUrls = testUrlList.map { it.first }.toSet()
        var testUrlMap = mutableMapOf<String, Long>()
        // coroutineScope returns only after the pings finish, so testUrlMap is complete when read
        // below.
        coroutineScope(PingAllCoroutine(checkedUrls, testUrlMap))

        setList.forEach {
            var delayMilli = testUrlMap[it.testUrl]
            // Unreachable URLs get 1000 ms; measured ones are scaled down, e.g. 300 ms becomes
            // 200.
            if(delayMilli == null || delayMilli == -1L) {
                delayMilli = 1000 // set default pingms to 1000 if remote cannot reach
            } else{
                delayMilli = (delayMilli.toDouble() / 1.5).toLong()
            }
            it.delay = delayMilli.toInt()
        }
        // Sorting by id makes the first-match picks below deterministic.
        val cityList = setList.sortedWith(compareBy { it.id })


        val firstNode  = if(isPremium)
            cityList.firstOrNull { it.premium }
        else null
        // Premium users take the lowest-id premium node; everyone falls back to the lowest-id free
        // node.
        val node = firstNode ?: cityList.firstOrNull { !it.premium }
        if (node == null) return ResultFactory.failure(0, "Cannot found accessible node at least one!" )


        saveNode(node)
        val cityListStr = NodeClient.gson.toJson(cityList)
        ServerConfigStore.getMmkv()?.i("CITY_LIST",
            cityListStr)
        return cityList

    }
    fun stateLiveData() = premiumState.value


}
