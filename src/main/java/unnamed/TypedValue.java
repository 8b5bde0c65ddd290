/*
 * Holds a fixed value with an optional target type and implements the CachedValue contract on top
 * of it. getValue converts the value to the type through ValueConverter2 when a type is set, and
 * lookup wraps that converted value as PRESENT. setValue always throws, so the value cannot be
 * replaced through this API. writeExternal writes the value and then the type name, and
 * readExternal reads them back in that order.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Stores a value together with an optional target type.
 *
 */
public final class TypedValue extends CachedValue implements Externalizable {

    private static final long serialVersionUID = 1L;

    private Object            value;
    private Class             type;

    public TypedValue() {
    }

    public TypedValue(Object value,
            Class type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public Class getType() {
        return type;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares only the values, never the type, which matches hashCode; both values
        // must be non-null to count as equal.
        return ( obj instanceof TypedValue && this.sameValue( (TypedValue) obj ) );
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        value = in.readObject();
        String typeName = in.readUTF();
        // An empty name, which writeExternal writes when type is null, leaves type null.
        if( !"".equals( typeName ) ) {
            type = ReflectionUtils.classForName( typeName );
        }
    }

    @Override
    public String getName() {
        return value != null ? value.toString() : null;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject( value );
        out.writeUTF( type != null ? type.getName() : "" );
    }

    @Override
    public boolean isResolvable() {
        return true;
    }

    @Override
    public Class getResolvedType(SettingsBase settings) {
        // Reports the value's runtime class, not the configured type, and null when there is no
        // value.
        return value != null ? value.getClass() : null;
    }

    public boolean sameValue(TypedValue other) {
        return other != null && value != null && other.value != null && ( value == other.value || value.equals( other.value ) );
    }

    @Override
    public boolean hasValue(SettingsBase settings) {
        return true;
    }

    @Override
    public void setValue(SettingsBase settings,
            Object newValue) {
        throw new ParserException( ErrorFactory.create( TextDecoder.decodeString( "" ), value ) );
    }

    @Override
    public ServiceRegistration lookup(SettingsBase settings, boolean track) {
        return new ServiceRegistration( Result.PRESENT, getValue( settings ), java.util.Collections.<KeyValuePair>emptyList() );
    }
    @Override
    public Object getValue(SettingsBase settings) {
        return this.type != null ? ValueConverter2.convert( value, type ) : value;
    }
}
