/*
 * Refers to a value by its name, which is parsed into a resolver the first time any operation
 * needs it. The resolver is transient and is rebuilt after deserialization. Each value operation
 * wraps the settings, factory and binding in a new ChangeTrackingWrapper and delegates to the
 * resolver, converting results to type where the method does so. The externalized form is name,
 * type's class name (empty for none), factory and then binding, and readExternal must read them in
 * that same order. equals and hashCode depend only on the name.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.List;

/**
 * Externalizable {@link CachedValue} that refers to a value by name and
 * resolves it lazily.
 */
public final class RemoteReference extends CachedValue implements Externalizable {

    /*
     * externalizable fields
     */
    private Class type;
    private String name;
    private MethodLookup factory;
    private Handler2 binding;

    /*
     * transient fields
     */
    private transient ReflectionHandle resolver;

    /**
     * Constructs a new instance.
     * 
     * @param name
     * @param resolver
     * @param factory
     * @param binding
     */
    public RemoteReference(final String name, final ReflectionHandle resolver,
            final MethodLookup factory, final Handler2 binding, final Class type) {
        this.name = name;
        this.resolver = resolver;
        this.factory = factory;
        this.binding = binding;
        this.type = type;
    }

    @Override
    public boolean equals(final Object object) {
        // Two references count as equal whenever the hash codes of their names match.
        return object instanceof RemoteReference && object.hashCode() == hashCode();
    }

    @Override
    public boolean isResolvable() {
        // A name that fails to parse yields false instead of an exception; otherwise, only a parse
        // result that is a LiteralNode counts as resolvable.
        try {
            return resolveDelegate() instanceof LiteralNode;
        } catch (final ProcessingException3 e) {
            return false;
        }
    }

    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        this.name = in.readUTF();
        final String classname = in.readUTF();
        // An empty class name stands for a null type, so type then keeps its current value, which
        // is null after the no-arg constructor.
        if (!"".equals(classname)) this.type = ReflectionUtils.classForName(classname);
        this.factory = (MethodLookup) in.readObject();
        this.binding = (Handler2) in.readObject();
    }

    @Override
    public String getName() {
        return this.name;
    }

    private ReflectionHandle resolveDelegate() throws ProcessingException3 {
        // Parsed once and cached; after readExternal the resolver is null, so the first use parses
        // name again.
        if (this.resolver == null) {
            this.resolver = ExpressionFactory.parse(this.name);
        }
        return this.resolver;
    }

    /**
     * @param settings
     * @throws TypeMismatchException
     * @throws ProcessingException3
     * 
     * @see unnamed.CachedValue#getResolvedType(unnamed.SettingsBase)
     */
    @Override
    public Class getResolvedType(final SettingsBase settings) throws TypeMismatchException,
            ProcessingException3 {
        final ChangeTrackingWrapper context = new ChangeTrackingWrapper(settings, this.factory,
                this.binding, this);
        final Class resolvedType = resolveDelegate().resolveType(context);
        return resolvedType;
    }

    @Override
    public Class getType() {
        return this.type;
    }

    @Override
    public boolean hasValue(final SettingsBase settings) throws TypeMismatchException,
            ProcessingException3 {
        final ChangeTrackingWrapper context = new ChangeTrackingWrapper(settings, this.factory,
                this.binding, this);
        return resolveDelegate().isValid(context);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
        out.writeUTF(this.name);
        // A null type is written as an empty string, which readExternal reads back as no type.
        out.writeUTF(this.type != null ? this.type.getName() : "");
        out.writeObject(this.factory);
        out.writeObject(this.binding);
    }

    /**
     * Public no-arg constructor needed by Externalizable; readExternal fills the fields
     * afterwards.
     */
    public RemoteReference() {}

    @Override
    public ServiceRegistration lookup(final SettingsBase settings, final boolean nakServices)
            throws TypeMismatchException, ProcessingException3 {
        final ChangeTrackingWrapper context = new ChangeTrackingWrapper(settings, this.factory,
                this.binding, this, nakServices);
        Object value = resolveDelegate().evaluateWith(context);
        final List changes;
        // The wrapper's recorded changes are returned only when nakServices is set; otherwise the
        // list is empty.
        if (nakServices) {
            changes = context.getChanges();
        } else {
            changes = Collections.emptyList();
        }
        // The NO_VALUE marker becomes an ABSENT result with a null value and skips conversion.
        if (value == SettingsBase.NO_VALUE) return new ServiceRegistration(Result.ABSENT,
                null, changes);
        // Unlike getValue, this converts even when type is null; the outcome then depends on
        // ValueConverter2.
        value = ValueConverter2.convert(value, this.type);
        return new ServiceRegistration(Result.PRESENT, value, changes);
    }

    @Override
    public void setValue(final SettingsBase settings, final Object value)
            throws TypeMismatchException, SetValueException, ProcessingException3 {
        final ChangeTrackingWrapper context = new ChangeTrackingWrapper(settings, this.factory,
                this.binding, this);
        resolveDelegate().assign(context, value);
    }

    @Override
    public Object getValue(final SettingsBase settings) throws TypeMismatchException,
            ProcessingException3 {
        final ChangeTrackingWrapper context = new ChangeTrackingWrapper(settings, this.factory,
                this.binding, this);
        final Object value = resolveDelegate().evaluateWith(context);
        return this.type != null ? ValueConverter2.convert(value, this.type) : value;
    }

    @Override
    public String toString() {
        return new StringBuilder().append(CIELabColorConverter.j("")).append(this.name)
                .append(TextDecoder.decodeString("")).toString();
    }
}
