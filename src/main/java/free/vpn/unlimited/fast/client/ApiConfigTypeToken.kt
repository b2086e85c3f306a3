package free.vpn.unlimited.fast.client

import com.google.gson.reflect.TypeToken
import model.ApiConfig

/**
 * Gives Gson the ApiConfig type for deserialization.
 */
class ApiConfigTypeToken : TypeToken<ApiConfig>()
