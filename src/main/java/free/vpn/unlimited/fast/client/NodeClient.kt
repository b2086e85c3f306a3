/*
 * Fetches city and server-node lists for the app. getCitys and getNodes run their fetchers on the
 * IO dispatcher and turn any Exception into a logged null result. fetch forwards raw bytes to
 * fetchV2 in the "core" native library, which init loads. The shared gson instance maps snake_case
 * JSON keys to camelCase fields.
 */
package free.vpn.unlimited.fast.client

import app.adreport.CityListFetcher
import app.adreport.getNodesCoroutine
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Log2
import model.NodeResponse
import model.ServerNode

object NodeClient{
    @JvmStatic
    private external fun fetchV2(input: ByteArray): ByteArray

    fun fetch(data: ByteArray): ByteArray {
        return fetchV2(data)
    }

    @JvmField
    val gson:Gson

    init {
        try {
            System.loadLibrary("core")
        }catch (ingored:Exception){

        }

        val builder = GsonBuilder()
        // For example, a field named cityName reads and writes the JSON key city_name.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        gson = builder.create()
    }

    suspend fun getCitys(): NodeResponse? {
        try {
            Log2.get().info("get citys")
            return withContext(Dispatchers.IO) {
                val client: CityListFetcher =
                    CityListFetcher()
                return@withContext client.fetch()
            }
        } catch (e: Exception) {
            Log2.get().error(e)
            return null
        }
    }


    suspend fun getNodes(page: Int, pageSize: Int): List<ServerNode>? {
        return try {
            withContext(Dispatchers.IO) {
                // page and pageSize pass through unchanged to getNodesCoroutine.
                return@withContext getNodesCoroutine(page, pageSize)
            }
        } catch (e: Exception) {
            Log2.get().error(e)
            null
        }
    }
}
