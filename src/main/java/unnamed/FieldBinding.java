/*
 * Binds one reflected field to JSON. readField takes the field's value from an object and writes
 * it to a JsonWriter, and writeField reads a value from a JsonReader and stores it into the field,
 * both through valueTypeAdapter.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Field;

public class FieldBinding
      extends FieldAccessor
{
   public final Context2 context;
   public final Field f;
   public final LookupContext jsonTypeLookup;
   public final TypeAdapter valueTypeAdapter;
   public final TypeToken type;
   public final boolean writeWithValueType;
   public final boolean handleNullValue;


   public FieldBinding(Context2 context, String name2, boolean serialized, boolean deserialized, Field field, boolean writeWithValueType, TypeAdapter valueTypeAdapter, LookupContext jsonTypeLookup, TypeToken fieldType, boolean handleNullValue)
   {
      super(name2, serialized, deserialized);
      this.context = context;
      this.f = field;
      this.writeWithValueType = writeWithValueType;
      this.valueTypeAdapter = valueTypeAdapter;
      this.jsonTypeLookup = jsonTypeLookup;
      this.type = fieldType;
      this.handleNullValue = handleNullValue;
   }
   

   @Override
   public void readField(JsonWriter out, Object value) throws IOException, IllegalAccessException
   {
      // When writeWithValueType is false, the adapter is wrapped in a RuntimeTypeAdapter built
      // from jsonTypeLookup and the field's declared type, and a new wrapper is created on each
      // call.
      if (this.writeWithValueType)
      {
         Object fieldValue = this.f.get(value);
         this.valueTypeAdapter.write(out, fieldValue);
      }
      else
      {
         Object fieldValue = this.f.get(value);
         RuntimeTypeAdapter t = new RuntimeTypeAdapter(this.jsonTypeLookup, this.valueTypeAdapter, this.type.getType());
         t.write(out, fieldValue);
      }
   }

   @Override
   public boolean shouldSkip(Object value) throws IOException, IllegalAccessException
   {
      // Only readOnly bindings can be skipped; otherwise this returns false without reading the
      // field.
      if (!readOnly) return false;
      Object fieldValue = this.f.get(value);
      return fieldValue != value;
   }

   @Override
   public void writeField(JsonReader in, Object value) throws IOException, IllegalAccessException
   {
      Object readValue = this.valueTypeAdapter.read(in);
      // A null read result is stored only when handleNullValue is false; when it is true, the
      // field keeps its previous value.
      if (readValue != null || !this.handleNullValue)
      {
         this.f.set(value, readValue);
      }
   }
}
