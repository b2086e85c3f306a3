package free.vpn.unlimited.fast.client

import com.google.gson.reflect.TypeToken
import model.NodeResponse

/**
 * Gives Gson the NodeResponse type for deserialization.
 */
class CityListTypeToken : TypeToken<NodeResponse>()
