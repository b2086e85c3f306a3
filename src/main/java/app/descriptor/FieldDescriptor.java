/*
 * Holds a name together with a map of properties and gives the pair value semantics. Two instances
 * are equal when both the name and the properties are equal, and the hash is built from the same
 * two parts, so equal instances hash alike. fromName starts a DescriptorBuilder for a name, and
 * empty makes a descriptor whose properties map is empty.
 */
package app.descriptor;

import encoders.DescriptorBuilder;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(String str, Map properties) {
        this.name = str;
        this.properties = properties;
    }

    public static DescriptorBuilder fromName(String str) {
        return new DescriptorBuilder(str, 1);
    }

    public static FieldDescriptor empty(String value) {
        Map properties = Collections.emptyMap();
        return new FieldDescriptor(value, properties);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean property;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        if (this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties)) {
            property = true;
        } else {
            property = false;
        }
        return property;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The name hash is multiplied by 31 and the properties hash is added; for example, a name
        // hash of 2 and a properties hash of 5 give 67.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only the property values are printed, not their keys.
        Collection values = this.properties.values();
        return "FieldDescriptor{name=" + this.name + ", properties=" + values + "}";
    }
}
