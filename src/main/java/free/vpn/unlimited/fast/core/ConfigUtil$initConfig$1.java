/*
 * An empty Gson TypeToken subclass whose type argument, ServerGlobalConfig, tells Gson what to
 * build.
 */
package free.vpn.unlimited.fast.core;

import com.google.gson.reflect.TypeToken;

public final class ConfigUtil$initConfig$1 extends TypeToken<ServerGlobalConfig> {
}
