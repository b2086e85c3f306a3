/*
 * A second empty Gson TypeToken subclass carrying ServerGlobalConfig as its type argument.
 */
package free.vpn.unlimited.fast.core;

import com.google.gson.reflect.TypeToken;

public final class ConfigUtil$refreshConfig$action$1$1 extends TypeToken<ServerGlobalConfig> {
}
