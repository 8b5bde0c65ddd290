package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends ValueAdapter<T>
{
   private final LookupContext factory;
   private final ValueAdapter<T> delegate;
   private final Type type;

   public RuntimeTypeAdapter(LookupContext context, ValueAdapter<T> adapter, Type type)
   {
      this.factory = context;
      this.delegate = adapter;
      this.type = type;
   }

   @Override
   public T readValue(JsonInput in) throws IOException
   {
      return this.delegate.readValue(in);
   }

   @Override
   public void writeValue(JsonOutput out, T value) throws IOException
   {
      ValueAdapter<T> chosen = this.delegate;
      Type runtimeType = this.resolveType(this.type, value);

      if (runtimeType != this.type)
      {
         ValueAdapter<?> runtimeAdapter = this.factory.getAdapter(TypeKey.of(runtimeType));

         // prefer a non-reflective adapter; fall back to the runtime one only if both are reflective
         if (!(runtimeAdapter instanceof ReflectiveAdapter) || this.delegate instanceof ReflectiveAdapter)
            chosen = (ValueAdapter) runtimeAdapter;
         else
            chosen = this.delegate;
      }

      chosen.writeValue(out, value);
   }


    private Type resolveType(Type declaredType, Object value)
    {
        if (value != null && (declaredType == Object.class || declaredType instanceof TypeVariable || declaredType instanceof Class<?>))
            declaredType = value.getClass ();
        return declaredType;
    }
}//end class RuntimeTypeAdapter
