/*
 * Builds a reflective adapter for a class type by binding each instance field of the class and its
 * superclasses to a JSON name and an adapter of its own. resolve returns null for interfaces and
 * for types not assignable to Object, so the lookup goes on to another codec. Otherwise it pairs
 * the instance source for the type with the bound fields. A field's adapter comes from its
 * UseAdapter annotation when that yields one, else from the context.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes adapters that read and write the fields of plain objects one by one.
 */
public final class Context2 implements Codec {
    private final InstanceProvider instances;
    private final AnnotatedProviderFactory annotated;

    public Context2(InstanceProvider instances, AnnotatedProviderFactory annotated) {
        this.instances = instances;
        this.annotated = annotated;
    }

    @Override
    public <T> TypeAdapter<T> resolve(LookupContext context, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        if (!Object.class.isAssignableFrom(raw) || raw.isInterface()) {
            return null;
        }
        return new ReflectiveAdapter<T>(instances.get(type), boundFields(context, raw));
    }

    private Map<String, FieldAccessor> boundFields(LookupContext context, Class<?> raw) {
        Map<String, FieldAccessor> result = new LinkedHashMap<>();
        // Walks from the class up to, but not including, Object, so the linked map holds subclass
        // fields first and each class's fields in declared order.
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and synthetic fields get no binding.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                TypeToken<?> fieldType = TypeToken.of(field.getGenericType());
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                String name = serializedName == null ? field.getName() : serializedName.value();
                UseAdapter useAdapter = field.getAnnotation(UseAdapter.class);
                TypeAdapter<?> adapter = useAdapter == null ? null : annotated.createFrom(instances, context, fieldType, useAdapter);
                boolean adapterPresent = adapter != null;
                // With no UseAdapter annotation, or one that yields null, the context's adapter
                // for the field's generic type is used and adapterPresent stays false.
                if (adapter == null) {
                    adapter = context.getAdapter(fieldType);
                }
                FieldAccessor binding = new FieldBinding(this, name, true, true, field, adapterPresent, adapter, context,
                        fieldType, field.getType().isPrimitive());
                // Two fields under one JSON name fail with the class and that name. This happens
                // when a subclass and its superclass both declare id, or when a SerializedName
                // repeats another field's name.
                if (result.put(name, binding) != null) {
                    throw new IllegalArgumentException(raw + " " + name);
                }
            }
        }
        return result;
    }
}
