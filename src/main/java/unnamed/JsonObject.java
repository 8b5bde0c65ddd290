/*
 * Stores named JSON members in a BackingMap and turns each null value into Nothing.INSTANCE before
 * storing it. Each typed addProperty overload wraps a non-null value in a JsonPrimitive and then
 * passes it to the EmptyMessages overload, so every insertion goes through one put. Equality and
 * the hash code come only from the member map.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * An object made of named members. A {@code null} member value is stored as {@link Nothing#INSTANCE}.
 */
public final class JsonObject extends EmptyMessages {

   private final BackingMap<String, EmptyMessages> members = new BackingMap<>();


   /**
    * Returns a deep copy of this object and all of its members.
    */
   @Override
   public JsonObject deepCopy() {
      JsonObject result = new JsonObject();
      for (Map.Entry<String, EmptyMessages> entry : members.entrySet()) {
         // Calls each member's own deepCopy, which depends on no stored value being null, as the
         // null replacement in addProperty ensures.
         result.addProperty(entry.getKey(), entry.getValue().deepCopy());
      }
      return result;
   }

   public void addProperty(String property,  EmptyMessages value) {
      members.put(property, value == null ? Nothing.INSTANCE : value);
   }

   public void addProperty(String property, Number value) {
      addProperty(property, value == null ? Nothing.INSTANCE : new JsonPrimitive(value));
   }

   public int size() {
      return members.size();
   }

   public void addProperty(String property, String sb) {
      addProperty(property, sb == null ? Nothing.INSTANCE : new JsonPrimitive(sb));
   }

   /**
    * These getAs methods cast without checking, so a member of a different type throws
    * ClassCastException.
    */
   public JsonPrimitive getAsPrimitive(String property) {
      return (JsonPrimitive) members.get(property);
   }

   public JsonArray getAsJsonArray(String property) {
      return (JsonArray) members.get(property);
   }

   public JsonObject getAsJsonObject(String property) {
      return (JsonObject) members.get(property);
   }

   public boolean has(String property) {
      return members.containsKey(property);
   }

   @Override
   public int hashCode() {
      return members.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // Two objects are equal exactly when their member maps are equal, so the result also depends
      // on the equals of the member values.
      return other == this || other instanceof JsonObject && ((JsonObject) other).members.equals(members);
   }

   /**
    * Returns whatever the backing map's entrySet gives; no separate set is built here.
    */
   public Set<Map.Entry<String, EmptyMessages>> getEntries() {
      return members.entrySet();
   }

   public Set<String> getKeys() {
      return members.keySet();
   }

  
   public EmptyMessages getValue(String property) {
      return members.get(property);
   }

   public void addProperty(String property, Boolean bool) {
      addProperty(property, bool == null ? Nothing.INSTANCE : new JsonPrimitive(bool));
   }

   public EmptyMessages remove(String property) {
      return members.remove(property);
   }

   public void addProperty(String property, Character c) {
      addProperty(property, c == null ? Nothing.INSTANCE : new JsonPrimitive(c));
   }

}
