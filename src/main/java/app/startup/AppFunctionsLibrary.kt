/*
 * A single function class whose behaviour is fixed by the integer int given at construction.
 * invoke takes one argument, switches on int, and either casts the argument, returns a constant,
 * looks up a serializer, fills a descriptor builder or formats a map entry. lookupSerializer,
 * formatEntry and buildDescriptor each switch on int again, so one instance takes the same branch
 * through invoke and the helper it calls. The companion holds one shared instance per named kind,
 * and callers pick a behaviour by picking an instance. setRequestConfiguration does not read int;
 * it works only on the ads settings manager's shared state, under that manager's lock.
 */
package app.startup

import androidx.lifecycle.n0_2
import adconfig.RequestConfigurationParcel
import adlog.Logger
import android.os.RemoteException
import app.serial.SerializerRegistry
import app.ui.JsonDescriptorSuppliers
import descriptors.SerialDescriptorBuilder
import dispatch.SchedulerContextElement
import dispatch.WorkerContextElement
import json.JsonValue
import json.ServiceFactoryDescriptor
import java.net.URLEncoder
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import logging.Log2
import lookup.SerializerLookup
import mobileads.MobileAdsSettingsManager
import mobileads.SetConfigurationRequest
import nullability.SerializerWrapper
import preferences.EntryKey
import serialization.KSerializer
import serialutil.JsonStrings

/**
 * The kinds of AppFunctions that R8 merged in from libraries (DataStore, lifecycle, kotlinx.coroutines,
 * kotlinx.serialization). The app does not use them; they are kept out of the build.
 */
class AppFunctionsLibrary(
    @JvmField val int: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 12 returns the lookup result as it is, trying SerializerLookup first and then the
     * builtins map. Every other kind wraps a found serializer with SerializerWrapper.nullable.
     * Both give null when neither source has an entry for the class.
     */
    fun lookupSerializer(kClass: KClass<*>): KSerializer<*>? {
        return when (int) {
            12 -> SerializerLookup.serializerOrNull(kClass) ?: SerializerRegistry.builtins[kClass]
            else -> {
                val serializer = SerializerLookup.serializerOrNull(kClass) ?: SerializerRegistry.builtins[kClass]
                if (serializer != null) SerializerWrapper.nullable(serializer) else null
            }
        }
    }

    /**
     * Kind 1 casts the key to EntryKey and prints an indented line of its name, " = " and the
     * value. Every other kind, including 5, 16 and the kinds reaching invoke's else branch, needs
     * a String key and a JsonValue value, or the casts throw ClassCastException. It writes the key
     * through JsonStrings.printQuoted, then a colon, then the value's string form.
     */
    fun formatEntry(entry: Map.Entry<*, *>): String {
        return when (int) {
            1 -> "  " + (entry.key as EntryKey).name + " = " + entry.value
            else -> {
                val key = entry.key as String
                val value = entry.value as JsonValue
                val builder = StringBuilder()
                JsonStrings.printQuoted(builder, key)
                builder.append(':').append(value).toString()
            }
        }
    }

    /**
     * Kind 14 returns at once and leaves the builder untouched. Every other kind registers the
     * five JSON element names in a fixed order, and each name gets a ServiceFactoryDescriptor over
     * its own supplier.
     */
    fun buildDescriptor(builder: SerialDescriptorBuilder) {
        when (int) {
            14 -> return
            else -> {
                SerialDescriptorBuilder.element(builder, "JsonPrimitive", ServiceFactoryDescriptor(JsonDescriptorSuppliers.JSON_PRIMITIVE))
                SerialDescriptorBuilder.element(builder, "JsonNull", ServiceFactoryDescriptor(JsonDescriptorSuppliers.JSON_NULL))
                SerialDescriptorBuilder.element(builder, "JsonLiteral", ServiceFactoryDescriptor(JsonDescriptorSuppliers.JSON_LITERAL))
                SerialDescriptorBuilder.element(builder, "JsonObject", ServiceFactoryDescriptor(JsonDescriptorSuppliers.JSON_OBJECT))
                SerialDescriptorBuilder.element(builder, "JsonArray", ServiceFactoryDescriptor(JsonDescriptorSuppliers.JSON_ARRAY))
            }
        }
    }

    /**
     * p0 is cast to the type each kind needs, so an argument of the wrong type throws
     * ClassCastException. Kinds 9 and 10 use safe casts and return null instead. Kinds 3, 4, 5 and
     * 6 and any unknown kind end in formatEntry, so they need a Map.Entry.
     */
    override fun invoke(p0: Any?): Any? {
        return when (int) {
            0 -> emptyList<Any?>()
            1 -> formatEntry(p0 as Map.Entry<*, *>)
            2 -> n0_2()
            5 -> formatEntry(p0 as Map.Entry<*, *>)
            7 -> {
                // Gives true only for a non-null string with at least one char; for example, null
                // and "" both give false.
                val s = p0 as String?
                !(s == null || s.length == 0)
            }
            8 -> p0 as String
            9 -> p0 as? WorkerContextElement
            10 -> p0 as? SchedulerContextElement
            11 -> null
            12 -> lookupSerializer(p0 as KClass<*>)
            13 -> lookupSerializer(p0 as KClass<*>)
            // Both descriptor kinds change the builder in place and return Unit. Kind 14 leaves
            // the builder empty; kind 15 fills in the JSON elements.
            14 -> {
                buildDescriptor(p0 as SerialDescriptorBuilder)
                Unit
            }
            15 -> {
                buildDescriptor(p0 as SerialDescriptorBuilder)
                Unit
            }
            else -> formatEntry(p0 as Map.Entry<*, *>)
        }
    }

    /**
     * The ad SDK's MobileAds.setRequestConfiguration, which R8 inlined into the ad init of AppFunctions: stores
     * the configuration and pushes it to a bound ads service.
     */
    fun setRequestConfiguration(testDevices: ArrayList<String>) {
                        // The new configuration always has -1 in the two tag fields that the check
                        // below reads. Only the previous configuration's tags decide whether it is
                        // pushed.
                        val configuration = RequestConfigurationParcel(-1, -1, null, testDevices)
                        val manager = MobileAdsSettingsManager.getInstance()
                        // Store the new configuration and push it to the ads service if one is bound.
                        synchronized(manager.lock) {
                            // The read of the old value and the write of the new one both happen
                            // under manager.lock. Another caller holding the same lock therefore
                            // sees either the old configuration or the new one, never a mix.
                            val previous = manager.requestConfiguration
                            manager.requestConfiguration = configuration
                            val service = manager.service
                            // The push needs both a bound service and a previous configuration
                            // with at least one tag other than -1. If both previous tags were -1,
                            // the new configuration is stored but not sent.
                            if (service != null &&
                                (previous.tagForChildDirectedTreatment != -1 || previous.tagForUnderAgeOfConsent != -1)
                            ) {
                                // A RemoteException is logged and not rethrown, so the stored
                                // configuration stays replaced even when the push fails.
                                try {
                                    service.setRequestConfiguration(SetConfigurationRequest(configuration))
                                } catch (e: RemoteException) {
                                    Logger.error("Unable to set request configuration parcel.", e)
                                }
                            }
                        }
    }

    /**
     * One instance per kind, shared by all callers; no instance here carries kind 3, 4, 5, 6 or
     * 11.
     */
    companion object {
        @JvmField val NO_MIGRATIONS = AppFunctionsLibrary(0)
        @JvmField val ENTRY_PRINTER = AppFunctionsLibrary(1)
        @JvmField val VIEW_MODEL_INITIALIZER = AppFunctionsLibrary(2)
        @JvmField val NON_EMPTY_CHECK = AppFunctionsLibrary(7)
        @JvmField val LINE_IDENTITY = AppFunctionsLibrary(8)
        @JvmField val WORKER_CAST = AppFunctionsLibrary(9)
        @JvmField val SCHEDULER_CAST = AppFunctionsLibrary(10)
        @JvmField val SERIALIZER_LOOKUP = AppFunctionsLibrary(12)
        @JvmField val NULLABLE_SERIALIZER_LOOKUP = AppFunctionsLibrary(13)
        @JvmField val EMPTY_DESCRIPTOR_BUILDER = AppFunctionsLibrary(14)
        @JvmField val JSON_ELEMENT_DESCRIPTOR_BUILDER = AppFunctionsLibrary(15)
        @JvmField val JSON_ENTRY_PRINTER = AppFunctionsLibrary(16)
    }
}
