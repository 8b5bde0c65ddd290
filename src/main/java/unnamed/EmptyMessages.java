/*
 * Base of the JSON values, with kind tests done by instanceof and getters that cast, or throw
 * IllegalStateException naming the value when it is of another kind. Its text form is the JSON
 * that a JsonElementAdapter writes. Four static helpers only cast their argument to String.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;

/**
 * A JSON value: an object, an array, a primitive or null.
 */
public abstract class EmptyMessages extends ConvertedValue {

    public abstract EmptyMessages deepCopy();

    public boolean isJsonArray() {
        return this instanceof JsonArray;
    }

    public boolean isJsonObject() {
        return this instanceof JsonObject;
    }

    public boolean isJsonPrimitive() {
        return this instanceof JsonPrimitive;
    }

    public boolean isJsonNull() {
        // A JSON null is a Nothing object, not a Java null.
        return this instanceof Nothing;
    }

    public JsonObject getAsJsonObject() {
        if (isJsonObject()) {
            return (JsonObject) this;
        }
        throw new IllegalStateException(String.valueOf(this));
    }

    public JsonArray getAsJsonArray() {
        if (isJsonArray()) {
            return (JsonArray) this;
        }
        throw new IllegalStateException(String.valueOf(this));
    }

    public JsonPrimitive getAsJsonPrimitive() {
        if (isJsonPrimitive()) {
            return (JsonPrimitive) this;
        }
        throw new IllegalStateException(String.valueOf(this));
    }

    @Override
    public String toString() {
        java.io.StringWriter out = new java.io.StringWriter();
        try {
            new JsonElementAdapter().write(new JsonWriter(out), this);
        } catch (java.io.IOException e) {
            // Writing into memory has no real I/O that can fail, so an IOException is turned into
            // an AssertionError.
            throw new AssertionError(e);
        }
        return out.toString();
    }

    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }

    public static String localize(Object s) {
        return (String) s;
    }
}
