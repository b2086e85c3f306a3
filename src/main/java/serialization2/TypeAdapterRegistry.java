/*
 * Keeps two maps from class to adapter: built-in adapters for String, Boolean and Date, and custom
 * adapters added through create. Registering a type puts it in the custom map and drops its
 * default, so through these methods a class sits in at most one map. create returns the registry
 * itself, so calls can be chained.
 */
package serialization2;

import app.descriptor.ObjectAdapter;

import factory.ModelFactory;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements ModelFactory {
   public static final FallbackAdapter FALLBACK_ADAPTER = new FallbackAdapter(0);
   /**
    * Raw map keyed by Class; a later entry for the same class replaces the earlier one.
    */
   public final HashMap customAdapters = new HashMap();
   public final HashMap defaultAdapters = new HashMap();
   /**
    * Every registry shares the one static fallback instance.
    */
   public final FallbackAdapter fallbackAdapter = FALLBACK_ADAPTER;
   public boolean serializeNulls = false;
   public static final PrimitiveAdapter stringAdapter = new PrimitiveAdapter(0);
   public static final PrimitiveAdapter booleanAdapter;
   public static final DateAdapter dateAdapter;

   static {
      booleanAdapter = new PrimitiveAdapter(1);
      dateAdapter = new DateAdapter();
   }

   public TypeAdapterRegistry() {
      this.defaultAdapters.put(String.class, stringAdapter);
      // Removing from the custom map keeps each type in only one map; at this point that map is
      // still empty.
      this.customAdapters.remove(String.class);
      this.defaultAdapters.put(Boolean.class, booleanAdapter);
      this.customAdapters.remove(Boolean.class);
      this.defaultAdapters.put(Date.class, dateAdapter);
      this.customAdapters.remove(Date.class);
   }

   @Override
   public final ModelFactory create(Class type, ObjectAdapter adapter) {
      this.customAdapters.put(type, adapter);
      // Dropping the default means the custom adapter is the only entry left for this type.
      this.defaultAdapters.remove(type);
      return this;
   }
}
