/*
 * Supplies values on demand, chosen by an integer code. Code 0 builds the File for a preferences
 * DataStore named by its delegate, and the other codes build an enum SerialDescriptor. this0 and
 * obj3 carry the inputs, and their expected types differ by code, so a mismatched pair fails with
 * ClassCastException when invoked.
 */
package app.startup

import android.content.Context
import app.serial.EnumDescriptor
import app.serial.EnumSerializer
import app.ui2.EnumDescriptorBuilder
import descriptors.ObjectKind
import descriptors.SerialDescriptor
import java.io.File
import kotlin.jvm.internal.Lambda
import serialutil.SerialDescriptors

// Several no-argument functions in one class; [int] selects which one runs.
class DataStoreFileFactory(
    @JvmField val this0: Any?,
    @JvmField val int: Int,
    @JvmField val obj3: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Code 1 reuses the serializer's overridden descriptor when it has one. Otherwise it builds
     * one with the enum constants as elements in declaration order. Any other code builds an
     * ENUM-kind descriptor named by this0, with no type parameters, configured by an
     * EnumDescriptorBuilder over the serializer in obj3.
     */
    fun createDescriptor(): SerialDescriptor {
        return when (int) {
            1 -> {
                val serializer = this0 as EnumSerializer
                var descriptor = serializer.overriddenDescriptor as SerialDescriptor?
                if (descriptor == null) {
                    val serialName = obj3 as String
                    val values = serializer.values as Array<Enum<*>>
                    val enumDescriptor = EnumDescriptor(serialName, values.size)
                    descriptor = enumDescriptor
                    for (value in values) {
                        enumDescriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }
            else -> SerialDescriptors.build(
                this0 as String,
                ObjectKind.ENUM,
                arrayOf<SerialDescriptor>(),
                EnumDescriptorBuilder(16, obj3 as EnumSerializer),
            )
        }
    }

    override fun invoke(): Any? {
        return when (int) {
            // For a delegate named "settings", this gives
            // <filesDir>/datastore/settings.preferences_pb.
            0 -> {
                val context = this0 as Context
                val name = (obj3 as PreferencesStoreDelegate).name
                val fileName = "$name.preferences_pb"
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }
            // Code 1 and all other codes both go to createDescriptor, which branches on int
            // itself.
            1 -> createDescriptor()
            else -> createDescriptor()
        }
    }
}
