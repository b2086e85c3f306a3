/*
 * Keeps app-wide server selection state: a shared IO coroutine scope, MMKV storage and the current
 * node. loadCityList fetches cities through NodeClient, pings their test URLs, sets each city's
 * delay, sorts the cities by id and picks a node based on premium status. saveNode then stores the
 * node id, sets currentNode, posts the node to nodeLiveData and emits it on fetchSemaphore.
 * isPremium reads PremiumStore's live data.
 */
package free.vpn.unlimited.fast.core

import androidx.lifecycle.MutableLiveData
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
import app.network.pingAllCoroutine
import premium.PremiumStore
import result.ResultFactory
import kotlinx.coroutines.Dispatchers

object Core {
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)
    val gson = Gson()
    @JvmStatic
    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }
    private val premiumState: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }

    @JvmField
    val nodeLiveData: MutableLiveData<Any> = MutableLiveData()
    var cityLoaded  = false
    
    @Volatile
    @JvmField
    var currentNode: SectionItem? = null
        
    @JvmStatic
    fun loadLastCity(): SectionItem? {
        // A missing or blank entry gives null; otherwise the stored JSON is parsed into a
        // SectionItem.
        val content = ServerConfigStore.getMmkv().decodeString("LAST_CITY")
        return if (content.isNullOrBlank()) null 
            else NodeClient.gson.fromJson(content, SectionItem::class.java)

    }

    init {
        try {
            System.loadLibrary("core")
        } catch (e: Exception) {
        }
    }
    
    /**
     * Replay is 0 and the extra buffer is 1, so tryEmit returns false when a collector has not yet
     * taken the buffered value.
     */
    internal val fetchSemaphore = MutableSharedFlow<Any>(0, 1, BufferOverflow.SUSPEND)
    val isPremium: Boolean @JvmStatic get() {
        // Reads the live data's current value; null means no value yet
        val preState = PremiumStore.premiumData.value
        Log2.getInstance().log("isPremium:"+preState)
        return preState ?: false

    }
    @JvmStatic
    fun saveNode(node: SectionItem) {
        mmkv.encode("NODE_ID", node.id)
        currentNode = node
        nodeLiveData.postValue(node)
        fetchSemaphore.tryEmit(node)
    }

     suspend  fun loadCityList(): Result<List<SectionItem>> {
        val bodyObj = NodeClient.getCitys() ?: return ResultFactory.failure(0, "Cannot match country!")
        if (bodyObj.code == 429) {
            return ResultFactory.failure(429, bodyObj.message!!)
        }

        // Cities are used only when code is 0; any other code, or null data, gives an empty list.
        val setList = bodyObj.data?.let {
            if(bodyObj.code == 0) {
                it
            } else {
                listOf()
            }
        }?: listOf()

        val testUrlList = setList.map { Pair(it.testUrl, it.id) }
        val checkedUrls = testUrlList.map { it.first }.toSet()
        var testUrlMap = mutableMapOf<String, Long>()
        // coroutineScope waits until every ping is done, so testUrlMap is complete before it is
        // read.
        coroutineScope { pingAllCoroutine(checkedUrls, testUrlMap) }

        setList.forEach {
            var delayMilli = testUrlMap[it.testUrl]
            // For example, 300 ms becomes 200, while a missing or -1 result becomes 1000.
            if(delayMilli == null || delayMilli == -1L) {
                delayMilli = 1000 // set default pingms to 1000 if remote cannot reach
            } else{
                delayMilli = (delayMilli.toDouble() / 1.5).toLong()
            }
            it.delay = delayMilli.toInt()
        }
        val cityList = setList.sortedWith(compareBy { it.id })


        // Premium users get the lowest-id premium city; everyone else, or a premium user with no
        // premium city, gets the lowest-id free city.
        val firstNode  = if(isPremium)
            cityList.firstOrNull { it.premium }
        else null
        val node = firstNode ?: cityList.firstOrNull { !it.premium }
        if (node == null) return ResultFactory.failure(0, "Cannot found accessible node at least one!" )


        // The city list is cached only after a node is saved, so a failed pick leaves the cache
        // unchanged.
        saveNode(node)
        val cityListStr = NodeClient.gson.toJson(cityList)
        ServerConfigStore.getMmkv()?.encode("CITY_LIST",
            cityListStr)
        return Result.success(cityList)

    }
    @JvmStatic
    val stateLiveData: MutableLiveData<Boolean> get() = premiumState.value


}
