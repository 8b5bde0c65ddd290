/*
 * A Gson type adapter that reads with the adapter it wraps but may write with an adapter for the
 * value's runtime class. write resolves the runtime type, asks the lookup context for that type's
 * adapter and then chooses between it and the wrapped one. A reflective adapter is used only when
 * both candidates are reflective.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T>
{
   private final LookupContext factory;
   private final TypeAdapter<T> delegate;
   private final Type type;

   public RuntimeTypeAdapter(LookupContext context, TypeAdapter<T> adapter, Type type)
   {
      this.factory = context;
      this.delegate = adapter;
      this.type = type;
   }

   @Override
   public T read(JsonReader in) throws IOException
   {
      // Reading never looks at runtime types; it always uses the adapter for the declared type.
      return this.delegate.read(in);
   }

   @Override
   public void write(JsonWriter out, T value) throws IOException
   {
      TypeAdapter<T> chosen = this.delegate;
      Type runtimeType = this.resolveType(this.type, value);

      // Reference comparison: any class different from the declared type triggers a lookup.
      if (runtimeType != this.type)
      {
         TypeAdapter<?> runtimeAdapter = this.factory.getAdapter(TypeToken.of(runtimeType));

         // prefer a non-reflective adapter; fall back to the runtime one only if both are reflective
         if (!(runtimeAdapter instanceof ReflectiveAdapter) || this.delegate instanceof ReflectiveAdapter)
            chosen = (TypeAdapter) runtimeAdapter;
         else
            chosen = this.delegate;
      }

      chosen.write(out, value);
   }


    private Type resolveType(Type declaredType, Object value)
    {
        // Any declared Class, including Object, or a type variable is replaced by the value's
        // class. Parameterized and other Type forms are kept, as is any type when the value is
        // null.
        if (value != null && (declaredType == Object.class || declaredType instanceof TypeVariable || declaredType instanceof Class<?>))
            declaredType = value.getClass ();
        return declaredType;
    }
}//end class RuntimeTypeAdapter
